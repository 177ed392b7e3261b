// Stand-in for the request type of a library merged into ClickAction's second branch; only its name is used.
package unnamed;

public interface Request {
}
