// Stand-in for androidx.slice.Slice (androidx.slice:slice-core), which the package registry here does not serve.
// Only what the app and its slice builder use; the tree itself is the platform's android.app.slice.Slice.
package androidx.slice;

import android.app.PendingIntent;
import android.app.slice.SliceItem;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Collections;
import java.util.List;

/**
 * A bound slice: a tree of items (texts, icons, actions, sub-slices), each with a subtype and hints.
 */
public final class Slice {

    private final android.app.slice.Slice slice;

    Slice(android.app.slice.Slice slice) {
        this.slice = slice;
    }

    public Uri getUri() {
        return slice.getUri();
    }

    public List<String> getHints() {
        return slice.getHints();
    }

    /** The items in the order they were added; a sub-slice or an action's slice holds more items. */
    public List<SliceItem> getItems() {
        // Returns the platform's android.app.slice.SliceItem objects, whereas androidx's
        // Slice.getItems returns androidx.slice.SliceItem, so callers of this stub read the
        // platform item type.
        return slice.getItems();
    }

    public static final class Builder {

        private final android.app.slice.Slice.Builder builder;

        public Builder(Uri uri) {
            builder = new android.app.slice.Slice.Builder(uri, null);
        }

        /** A child slice whose uri is derived from the parent's. */
        public Builder(Builder parent) {
            builder = new android.app.slice.Slice.Builder(parent.builder);
        }

        public Builder addHint(String hint) {
            builder.addHints(Collections.singletonList(hint));
            return this;
        }

        public Builder addText(CharSequence text, String subType, List<String> hints) {
            builder.addText(text, subType, hints);
            return this;
        }

        public Builder addIcon(IconCompat icon, String subType, List<String> hints) {
            builder.addIcon(icon.toIcon(), subType, hints);
            return this;
        }

        public Builder addAction(PendingIntent action, Slice slice, String subType) {
            builder.addAction(action, slice.slice, subType);
            return this;
        }

        public Builder addSubSlice(Slice slice, String subType) {
            builder.addSubSlice(slice.slice, subType);
            return this;
        }

        public Slice build() {
            return new Slice(builder.build());
        }
    }
}
