package unnamed;

/**
 * Stand-in for a compiled-in library type that only ConfigurationTask's last kind names; nothing in
 * the app builds that kind.
 */
final class clm {
}
