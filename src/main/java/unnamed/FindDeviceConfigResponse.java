/*
 * Response message holding three ProfileProto fields and three CEC booleans. The encoding numbers
 * fields by name order: bitField0 1, inputCec 2, inputProfile 3, powerCec 4, powerProfile 5,
 * volumeCec 6, volumeProfile 7. A false boolean equals the default and is not written. The
 * operation switch and static registration mirror the request message, so defaultFor and parseFrom
 * both resolve this class.
 */
package unnamed;

/**
 * IRDB FindDeviceConfig response: the IR profile found for the volume, power and input keys
 * (bits 1, 2, 4) and whether each key is served over HDMI-CEC (bits 8, 0x10, 0x20).
 */
public final class FindDeviceConfigResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FindDeviceConfigResponse DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    public ProfileProto volumeProfile;
    public ProfileProto powerProfile;
    public ProfileProto inputProfile;
    public boolean volumeCec;
    public boolean powerCec;
    public boolean inputCec;

    private FindDeviceConfigResponse() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // An empty info array, since the message has no list or map fields.
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FindDeviceConfigResponse();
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
        FindDeviceConfigResponse instance = new FindDeviceConfigResponse();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(FindDeviceConfigResponse.class, instance);
    }
}
