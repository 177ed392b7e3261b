/*
 * Holds a single device address and nothing else. Equality, hashing and text all derive from that
 * address, so two instances are interchangeable exactly when their addresses match.
 */
package unnamed;

import java.util.Objects;

public final class AudioDeviceAttributesData {
    public final String address;

    public AudioDeviceAttributesData() {
        // Every instance built by this constructor gets the same address value, so all such
        // instances compare equal.
        this.address = "";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AudioDeviceAttributesData.class != object.getClass()) return false;
        AudioDeviceAttributesData audioDeviceAttributesData = (AudioDeviceAttributesData) object;

        return this.address.equals(audioDeviceAttributesData.address);
    }

    @Override
    public final int hashCode() {    
        // The constants 2 and 9 are the same for every instance, so only the address varies the
        // hash.
        return Objects.hash(2, 9, this.address);
    }

    @Override
    public final String toString() {
        String address = this.address;

        return new StringBuilder(
                address.length()).append(
                "AudioDeviceAttributes: role:output type:9 addr:").append(
                address).toString();
    }
}
