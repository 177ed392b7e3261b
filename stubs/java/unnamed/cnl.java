package unnamed;

/**
 * Stand-in for a compiled-in library type that only ConfigurationTask's last kind names; nothing in
 * the app builds that kind. Its listener field is the one that kind calls.
 */
final class cnl {
    public Listener k;

    interface Listener {
        void c(Object target, boolean flag);
    }
}
