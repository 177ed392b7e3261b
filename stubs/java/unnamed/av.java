package unnamed;

/**
 * Stand-in for a compiled-in library helper that only ConfigurationTask's kind 1 calls; nothing in
 * the app builds that kind, so the call does nothing.
 */
final class av {
    static void c(Object first, Object second, boolean flag) {
    }
}
