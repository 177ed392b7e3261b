/*
 * Carries five view fields across a parcel round trip on top of the superclass state.
 * writeToParcel and the parcel constructor must handle the same fields in the same order: byte,
 * byte, int, float, byte, with each boolean stored as one byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedViewState extends AbsSavedState {

    public static final Parcelable.Creator CREATOR = new SavedStateCreator(1);
    public boolean selected;
    public boolean expanded;
    public int index;
    float scale;
    boolean visible;

    public SavedViewState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Any nonzero byte reads as true, while writeToParcel only ever writes 0 or 1.
        selected = parcel.readByte() != 0;
        expanded = parcel.readByte() != 0;
        index = parcel.readInt();
        scale = parcel.readFloat();
        visible = parcel.readByte() != 0;
    }

    /**
     * The fields keep Java defaults (false, 0, 0.0f) until they are assigned.
     */
    public SavedViewState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte(selected ? (byte) 1 : 0);
        parcel.writeByte(expanded ? (byte) 1 : 0);
        parcel.writeInt(index);
        parcel.writeFloat(scale);
        parcel.writeByte(visible ? (byte) 1 : 0);
    }
}
