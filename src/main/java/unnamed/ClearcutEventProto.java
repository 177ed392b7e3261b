/*
 * Defines a small generated lite message holding three booleans, each with a presence bit in
 * bitField0 (0x1, 0x2 and 0x4, as set by ClearcutEventLogger.logPowerState). dynamicMethod answers
 * numbered requests for new instances, schema info, builders, the default instance and a lazily
 * created parser.
 */
package unnamed;

public final class ClearcutEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Volatile so that the unlocked read in dynamicMethod sees a fully published parser.
     */
    private static volatile MessageParser PARSER;
    public static final ClearcutEventProto DEFAULT_INSTANCE = new ClearcutEventProto();
    public int bitField0;
    public boolean hasFlag;
    public boolean enabledFlag;
    public boolean flagValue;

    static {
        // Registers the default instance with the base class at class load, so lookups by class
        // can find it.
        GeneratedMessageLite.registerDefaultInstance(ClearcutEventProto.class, DEFAULT_INSTANCE);
    }

    private ClearcutEventProto() {}

    // Operation codes are 1-based; unknown codes yield null.
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 3: {
                return new ClearcutEventProto();
            }
            case 2: {
                final Object[] array = { "", "", "", "" };
                return newMessageInfo(ClearcutEventProto.DEFAULT_INSTANCE, "", array);
            }
            case 4: {
                return new DeviceStatusBuilder(ClearcutEventProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return ClearcutEventProto.DEFAULT_INSTANCE;
            }
            case 6: {
                final MessageParser parser = ClearcutEventProto.PARSER;
                if (parser != null) {
                    return parser;
                }
                // Locking on the class object means racing threads create only one
                // DefaultMessageParser; later calls return it from the unlocked read.
                synchronized (ClearcutEventProto.class) {
                    final MessageParser parser2 = ClearcutEventProto.PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    final DefaultMessageParser parser3 = new DefaultMessageParser(ClearcutEventProto.DEFAULT_INSTANCE);
                    return ClearcutEventProto.PARSER = parser3;
                }
            }
            default: {
                return null;
            }
            case 1: {
                return null;
            }
        }
    }
}
