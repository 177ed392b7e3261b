/*
 * A per-enum check: isDefined answers for one raw number.
 */
package unnamed;

/** Tells whether a number is a defined value of one message enum. */
public interface ValueVerifier {
    boolean isDefined(int value);
}
