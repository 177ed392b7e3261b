/*
 * Turns encoded bytes into a message, throwing InvalidProtocolBufferException when they cannot be
 * read.
 */
package unnamed;

/** Reads one kind of message from its encoded bytes. */
public interface MessageParser {
    GeneratedMessageLite parseFrom(byte[] data) throws InvalidProtocolBufferException;
}
