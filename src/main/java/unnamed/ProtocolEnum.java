/*
 * getNumber returns the stable number written in place of the enum constant.
 */
package unnamed;

/** An enum of a message field, stored under its number. */
public interface ProtocolEnum {
    int getNumber();
}
