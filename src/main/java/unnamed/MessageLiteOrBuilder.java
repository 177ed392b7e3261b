package unnamed;

/** Marker of the message classes. */
public interface MessageLiteOrBuilder {
}
