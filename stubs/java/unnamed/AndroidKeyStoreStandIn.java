// Stand-in for the Android Keystore with key attestation (device hardware), which Robolectric lacks:
// the security provider "AndroidKeyStore" with a key store kept in memory and an RSA key generator that
// stores each new key under the KeyGenParameterSpec's alias with a certificate chain (the key's
// certificate, signed by a stand-in attestation root, then that root). No attestation extension.
// install() registers it, empty; call it before the app first asks for the IR-code database client.
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AndroidKeyStoreStandIn extends Provider {
    /** The stored keys by alias, each with its certificate chain. */
    static final Map<String, Object[]> ENTRIES = Collections.synchronizedMap(new LinkedHashMap<>());

    public AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "Stand-in Android Keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        // Only RSA key-pair generation is registered. The real AndroidKeyStore provider also
        // offers EC key pairs, symmetric KeyGenerators and more, so asking this provider for those
        // fails.
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Each install is a fresh device: an empty Keystore, served from this class loader's entries. */
    public static synchronized void install() {
        ENTRIES.clear();
        Security.removeProvider("AndroidKeyStore");
        Security.insertProviderAt(new AndroidKeyStoreStandIn(), 1);
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            this.spec = (KeyGenParameterSpec) params;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
        }

        @Override
        public KeyPair generateKeyPair() {
            // If initialize was never called, spec is null and this fails with a
            // NullPointerException, where the real Keystore throws IllegalStateException. The
            // spec's key size, purposes and challenge are never read.
            try {
                KeyPair root = StandInCertificates.newRsaKeyPair();
                KeyPair key = StandInCertificates.newRsaKeyPair();
                Date notBefore = spec.getCertificateNotBefore();
                Date notAfter = spec.getCertificateNotAfter();
                Certificate rootCertificate = StandInCertificates.certificate("Stand-in attestation root", root.getPublic(),
                        "Stand-in attestation root", root.getPrivate(), notBefore, notAfter, false);
                Certificate keyCertificate = StandInCertificates.certificate("Android Keystore Key", key.getPublic(),
                        "Stand-in attestation root", root.getPrivate(), notBefore, notAfter, false);
                ENTRIES.put(spec.getKeystoreAlias(), new Object[] {key.getPrivate(), new Certificate[] {keyCertificate, rootCertificate}});
                return key;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object[] entry = ENTRIES.get(alias);
            return entry == null ? null : (PrivateKey) entry[0];
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Object[] entry = ENTRIES.get(alias);
            return entry == null ? null : ((Certificate[]) entry[1]).clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain == null ? null : chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives the current time at every call, unlike the real Keystore, which reports when
            // the entry was made.
            return ENTRIES.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            ENTRIES.put(alias, new Object[] {key, chain.clone()});
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            // The real Keystore accepts trusted-certificate entries. Here they throw, and
            // engineIsCertificateEntry is always false.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (ENTRIES) {
                return Collections.enumeration(new java.util.ArrayList<>(ENTRIES.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            synchronized (ENTRIES) {
                for (Map.Entry<String, Object[]> entry : ENTRIES.entrySet()) {
                    if (((Certificate[]) entry.getValue()[1])[0].equals(cert)) {
                        return entry.getKey();
                    }
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
