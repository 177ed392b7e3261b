// Stand-in for the session type of a library merged into ClickAction's second branch (the build folded that
// library's click lambda into ClickAction). Nothing in the app constructs ClickAction with a Session; only the
// members that branch reads.
package unnamed;

public class Session {

    public final Host host = new Host();

    public boolean isClosed() {
        return false;
    }

    /** What the session dispatches its requests through. */
    public static final class Host {
        public Object dispatcher;
    }
}
