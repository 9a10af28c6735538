/*
 * Checks a single DER-encoded certificate against the platform's default trust store using the
 * standard JSSE trust manager.
 */
package com.mirotra.customer.core.common.utils;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CertificateUtils {
    private CertificateUtils() {
    }

    /** Whether the DER-encoded certificate is one the platform's trusted certificates vouch for (none: no). */
    public static boolean isTrustedCertificate(byte[] encoded) {
        if (encoded == null)
            return false;
        try {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(encoded));
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            ((X509TrustManager) factory.getTrustManagers()[0])
                    .checkServerTrusted(new X509Certificate[]{certificate}, certificate.getPublicKey().getAlgorithm());
            // Reaching this line means the one-certificate chain passed checkServerTrusted, with
            // the key's algorithm, for example RSA, as the auth type.
            return true;
        } catch (GeneralSecurityException e) {
            // Parse failures and rejected chains both end here as false, since
            // CertificateException is a GeneralSecurityException.
            return false;
        }
    }
}
