/*
 * Builds a TLS socket factory that trusts the certificates in a BKS key store shipped as an app
 * asset. initSslSocketFactorySingle loads the store and passes it to the platform's default
 * TrustManagerFactory. It stores the resulting X509 trust manager and an SSLContext socket factory
 * in static fields for other code to read. Every exception is caught and printed, so a field not
 * yet assigned when a failure occurs keeps its previous value, which is null if it was never set.
 */
package com.tortezo.baselib.base.http;

import android.app.Application;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtil {

    public static SSLSocketFactory sSLSocketFactory;
    public static X509TrustManager trustManager;

    /**
     * Returns the first X509TrustManager in the array, or null if there is none; the array itself
     * must not be null.
     */
    public static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    public static final String BKS_STORE_PASSWORD = "YOUR_BKS_PASSWORD";
    public static final String KEY_STORE_TYPE_BKS = "bks";
    public static void  initSslSocketFactorySingle(Application context) {
        try {
            AssetManager assetManager = context.getAssets();
            // The asset stream is closed in the finally block below, whether or not load succeeds.
            InputStream bksFile = assetManager.open("hqt-release.bks");
            KeyStore clientKeyStore = KeyStore.getInstance(KEY_STORE_TYPE_BKS);
            try {
                // Load errors are only printed here, and the method goes on to set up the trust
                // managers.
                clientKeyStore.load(bksFile, BKS_STORE_PASSWORD.toCharArray());
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } finally {
                try {
                    bksFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            TrustManagerFactory trustManagerFactory = null;
            trustManagerFactory = TrustManagerFactory.getInstance((TrustManagerFactory.getDefaultAlgorithm()));
            trustManagerFactory.init(clientKeyStore);
            trustManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
            SSLContext sslContext = null;
            // Asks the provider named AndroidOpenSSL for TLS. If that provider is missing, the
            // exception is caught below, and sSLSocketFactory stays unset even though trustManager
            // has already been assigned.
            sslContext = SSLContext.getInstance("TLS", "AndroidOpenSSL");
            // Uses the trust managers built from the bundled store. Key managers and the random
            // source are null, so the provider's defaults apply.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            sSLSocketFactory = sslContext.getSocketFactory();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
