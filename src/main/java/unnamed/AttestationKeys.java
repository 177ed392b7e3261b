/*
 * Opens the Android keystore and returns the certificate chain stored under one of two aliases,
 * chosen by whether device properties are attested. When that alias has no chain, it first deletes
 * every alias outside the shared filter set, then generates an RSA signing key with a random
 * attestation challenge and reads the chain again. The same loaded keystore feeds a
 * KeyManagerFactory, so calling getAttestationChain before getKeyManagers ensures a key exists
 * when the managers are built. Every checked keystore or generator error is rethrown as
 * AttestationException.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.nio.charset.StandardCharsets;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

/**
 * Loads the attestation certificate chain for the Android keystore alias
 * ("axel3" or "axel3dp" depending on whether device properties are attested).
 *
 * If no certificate chain is found, the aliases selected as obsolete are deleted and a new
 * attestation key is generated in the keystore.
 */
final class AttestationKeys {
  private static final Logger logger = Logger.forClassName("com/google/android/tv/axel/irdb/impl/auth/AttestationPreloader");
  /**
   * Holds the aliases kept during cleanup; any keystore alias not in this set counts as obsolete
   * and is deleted before a new key is generated.
   */
  private static final KeySets aliasFilter = KeySets.create();

  // Keystore alias name for the relevant attestation key
  private final String keyAlias;
  /**
   * Chooses both the alias and whether a generated key also attests device properties.
   */
  private final boolean withDeviceProperties;
  private final KeyStore keyStore;

  public AttestationKeys(boolean withDeviceProperties) throws AttestationException {
    this.withDeviceProperties = withDeviceProperties;
    this.keyAlias = withDeviceProperties ? "axel3dp" : "axel3";

    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
      // An AndroidKeyStore must be loaded before it can be queried; it takes null because it reads
      // no stream and uses no password.
      keyStore.load(null);
    } catch (KeyStoreException e) {
      throw new AttestationException("Got KeyStoreException", e);
    } catch (NoSuchAlgorithmException e) {
      throw new AttestationException("Got NoSuchAlgorithmException", e);
    } catch (CertificateException e) {
      throw new AttestationException("Got CertificateException", e);
    } catch (IOException e) {
      throw new AttestationException("Got IOException", e);
    }
  }

  /** Generate and store a new attestation certificate. */
  private void generateAttestationKey() throws AttestationException {
    logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/irdb/impl/auth/AttestationPreloader", "generateAndStoreCertificate", 99, "AttestationPreloader.java").log("Generating attestation certificate...");

    try {
      Date nbfDate = new Date(0); // From 1970
      // Integer.MAX_VALUE seconds is 2147483647 s, which converts to 2147483647000 ms, the largest
      // signed 32-bit Unix time.
      Date naDate = new Date(TimeUnit.MILLISECONDS.convert(Integer.MAX_VALUE, TimeUnit.SECONDS)); // ~year 2038

      // Random attestation challenge
      byte[] challenge = new byte[12];
      new SecureRandom().nextBytes(challenge);

      // The 12 random bytes are turned into Base64 text, and that text's ISO-8859-1 bytes become
      // the challenge. With Base64.DEFAULT this gives 16 characters plus a trailing newline, so 17
      // ASCII bytes.
      KeyGenParameterSpec.Builder axelKeyProps = new KeyGenParameterSpec.Builder(
              keyAlias,
              KeyProperties.PURPOSE_SIGN)
              .setAttestationChallenge(Base64.encodeToString(challenge, Base64.DEFAULT)
                      .getBytes(StandardCharsets.ISO_8859_1))
              .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
              .setRandomizedEncryptionRequired(false)
              .setEncryptionPaddings(
                      KeyProperties.ENCRYPTION_PADDING_NONE,
                      KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
              .setDigests(
                      KeyProperties.DIGEST_NONE,
                      KeyProperties.DIGEST_SHA256,
                      KeyProperties.DIGEST_SHA1)
              .setCertificateNotBefore(nbfDate)
              .setCertificateNotAfter(naDate)
              .setKeyValidityStart(nbfDate)
              .setKeyValidityEnd(naDate);

      if (withDeviceProperties) {
        logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/irdb/impl/auth/AttestationPreloader", "generateAndStoreCertificate", 123, "AttestationPreloader.java").log("...with device properties included...");
        // Device-property attestation is requested only for the axel3dp alias.
        axelKeyProps.setDevicePropertiesAttestationIncluded(true);
      }

      KeyPairGenerator kpg = KeyPairGenerator.getInstance(
              KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
      // Generating inside AndroidKeyStore stores the key pair and its certificate chain under
      // keyAlias, with no separate save step.
      kpg.initialize(axelKeyProps.build());
      kpg.generateKeyPair();
      logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/irdb/impl/auth/AttestationPreloader", "generateAndStoreCertificate", 132, "AttestationPreloader.java").log("Attestation certificate generated");
    } catch (NoSuchAlgorithmException e) {
      throw new AttestationException("Got NoSuchAlgorithmException", e);
    } catch (InvalidAlgorithmParameterException e) {
      throw new AttestationException("Got InvalidAlgorithmParameterException", e);
    } catch (NoSuchProviderException e) {
      throw new AttestationException("Got NoSuchProviderException", e);
    }
  }

  final KeyManager[] getKeyManagers() throws AttestationException {
    try {
      KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      // The factory is built over the same keystore instance that getAttestationChain fills, so it
      // sees a key generated there.
      factory.init(keyStore, new char[0]);
      return factory.getKeyManagers();
    } catch (KeyStoreException e) {
      throw new AttestationException("Got KeyStoreException", e);
    } catch (UnrecoverableKeyException e) {
      throw new AttestationException("Unable to initialize KeyManagerFactory", e);
    } catch (NoSuchAlgorithmException e) {
      throw new AttestationException("Got NoSuchAlgorithmException", e);
    }
  }

  /** Get current attestation certificate chain. */
  final RemoteKeyState getAttestationChain() throws AttestationException {
    try {
      // A null result means the keystore holds no entry under this alias.
      Certificate[] chain = keyStore.getCertificateChain(this.keyAlias);

      // No chain found: delete obsolete aliases, generate a new key and query again.
      if (chain == null) {
        logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/irdb/impl/auth/AttestationPreloader", "getAttestationKeyManager", 67, "AttestationPreloader.java").log("No suitable attestation certificates in KeyStore");

        ArrayList<String> aliases = Collections.list(keyStore.aliases());
        // The predicate keeps the aliases not in aliasFilter. Each one is deleted regardless of
        // what created it; an empty keystore deletes nothing.
        Predicate isObsolete = Predicates.not(Predicates.in(aliasFilter));
        for (String v : (Iterable<String>) Iterables.filter(Objects.requireNonNull(aliases), isObsolete)) {
          logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/irdb/impl/auth/AttestationPreloader", "getAttestationKeyManager", 69, "AttestationPreloader.java").log("Deleting obsolete attestation certificate: %s", v);
          keyStore.deleteEntry(v);
        }
        // Failures during generation throw out of this method, so the second read below is reached
        // only after a key was generated.
        generateAttestationKey();
        chain = keyStore.getCertificateChain(this.keyAlias);
      }
      // The chain keeps the order the keystore returns, with the key's own certificate first.
      return new RemoteKeyState(Arrays.asList(chain));
    } catch (KeyStoreException e) {
      throw new AttestationException("Got KeyStoreException", e);
    }
  }
}
