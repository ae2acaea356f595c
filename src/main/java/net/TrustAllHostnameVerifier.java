/*
 * Passes each check to the platform's default HttpsURLConnection hostname verifier, so a host is
 * accepted only when that verifier accepts it.
 */
package net;

import android.annotation.SuppressLint;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名验证管理类，验证主机名适合与证书是否匹配
 */
@SuppressLint("BadHostnameVerifier")
public class TrustAllHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
