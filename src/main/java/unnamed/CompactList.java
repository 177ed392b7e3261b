package unnamed;

/**
 * What DependencyGraph's no-argument constructor puts in its sorted and nodes slots; the build
 * merged that constructor in from a class nothing here uses, and nothing reads these values.
 */
final class CompactList {
}
