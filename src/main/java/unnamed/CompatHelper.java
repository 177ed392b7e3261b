/*
 * Static helpers of mixed purpose. They read the stored per-app locale list from a private XML
 * record file and cache the process name and whether the process UID is an application UID. They
 * also provide thin wrappers over media descriptions, collection filtering, argument checks and
 * Guava suppliers. Both caches are plain static fields, filled on first call without any locking.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.media.MediaDescription;
import android.net.Uri;
import android.util.Log;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CompatHelper {
    public static String processNameSuffix;
    public static Boolean skipAppStartup;

    public static Uri getUri(MediaDescription description) {
        return description.getMediaUri();
    }

    public static void setUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    /**
     * Returns the application_locales attribute of the first element named locales. It returns an
     * empty string when the file is missing, cannot be parsed, or has no such element, and an
     * empty result also deletes the file.
     */
    public static String readLocales(Context context) {
        String s = "";
        FileInputStream fis;
        try {
            fis = context.openFileInput("android.support.v7.app.AppCompatDelegate.application_locales_record_file");
        } catch (FileNotFoundException e) {
            Log.w("AppLocalesStorageHelper",
                    "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return "";
        }
        try {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(fis, "UTF-8");
            // The starting depth bounds the scan: it stops at END_DOCUMENT or at an END_TAG that
            // closes back to this depth.
            final int depth = parser.getDepth();
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                    && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
                // END_TAG and TEXT events are passed over, so the name test is applied to opening
                // tags.
                if (type != XmlPullParser.END_TAG && type != XmlPullParser.TEXT &&
                        parser.getName().equals("locales")) {
                    s = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w("AppLocalesStorageHelper",
                    "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        // Deleting an empty record means the next read takes the file-not-found branch and returns
        // early.
        if (s.isEmpty()) {
            context.deleteFile("android.support.v7.app.AppCompatDelegate.application_locales_record_file");
        } else {
            Log.d("AppLocalesStorageHelper",
                    "Reading app Locales : Locales read from file: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file , appLocales: "
                    .concat(String.valueOf(s)));
        }
        return s;
    }

    private static String processName;
    private static Boolean isAppProcess;
    /**
     * Caches android.os.Process.isApplicationUid for this process's UID; a null field means it has
     * not been computed yet.
     */
    public static boolean isApplicationProcess() {
        Boolean b = isAppProcess;
        if (b == null) {
            b = android.os.Process.isApplicationUid(android.os.Process.myUid());
            isAppProcess = b;
        }
        return b;
    }

    /**
     * Caches Application.getProcessName on first call; a null result is not kept, so the next call
     * asks again.
     */
    public static String getProcessName() {
        String s = processName;
        if (s != null) {
            return s;
        }
        String next = Application.getProcessName();
        processName = next;
        return next;
    }

    public static Collection transform(Collection collection, ElementFilter elementFilter) {
        return new FilteredCollection(collection, elementFilter);
    }

    /**
     * Rejects a map entry with a null key or null value, checking the key first, so an entry with
     * both null reports the key.
     */
    public static void checkEntry(Object k, Object v) {
        if (k == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("null key in entry: null=");
            sb.append(v);
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(v)));
        }
        if (v == null) {
            throw new NullPointerException("null value in entry: " + k + "=null");
        }
    }

    /**
     * Only negative values fail; zero passes. For example, checkNonNegative(-2, "size") throws
     * "size cannot be negative but was: -2".
     */
    public static void checkNonNegative(int v, String msg) {
        if (v < 0) {
            throw new IllegalArgumentException(msg + " cannot be negative but was: " + v);
        }
    }

    /**
     * The message is formatted by CommonHelpers.format only when the condition is false.
     */
    public static void checkArgument(boolean condition, String msg, Object templateArg) {
        if (!condition) {
            throw new IllegalArgumentException(CommonHelpers.format(msg, templateArg));
        }
    }

    /**
     * Guava's memoize calls the delegate on the first get only and returns that same value
     * afterwards.
     */
    public static Supplier wrapImmutable(Supplier w) {
        return Suppliers.memoize(w);
    }

    /**
     * Suppliers.ofInstance yields inner on every get.
     */
    public static Supplier singleton(Object inner) {
        return Suppliers.ofInstance(inner);
    }

}
