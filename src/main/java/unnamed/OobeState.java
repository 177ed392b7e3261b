package unnamed;

public final class OobeState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser parser;
    public static final OobeState DEFAULT_INSTANCE = new OobeState();
    public int flags;
    public int step;
    public int stepCount;
    public int retryCount;
    public int elapsedTime;
    public DeviceDetails locale;
    public int errorCode;
    public ClearcutStringEventProto region;
    public OobeSettings settings;
    public ChannelInfo volumeState;
    public ClearcutEventCallback powerState;
    public StatusFlags inputState;
    public NamePair networkState;
    public ClearcutEventProto displayState;
    public ModeInfo audioState;
    public ToggleOption sessionState;
    public VersionInfo timingState;

    static {
        GeneratedMessageLite.registerDefaultInstance(OobeState.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int method, Object arg1) {
        Object[] names;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                names = new Object[21];
                names[0] = "";
                names[1] = "";
                names[2] = EnumVerifier.valueVerifier1;
                names[3] = "";
                names[4] = "";
                names[5] = EnumVerifier.valueVerifier7;
                names[6] = "";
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
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser current = parser;
                if (current == null) {
                    synchronized (OobeState.class) {
                        current = parser;
                        if (current == null) {
                            MessageParser created = new MessageParserImpl(DEFAULT_INSTANCE);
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
