/*
 * Stores the detection result as a lite message made of boolean fields plus a presence bit mask.
 * The default instance is registered in the static block, while the parser is built lazily. The
 * dispatch method a answers runtime requests by number.
 */
package unnamed;

/**
 * Result of the automatic device detection (OobeLoadingFragment), logged with the OOBE volume event
 * and kept in OobeActivity's saved state. Presence bits in {@code bits}: 0x1 keysReady, 0x2 confirmed,
 * 0x4 hasVolumeCode, 0x8 hasPowerCode, 0x10 hasInputCode, 0x20 volumeFlag, 0x40 powerFlag,
 * 0x80 inputFlag, 0x100 displayConnected.
 */
public final class ClearcutEventCallback extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ClearcutEventCallback DEFAULT_INSTANCE;
    /**
     * volatile makes a parser written inside the lock visible to threads that read it without the
     * lock.
     */
    private static volatile MessageParser PARSER;
    public int bits;
    public boolean keysReady;
    public boolean confirmed;
    public boolean hasVolumeCode;
    public boolean hasPowerCode;
    public boolean hasInputCode;
    public boolean volumeFlag;
    public boolean powerFlag;
    public boolean inputFlag;
    public boolean displayConnected;

    private ClearcutEventCallback() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Numbers are shifted down by one. 1 gives byte 1, 3 the info from newMessageInfo, 4 a new
        // instance, 5 a builder on the default instance, 6 the default instance and 7 the parser.
        // Other numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ClearcutEventCallback();
            case 4:
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ClearcutEventCallback.class) {
                        // The field is read again under the lock because another thread may have
                        // created the parser after the first check, so only one
                        // DefaultMessageParser is ever published.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        ClearcutEventCallback message = new ClearcutEventCallback();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(ClearcutEventCallback.class, message);
    }
}
