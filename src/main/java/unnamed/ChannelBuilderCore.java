/*
 * Holds a shared java.util.logging logger under a fixed name; the private constructor prevents
 * instances.
 */
package unnamed;

import java.util.logging.Logger;

/** The log of the channel builder, under which ChannelFactory reports optional interceptors it could not load. */
final class ChannelBuilderCore {
    /**
     * Logger.getLogger returns the same logger for the same name.
     */
    static final Logger logger = Logger.getLogger("io.grpc.internal.ManagedChannelImplBuilder");

    private ChannelBuilderCore() {}
}
