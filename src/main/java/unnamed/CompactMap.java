package unnamed;

/**
 * What DependencyGraph's no-argument constructor puts in its visiting slot; the build merged that
 * constructor in from a class nothing here uses, and nothing reads the value.
 */
final class CompactMap {
}
