/*
 * One creator class serves two saved-state types, chosen by the kind given to the constructor.
 * Every kind other than 1 yields SavedCheckState, for single objects and for arrays alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CREATOR of the saved view states: kind 1 restores a SavedViewState, kind 16 a
 * SavedCheckState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    private final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Only SavedViewState receives the class loader; SavedCheckState reads from the parcel
        // alone.
        return kind == 1 ? new SavedViewState(parcel, classLoader) : new SavedCheckState(parcel);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Passes a null class loader, so a kind 1 state restores without one.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new SavedViewState[size] : new SavedCheckState[size];
    }
}
