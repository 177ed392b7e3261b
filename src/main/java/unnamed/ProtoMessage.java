package unnamed;

/** A message of the message runtime (implemented by {@link GeneratedMessageLite}). */
public interface ProtoMessage {
}
