/*
 * Assorted helpers: a weighted Typeface factory, Base64 decoding of a string array, skipping an
 * XML element's subtree, adding a device to a TvController under a display name no existing entry
 * uses, and building a Context whose configuration marks the screen as round or not depending on a
 * system feature.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.Base64;

import java.util.stream.Collectors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceHelper {

    public static Typeface createTypeface(Typeface baseTypeface, int weight, boolean italic) {
        return Typeface.create(baseTypeface, weight, italic);
    }

    public static List decodeBase64List(String[] certs) {
        List<byte[]> decodedCerts = new ArrayList<>();

        for (String cert : certs) {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException and no
            // partial list is returned.
            byte[] decodedCert = Base64.decode(cert, 0);
            decodedCerts.add(decodedCert);
        }
        return decodedCerts;
    }

    public static void skipSubtree(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // Must be called with the parser on a START_TAG, which counts as depth 1; it returns right
        // after consuming the matching END_TAG, so for <a><b/></a> depth goes 1, 2, 1, 0.
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    static public int makeUniqueName(Context context, TvController controller,
            DeviceType type, String displayNameValue) {
        DeviceType tvType = DeviceType.TV;
        String displayName = null;
        // Picks the name template by the type's ordinal; only ordinals 0, 2 and 3 are handled and
        // any other throws IllegalArgumentException before anything is added.
        switch (type.ordinal()) {
            case 0:
                displayName = context.getString(2131951699, displayNameValue);
                break;
            case 2:
                displayName = context.getString(2131951698, displayNameValue);
                break;
            case 3:
                displayName = context.getString(2131951697, displayNameValue);
                break;
            default:
                throw new IllegalArgumentException();
        }
        // Display names of all registered entries are gathered into a set for the collision check.
        Set<String> deviceNames = (Set<String>) controller.getSettingsRegistry().getEntries().stream()
            .map(ConverterFunction.TO_DISPLAY_NAME)
            .collect(Collectors.toSet());
        if (deviceNames.contains(displayName)) {
            // On a collision, a numbered variant is formatted from the base name with 2, 3 and so
            // on, and the first one not in the set is taken; the loop has no upper bound.
            for (int i = 2; ; i++) {
                String newDisplayName = context.getString(
                        2131951696, displayName, i);
                if (!deviceNames.contains(newDisplayName)) {
                    displayName = newDisplayName;
                    break;
                }
            }
        }
        return controller.addDevice(displayName, type, displayNameValue);
    }

    public static Context createFeatureContext(Context context) {
        Configuration config = new Configuration();
        // The new Configuration carries only the round-screen bits in screenLayout, and
        // createConfigurationContext applies it over the context's own configuration.
        int screenLayout = context.getPackageManager().hasSystemFeature(
                    "com.google.android.feature.AMATI_EXPERIENCE") ?
                            Configuration.SCREENLAYOUT_ROUND_YES
                            : Configuration.SCREENLAYOUT_ROUND_NO;
        config.screenLayout |= screenLayout;
        return context.createConfigurationContext(config);
    }

}
