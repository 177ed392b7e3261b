/*
 * Holds one shared logger, created when the class is initialized.
 */
package unnamed;

public final class ResourceOverlayModuleLogs {
  public static final Logger resourceOverlayLogger = Logger.forName("com/google/android/tv/axel/ResourceOverlayModule");
}
