// Stand-in for androidx.slice.SliceProvider (androidx.slice:slice-core), which the package registry here does not
// serve. Only what the app's provider uses: the create hook and onBindSlice; the content-provider queries are empty.
package androidx.slice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * A content provider that hands out slices. A host binds a slice URI with {@link #onBindSlice}.
 */
public abstract class SliceProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        return onCreateSliceProvider();
    }

    public abstract boolean onCreateSliceProvider();

    /**
     * Nothing here overrides call(), so a host binding through the content resolver never reaches
     * onBindSlice. androidx's SliceProvider dispatches such binds from call().
     */
    public abstract Slice onBindSlice(Uri sliceUri);

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return "vnd.android.slice";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
