package unnamed;

/**
 * Stand-in for a compiled-in library class that only ConfigurationTask's kind 1 names; nothing in
 * the app builds that kind. Holds the one value that kind reads.
 */
final class bg {
    public Object a;
}
