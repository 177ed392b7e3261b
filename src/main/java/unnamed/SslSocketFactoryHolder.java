/*
 * Prepares attestation material once, then builds TLS socket factories that present the
 * attestation key as the client certificate. initialize is synchronized and guarded by a flag. The
 * keystore work therefore repeats only until one call succeeds, and that call also records a hash
 * of the first certificate and a semicolon-joined encoding of the chain. getSocketFactory creates
 * a fresh SSLContext on every call.
 */
package unnamed;

import com.google.common.base.Joiner;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Manages TLS key pair associated with attestation.
 */
public final class SslSocketFactoryHolder {
  private final boolean withDeviceProperties;

  private boolean initialized = false;
  private KeyManager[] keyManagers;

  public String certificateHash;
  public String certificateSummary;

  public SslSocketFactoryHolder(boolean withDeviceProperties) {
    this.withDeviceProperties = withDeviceProperties;
  }

  public final SSLSocketFactory getSocketFactory() throws IrDbException {
    initialize();
    try {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      // Passing null trust managers and a null random source makes the context use the platform's
      // default server verification and randomness.
      sslContext.init(keyManagers, null, null);
      return sslContext.getSocketFactory();
    } catch (NoSuchAlgorithmException e) {
      throw new IrDbException("Unable to create SSLContext", e);
    } catch (KeyManagementException e) {
      throw new IrDbException("Unable to initialize SSLContext", e);
    }
  }

  public final synchronized void initialize() throws AttestationException {
    if (!initialized) {
      AttestationKeys chainManager = new AttestationKeys(withDeviceProperties);
      RemoteKeyState chain = chainManager.getAttestationChain();
      // The chain is fetched before getKeyManagers, so a newly generated key is already in the
      // keystore when the managers are built.
      certificateHash = LocaleHelper.encodeFirstCertificate((List) chain.certificates);
      certificateSummary = Joiner.on(";")
        .join(LocaleHelper.encodeCertificateChain((List) chain.certificates));
      keyManagers = chainManager.getKeyManagers();
      initialized = true;
    }
  }
}
