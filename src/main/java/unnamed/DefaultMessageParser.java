/*
 * Parses bytes into a message of the same class as the default instance it was given, always with
 * the empty extension registry.
 */
package unnamed;

/** The parser of a message class, reading into new instances of its default instance's class. */
public class DefaultMessageParser implements MessageParser {
    private final GeneratedMessageLite defaultInstance;

    public DefaultMessageParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public GeneratedMessageLite parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Failures propagate as the declared InvalidProtocolBufferException. The parser holds no
        // state beyond the default instance, so one parser serves all calls.
        return GeneratedMessageLite.parseFrom(this.defaultInstance, data, ExtensionRegistryLite.getEmptyRegistry());
    }
}
