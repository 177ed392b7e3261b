/*
 * Wraps a byte array that no caller can change. Every way in copies the caller's bytes and every
 * way out copies them again, so equality and hashing by content stay stable.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/** An immutable sequence of bytes (a message's bytes field, an encoded IR command). */
public final class ImmutableBytes {
    /**
     * The shared empty value, of size 0.
     */
    public static final ImmutableBytes b = new ImmutableBytes(new byte[0]);

    private final byte[] bytes;

    /**
     * Keeps the array without copying, so only the factories below, which pass a fresh copy, may
     * call it.
     */
    private ImmutableBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ImmutableBytes fromBytes(byte[] bytes) {
        return new ImmutableBytes(bytes.clone());
    }

    /** Copies the buffer's remaining bytes. */
    public static ImmutableBytes fromBuffer(ByteBuffer buffer) {
        byte[] copy = new byte[buffer.remaining()];
        // Reading through a duplicate leaves the caller's buffer position unchanged; a buffer with
        // 5 of 10 bytes remaining yields 5 bytes.
        buffer.duplicate().get(copy);
        return new ImmutableBytes(copy);
    }

    public int size() {
        return this.bytes.length;
    }

    public byte[] toBytes() {
        // Returns a copy so that writes to the result cannot change this value or its hash code.
        return this.bytes.clone();
    }

    public String toString(Charset charset) {
        return new String(this.bytes, charset);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImmutableBytes && Arrays.equals(this.bytes, ((ImmutableBytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
