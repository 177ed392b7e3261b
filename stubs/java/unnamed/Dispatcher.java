// Stand-in for the dispatcher of a library merged into ClickAction's second branch; only the member that branch calls.
package unnamed;

public interface Dispatcher {
    void dispatch(Request request);
}
