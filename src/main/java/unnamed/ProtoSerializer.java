/*
 * Pairs a default proto message with an extension registry as a value object, and both take part
 * in equality and hashing. The main constructor rejects null for either argument. The no-argument
 * constructor leaves both fields null, so they must be assigned before equals, hashCode or
 * toString is used.
 */
package unnamed;

public final class ProtoSerializer {
    public ProtoMessage defaultValue;
    public ExtensionRegistryLite extensionRegistryLite;

    public ProtoSerializer(ProtoMessage defaultValue, ExtensionRegistryLite extensionRegistryLite) {
        // The arguments are checked in order, so when both are null the exception names
        // defaultValue.
        if (defaultValue == null) {
            throw new NullPointerException("Null defaultValue");
        }
        this.defaultValue = defaultValue;
        if (extensionRegistryLite == null) {
            throw new NullPointerException("Null extensionRegistryLite");
        }
        this.extensionRegistryLite = extensionRegistryLite;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ProtoSerializer) {
            ProtoSerializer protoSerializer = (ProtoSerializer) object;
            if (this.defaultValue.equals(protoSerializer.defaultValue) &&
                this.extensionRegistryLite.equals(protoSerializer.extensionRegistryLite)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProtoMessage defaultValue = this.defaultValue;
        GeneratedMessageLite message = (GeneratedMessageLite) defaultValue;
        int i = message.memoizedHashCode;
        // Zero is treated as not yet computed, so a message whose real hash is zero is recomputed
        // on each call, with the same result each time.
        if (i == 0) {
            // The message hash is computed once and cached on the message.
            i = defaultValue.hashCode();
            message.memoizedHashCode = i;
        }
        // The message hash is XORed with 1000003, multiplied by 1000003 with int wraparound, then
        // XORed with the registry hash. For example, message hash 1 and registry hash 0 give
        // 1000002 × 1000003, which wraps to -722379962.
        return (i ^ 1000003) * 1000003 ^ this.extensionRegistryLite.hashCode();
    }

    @Override
    public final String toString() {
        return "ProtoSerializer{defaultValue=" + this.defaultValue.toString() + ", extensionRegistryLite="
                + this.extensionRegistryLite.toString() + "}";
    }

    public ProtoSerializer() {}
}
