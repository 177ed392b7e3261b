/*
 * Small helpers for text locales, Base64 encoding of an attestation certificate chain, and mapping
 * ButtonKey constants to Android key codes. The two encoding methods split a chain:
 * encodeFirstCertificate handles index 0 and encodeCertificateChain the rest, and both wrap
 * encoding failures in AttestationException with the original message and cause.
 */
package unnamed;

import android.os.LocaleList;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.TextView;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;

public final class LocaleHelper {

    static LocaleList parseLocaleList(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }

    static void setTextLocales(TextView textView, LocaleList localeList) {
        textView.setTextLocales(localeList);
    }

    public static KeySets encodeCertificateChain(List certificateChain) throws AttestationException {
        int chainSize = Math.min(0, certificateChain.size() - 1);
        KeySetBuilder keySetsBuilder = KeySets.builder(chainSize);

        try {
            // Encodes every certificate after the first one.
            for (int i = 1; i < certificateChain.size(); ++i) {
                // Each encoded form is Base64 with NO_WRAP so the string has no line breaks; the
                // first certificate that fails to encode aborts the loop and the builder is
                // discarded.
                byte[] encodedBytes = ((Certificate) certificateChain.get(i)).getEncoded();
                String encodedCertificate = Base64.encodeToString(encodedBytes,
                        Base64.NO_WRAP);
                keySetsBuilder.add(encodedCertificate);
            }
        } catch (CertificateEncodingException e) {
            throw new AttestationException(e.getMessage(), e);
        }
        return keySetsBuilder.build();
    }

    public static String encodeFirstCertificate(List certificateChain) throws AttestationException {
        try {
            // An empty list throws IndexOutOfBoundsException here, which is not wrapped.
            byte[] encodedBytes = ((Certificate) certificateChain.get(0)).getEncoded();
            return Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
        } catch (CertificateEncodingException e) {
            throw new AttestationException(e.getMessage(), e);
        }

    }

    public static int mapKeyCode(ButtonKey gameControllerKeyCode) {
        // Switches on the ordinal, so reordering ButtonKey's constants changes the mapping;
        // ordinal 0 and any ordinal above 5 give 0, which is KeyEvent.KEYCODE_UNKNOWN.
        switch (gameControllerKeyCode.ordinal()) {
            case 0:
                return 0;
            case 1:
                return KeyEvent.KEYCODE_VOLUME_UP;
            case 2:
                return KeyEvent.KEYCODE_VOLUME_DOWN;
            case 3:
                return KeyEvent.KEYCODE_VOLUME_MUTE;
            case 4:
                return KeyEvent.KEYCODE_POWER;
            case 5:
                return KeyEvent.KEYCODE_TV_INPUT;
            default:
                return 0;
        }
    }

}
