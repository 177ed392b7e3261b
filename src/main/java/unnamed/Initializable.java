/*
 * Implemented by components that have a single initialize step to run when the app starts.
 */
package unnamed;

/** A component that is set up once at start-up. */
public interface Initializable {
    void initialize();
}
