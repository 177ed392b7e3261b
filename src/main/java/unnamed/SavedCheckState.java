/*
 * Saved view state that adds one checked flag to the base state, written as a single byte (1 or 0)
 * after the superclass data; the Parcel constructor reads it back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedCheckState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new SavedStateCreator(16);
    boolean checked;

    public SavedCheckState(Parcel parcel) {
        super(parcel);
        this.checked = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves checked false until the caller sets it.
     */
    public SavedCheckState(Parcelable parcelable) {
        super(parcelable);
    }
}
