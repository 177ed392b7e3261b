/*
 * Protocol-buffer lite message with several public int fields, such as step, counts, elapsed time
 * and error code, and nested message fields, among them settings_ of type OobeSettings. Its
 * dispatch method a follows the same scheme as OobeSettings. Depending on the method number, it
 * hands GeneratedMessageLite the default instance, a fresh instance, a builder, a lazily built
 * shared parser, or a twenty-one-entry message-info array. Enum verifiers in that array check the
 * enum-typed fields. The default instance is registered during class initialization.
 */
package unnamed;

public final class OobeState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser parser;
    public static final OobeState DEFAULT_INSTANCE = new OobeState();
    public int bitField0;
    public int step_;
    public int stepCount_;
    public int retryCount_;
    public int elapsedTime_;
    public DeviceDetails locale_;
    public int errorCode_;
    public ClearcutStringEventProto region_;
    public OobeSettings settings_;
    public ChannelInfo volumeState_;
    public ClearcutEventCallback powerState_;
    public StatusFlags inputState_;
    public NamePair networkState_;
    public ClearcutEventProto displayState_;
    public ModeInfo audioState_;
    public ToggleOption sessionState_;
    public VersionInfo timingState_;

    static {
        GeneratedMessageLite.registerDefaultInstance(OobeState.class, DEFAULT_INSTANCE);
    }

    /**
     * Same numbering as OobeSettings.a: after subtracting 1, case 0 returns the byte 1, 2 the
     * message info, 3 a new OobeState, 4 a builder, 5 the default instance, 6 the parser, and
     * anything else null.
     */
    @Override
    protected final Object a(int method, Object arg1) {
        Object[] names;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array length is fixed at 21, and the runtime reads the entries by position,
                // so their order must not change.
                names = new Object[21];
                names[0] = "";
                names[1] = "";
                // Slot 2 holds valueVerifier1, kind 2, accepting 0 through 16, and slot 5 holds
                // valueVerifier7, kind 8, accepting 0 through 3.
                names[2] = EnumVerifier.valueVerifier1;
                names[3] = "";
                names[4] = "";
                names[5] = EnumVerifier.valueVerifier7;
                names[6] = "";
                // Slot 7 takes whatever ErrorCode.getDescriptor returns, and slot 10 takes the
                // OobeStep verifier, which accepts 0 through 4.
                names[7] = ErrorCode.getDescriptor();
                names[8] = "";
                names[9] = "";
                names[10] = OobeStep.internalValueVerifier();
                names[11] = "";
                names[12] = "";
                names[13] = "";
                names[14] = "";
                names[15] = "";
                names[16] = "";
                names[17] = "";
                names[18] = "";
                names[19] = "";
                names[20] = "";
                return newMessageInfo(DEFAULT_INSTANCE, "", names);
            case 3:
                return new OobeState();
            case 4:
                // Builds a DeviceStatusBuilder from the default instance, the same builder class
                // OobeSettings uses.
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as in OobeSettings, but locking on OobeState.class,
                // so each message class gets its own single parser.
                MessageParser current = parser;
                if (current == null) {
                    synchronized (OobeState.class) {
                        current = parser;
                        if (current == null) {
                            MessageParser created = new DefaultMessageParser(DEFAULT_INSTANCE);
                            parser = created;
                            current = created;
                        }
                    }
                }
                return current;
            default:
                return null;
        }
    }

    private OobeState() {
    }
}
