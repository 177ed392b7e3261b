/*
 * ParentFragment hands out its InjectorRegistry as this type.
 */
package unnamed;

/** Fills the injected fields of an instance. */
public interface MembersInjector {
    void injectMembers(Object instance);
}
