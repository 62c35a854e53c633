/*
 * Describes one HTTP request: URL, timeouts, form parameters, optional upload bytes or file path,
 * and whether it is a POST. When isOurServer is true, the constructor fills in device id, request
 * time and app version. Callers may add more parameters, and getPostdata encodes them as a
 * URL-encoded form body. createConnect opens an HttpURLConnection or HttpsURLConnection chosen by
 * the URL scheme. The nested trust manager and hostname verifier delegate to the platform
 * defaults.
 */
package com.melnovio.cherohealth.consumer.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.cheroutils.CrAppinfoUtils;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrMachineHelper;

import java.net.HttpURLConnection;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CrNetRequest {
    private static final int REQUEST_GET = 0;
    private static final int REQUEST_POST = 1;

    /**
     * 60000 milliseconds, that is 60 seconds.
     */
    private static final int TIMEOUT_CONNECT = 60000;
    private static final int TIMEOUT_READ = 60000;

    public int mType = REQUEST_POST;
    public String mUrl;

    private Context mContext;
    private Map<String, String> mPostData;

    /**
     * When false, the constructor adds no default parameters.
     */
    private boolean mIsOurServer = true;

    public int mReadTimeout = TIMEOUT_READ;
    public int mConncetTimeout = TIMEOUT_CONNECT;

    private byte[] mUploadBytes;
    public String filepath;

    public boolean hasFilePath;

    public CrNetRequest(Context context, boolean isOurServer) {
        mContext = context;
        mIsOurServer = isOurServer;
        // Created here and never replaced, so the map stays non-null for the life of the request.
        mPostData = new HashMap<String, String>();

        if (mIsOurServer) {
            makePostdata();
        }
    }

    public CrNetRequest(Context context) {
        this(context, true);
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setConnectionTimeOut(int timeOut) {
        mConncetTimeout = timeOut;
    }

    public void setReadTimeout(int timeOut) {
        mReadTimeout = timeOut;
    }

    /**
     * Returns the live map, so changes made by the caller go into the request body.
     */
    public Map<String, String> getPostMap() {
        return mPostData;
    }

    public String getPostdata() {
        if (mPostData == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // Counter used only to put an ampersand between pairs, never before the first.
        int i = 0;
        // HashMap order is unspecified, so parameter order may differ between runs.
        for (Map.Entry<String, String> entry : mPostData.entrySet()) {
            if (i > 0) {
                sb.append("&");
            }
            // For example, key did with value an_x y gives did=an_x+y, since URLEncoder turns
            // spaces into plus signs.
            sb.append(encodeValue(entry.getKey())).append("=").append(encodeValue(entry.getValue()));
            i++;
        }

        CrLog.d("get postData : " + sb.toString());
        return sb.toString();
    }

    private static String encodeValue(String s) {
        // A null key or value becomes the text null instead of throwing.
        String text = String.valueOf(s);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static final String KEY_DEVICEID = "did";
    public static final String KEY_REQUEST_TIME = "requesttime";
    public static final String KEY_VERSION = "version";

    public void makePostdata() {
        // The device identifier is sent with an an_ prefix.
        String value = "an_" + CrMachineHelper.getUniqueIdentification(mContext);
        mPostData.put(KEY_DEVICEID, value);

        // Current time in milliseconds since the epoch, as text.
        value = "" + System.currentTimeMillis();
        mPostData.put(KEY_REQUEST_TIME, value);

        value = CrAppinfoUtils.getVersion(mContext);
        mPostData.put(KEY_VERSION, value);

        CrLog.d("cr request : " + mPostData.toString());
    }

    public void addPostData(String key, String value) {

    }

    /**
     * A null map makes putAll throw; that is caught and logged, and the existing parameters stay
     * as they were.
     */
    public void addPostData(Map<String, String> postData) {
        try {
            if (mPostData != null)
                mPostData.putAll(postData);
        } catch (Exception e) {
            CrLog.printStackTrace(e);
        }
    }

    public boolean isPost() {
        return mType == REQUEST_POST;
    }

    public void setFileStream(byte[] bytes) {
        mUploadBytes = bytes;
    }

    public void setFilePath(String filepath) {
        this.filepath = filepath;
    }

    public String getFilePath() {
        return filepath;
    }

    public byte[] getUploadbytes() {
        return mUploadBytes;
    }

    /**
     * Returns null for an empty URL, for a scheme other than http or https, or when opening the
     * connection fails, so callers must check for null.
     */
    public HttpURLConnection createConnect() {
        if (TextUtils.isEmpty(getUrl())) {
            return null;
        }
        // https is tested first because an https URL also starts with http.
        if (getUrl().startsWith("https")) {
            return getHttpsConnection();
        } else if (getUrl().startsWith("http")) {
            return getHttpConnection();
        }

        return null;
    }

    private HttpURLConnection getHttpConnection() {
        try {
            return (HttpURLConnection) new URL(getUrl()).openConnection();
        } catch (Exception e) {
            CrLog.e(e);
        }

        return null;
    }

    private HttpsURLConnection getHttpsConnection() {
        try {
            // the platform's certificate and hostname checks apply
            return (HttpsURLConnection) new URL(getUrl()).openConnection();
        } catch (Exception e) {
            CrLog.e(e);
        }

        return null;
    }

    /**
     * Trust decisions are delegated to the first X509TrustManager of the default factory,
     * initialised with the system default key store. If none is found or setup fails, every check
     * throws and no issuers are accepted.
     */
    public static class CrTrustManager implements X509TrustManager {

        private final X509TrustManager mDefaultManager;

        public CrTrustManager() {
            X509TrustManager found = null;
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        found = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (Exception e) {
                CrLog.e(e);
            }
            mDefaultManager = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (mDefaultManager == null) {
                throw new CertificateException("no default trust manager");
            }
            mDefaultManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (mDefaultManager == null) {
                throw new CertificateException("no default trust manager");
            }
            mDefaultManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return mDefaultManager != null ? mDefaultManager.getAcceptedIssuers() : new X509Certificate[0];
        }

    }

    /**
     * Hostname checks are delegated to the default HttpsURLConnection verifier.
     */
    public static class CrHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    }

}
