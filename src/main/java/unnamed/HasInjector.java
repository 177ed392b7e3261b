/*
 * Implemented by the application, activities and fragments that Injection searches when it needs
 * an injector for a component.
 */
package unnamed;

/** An object that can inject the components it hosts. */
public interface HasInjector {
    MembersInjector getInjector();
}
