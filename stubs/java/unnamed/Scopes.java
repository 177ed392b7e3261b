// Stand-in for the tracing library's entry point, which opens a named scope; it records nothing.
package unnamed;

public final class Scopes {
    private Scopes() {
    }

    public static Scope open(String name) {
        return new Scope();
    }
}
