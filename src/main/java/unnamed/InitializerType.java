/*
 * Names the start-up stages, whose listeners run in declaration order.
 */
package unnamed;

/** The start-up stages, in the order their listeners run. */
public enum InitializerType {
    STARTUP_LISTENERS,
    LOGGING,
    UNCAUGHT_EXCEPTION_HANDLER
}
