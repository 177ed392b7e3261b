/*
 * Edits a mutable instance of a message and hands it out when built, then copies it before any
 * later change so a built message is never modified. The aliases copyOnWrite, k, h and m all reach
 * the same three operations, and setBuilt keeps the three flags equal.
 */
package unnamed;

/**
 * Builder of a message: holds a mutable instance, builds it (making its lists and maps read-only) and
 * copies it before the next write. Callers use it under several member names: {@code instance} /
 * {@code b} name the same message, and the copy flag is {@code isBuilt} / {@code needsCopy} /
 * {@code c}; the runtime keeps each pair in step.
 */
public class DeviceStatusBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;
    public GeneratedMessageLite b;
    public boolean isBuilt;
    public boolean needsCopy;
    public boolean c;

    public DeviceStatusBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
        // b starts as the same object as instance and is always reassigned together with it.
        this.b = this.instance;
    }

    /** Replaces the held message by a copy, so that a built message is never changed. */
    public final void copyOnWriteInternal() {
        GeneratedMessageLite copy = this.defaultInstance.newMutableInstance();
        // mergeFields carries the current values into the new instance, so edits made after a
        // build keep everything set so far.
        copy.mergeFields(this.instance);
        this.instance = copy;
        this.b = copy;
        // Clearing the flags lets the next build make the copy immutable.
        setBuilt(false);
    }

    public final void copyOnWrite() {
        copyOnWriteInternal();
    }

    public final void k() {
        copyOnWriteInternal();
    }

    public final GeneratedMessageLite build() {
        // Repeated builds without changes return the same object and skip makeImmutable.
        if (!this.isBuilt) {
            this.instance.makeImmutable();
            setBuilt(true);
        }
        return this.instance;
    }

    public final GeneratedMessageLite h() {
        return build();
    }

    public final DeviceStatusBuilder mergeFrom(GeneratedMessageLite message) {
        // Example: build then mergeFrom. The first call freezes the instance; the second sees
        // isBuilt, copies the instance and merges into the copy, leaving the built message
        // unchanged.
        if (this.isBuilt) {
            copyOnWriteInternal();
        }
        this.instance.mergeFields(message);
        return this;
    }

    public final DeviceStatusBuilder m(GeneratedMessageLite message) {
        return mergeFrom(message);
    }

    private void setBuilt(boolean built) {
        this.isBuilt = built;
        this.needsCopy = built;
        this.c = built;
    }
}
