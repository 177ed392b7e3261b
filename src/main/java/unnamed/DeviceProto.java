/*
 * Holds an IRDB device description as a lite message whose string fields default to empty and int
 * fields to zero. The static block creates the single default instance and a DefaultMessageParser
 * over it, then registers the instance with the class, so PARSER is ready before any request.
 */
package unnamed;

/**
 * IRDB description of a device (IrDbClient.toProto): device type code - 1 (bit 1), name (2), priority
 * (4), EDID manufacturer (8), model year (0x10), EDID name (0x20), manufacture year (0x40), manufacture
 * week (0x80) and EDID product (0x100).
 */
public final class DeviceProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeviceProto DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    public int deviceType;
    public String deviceName = "";
    public int volumeLevel;
    public String irSecurityKey = "";
    public int audioOutput;
    public String deviceId = "";
    public int inputSource;
    public int keyType;
    public String macAddress = "";

    /**
     * The private constructor leaves creation to the dispatch method and the static block.
     */
    private DeviceProto() {}

    @Override
    protected final Object a(int method, Object arg) {
        // The number is shifted down by one. 1 gives byte 1, 3 the result of B on the default
        // instance, 4 a fresh instance, 5 a DeviceStatusBuilder, 6 the default instance and 7 the
        // eagerly built parser. 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DeviceProto();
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
        DeviceProto instance = new DeviceProto();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(DeviceProto.class, instance);
    }
}
