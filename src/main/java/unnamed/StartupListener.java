/*
 * A single callback, with no arguments or result, for start-up work.
 */
package unnamed;

/** Work run once in Application.onCreate for one InitializerType. */
public interface StartupListener {
    void onStartup();
}
