/*
 * Stand-in for the performance-metrics library's metric messages, which are not rebuilt: the fields
 * NetworkMetricFlushTask writes, as messages of the app's message runtime (see ButtonProto).
 */
package unnamed;

/** A recorded metric: here only its network metric. */
final class MetricProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MetricProto DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    /**
     * The fields are public and are written directly. Protobuf-lite generated code keeps fields
     * private and sets them through builder methods.
     */
    public int bitField0;
    public NetworkMetricProto networkMetric;

    private MetricProto() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MetricProto();
            case 4:
                // Every message in this file gives a DeviceStatusBuilder as its builder. In
                // protobuf-lite generated code, each message makes a builder of its own type.
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                return null;
        }
    }

    static {
        MetricProto instance = new MetricProto();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(MetricProto.class, instance);
    }
}

/** The network metric of a batch. */
final class NetworkMetricProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NetworkMetricProto DEFAULT_INSTANCE;
    private static final MessageParser PARSER;

    private NetworkMetricProto() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NetworkMetricProto();
            case 4:
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                return null;
        }
    }

    static {
        NetworkMetricProto instance = new NetworkMetricProto();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(NetworkMetricProto.class, instance);
    }
}

/** One network request's summary. */
final class NetworkEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NetworkEventProto DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    public int status;
    public int count;
    public NetworkEventDetailProto detail;

    private NetworkEventProto() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NetworkEventProto();
            case 4:
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                return null;
        }
    }

    static {
        NetworkEventProto instance = new NetworkEventProto();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(NetworkEventProto.class, instance);
    }
}

/** Detail of a network request: its failure code. */
final class NetworkEventDetailProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NetworkEventDetailProto DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    public int code;

    private NetworkEventDetailProto() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NetworkEventDetailProto();
            case 4:
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                return null;
        }
    }

    static {
        NetworkEventDetailProto instance = new NetworkEventDetailProto();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(NetworkEventDetailProto.class, instance);
    }
}

/** The extension attached to a network metric. */
final class NetworkExtensionProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NetworkExtensionProto DEFAULT_INSTANCE;
    private static final MessageParser PARSER;

    private NetworkExtensionProto() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NetworkExtensionProto();
            case 4:
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                return null;
        }
    }

    static {
        NetworkExtensionProto instance = new NetworkExtensionProto();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(NetworkExtensionProto.class, instance);
    }
}
