/*
 * Given the target instance, returns the MembersInjector that will fill it.
 */
package unnamed;

/** Makes the MembersInjector for one instance. */
public interface MembersInjectorFactory {
    MembersInjector createInjector(Object instance);
}
