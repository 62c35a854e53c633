/*
 * Sends one HTTP request per access call through a shared Apache HttpClient and returns the
 * response body as text. A subclass fixes the request method in the HttpConfig at construction,
 * may attach headers, and then calls access. access builds a GET, a form-encoded POST or a
 * multipart POST from the parameter map, runs it on the client that getHttpClient builds once, and
 * reads the body in LOAD_BUFF_SIZE chunks. The in-flight request and the mStoped flag are shared
 * with stop, which aborts the request; access checks the flag after execution and between reads so
 * that a stopped call yields null.
 */
package com.cyterel.lib.communication.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public abstract class HttpAccessor {
    public static final int METHOD_POST = 1;
    public static final int METHOD_GET = 2;
    public static final int METHOD_POST_MULTIPART = 3; // 需要表单的提交可以使用此方式
    protected final String TAG = "HTTP_CONNECT_LOG";
    protected Context mContext;
    protected HttpRequestBase mHttpRequest;
    protected static final int LOAD_BUFF_SIZE = 8192; // 读取缓存大小
    /**
     * Set only by stop and cleared nowhere here, so after stop every later access call on the same
     * instance returns null once its request has run.
     */
    protected boolean mStoped = false;
    private HttpClient mHttpClient;
    private HttpConfig mConfig;
    private boolean mEnableJsonLog = false;
    private boolean mShowRequestUrl = false;
    /**
     * Held by reference as given; when non-null, every entry is set on each request that access
     * builds.
     */
    private HashMap<String, String> header;

    /**
     * Writes the method into the config that getConfig creates on first use; a later setConfig
     * replaces that whole object, so the new config must carry its own REQUEST_METHOD.
     */
    public HttpAccessor(Context context, int reqMethod) {
        mContext = context;
        getConfig().REQUEST_METHOD = reqMethod;
    }

    public HttpConfig getConfig() {
        if (mConfig == null) {
            mConfig = new HttpConfig();
        }
        return mConfig;
    }

    /**
     * The client is built once from the config, so replacing it after getHttpClient has run does
     * not change the timeouts, pool limits or charset already in use.
     */
    public void setConfig(HttpConfig mConfig) {
        this.mConfig = mConfig;
    }

    public void enableJsonLog(boolean enabled) {
        mEnableJsonLog = enabled;
    }

    public void showRequestUrlLog(boolean enabled) {
        mShowRequestUrl = enabled;
    }

    public void setHeader(HashMap<String, String> mHeader) {
        this.header = mHeader;
    }

    /**
     * True when either the mobile or the Wi-Fi network is connected or connecting; a device with
     * no mobile network is treated as UNKNOWN, which counts as not connected.
     */
    public boolean checkNetworkState() throws SocketException {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
        //state.CONNECTED 已连接
        //state.CONNECTING 正在连接
        NetworkInfo.State wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        return mobile.equals(NetworkInfo.State.CONNECTED) || mobile.equals(NetworkInfo.State.CONNECTING)
                || wifi.equals(NetworkInfo.State.CONNECTED) || wifi.equals(NetworkInfo.State.CONNECTING);
    }

    /**
     * The flag is set before the abort so that access, on its next check, returns null instead of
     * decoding a partial body.
     */
    public void stop() {
        mStoped = true;
        if (mHttpRequest != null) {
            mHttpRequest.abort(); // 断开与服务器的连接
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single client. The client pools
     * connections through a thread-safe manager with the per-route and total limits from the
     * config, sends plain sockets on port 80 for http, and uses getSSLSocketFactory on port 443
     * for https.
     */
    protected synchronized HttpClient getHttpClient() {
        if (mHttpClient == null) {
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, getConfig().REQUEST_CHAR_SET);
            HttpProtocolParams.setUseExpectContinue(params, true); // 开启Expect
            // 100-continue握手
            // 设置从ConnectionPool中取连接的等待超时
            ConnManagerParams.setTimeout(params, mConfig.CONNECT_TIME_OUT);
            ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(getConfig().MAX_CONNECTIONS_PER_ROUTE));
            ConnManagerParams.setMaxTotalConnections(params, getConfig().MAX_TOTAL_CONNECTIONS);
            // 设置连接参数
            HttpConnectionParams.setConnectionTimeout(params, getConfig().CONNECT_TIME_OUT);
            HttpConnectionParams.setSoTimeout(params, getConfig().SO_TIME_OUT);
            SchemeRegistry schReg = new SchemeRegistry();
            schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80)); // 80端口，http形式
            schReg.register(new Scheme("https", getSSLSocketFactory(), 443));
            ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schReg);
            mHttpClient = new DefaultHttpClient(conMgr, params);
        }
        return mHttpClient;
    }

    /**
     * Returns the default SSL factory; the browser-compatible host name verifier is set only when
     * USE_SSL is on.
     */
    private SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
        if (getConfig().USE_SSL) {
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER); // 校验证书中的主机名
        }
        return sf;
    }

    /**
     * Returns the body decoded with RESPONSE_CHAR_SET, or null for an empty body or a stopped
     * request. A status other than 200 throws SocketException with the code, and other failures
     * reach the caller. Any method value other than GET creates an HttpPost, which is what the
     * casts in the POST and multipart branches rely on.
     */
    protected String access(String url, HashMap<String, Object> param) throws Exception {
        String result = null;
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = null;
        try {
            if (getConfig().REQUEST_METHOD == METHOD_GET) {
                mHttpRequest = new HttpGet();
            }
            else {
                mHttpRequest = new HttpPost();
            }
            if (header != null) {
                // 添加请求头
                Iterator<Map.Entry<String, String>> iter = header.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    mHttpRequest.setHeader(entry.getKey(), entry.getValue());
                } 
            }
            // 设置请求参数
            if (param != null) {
                Iterator<Map.Entry<String, Object>> iter = param.entrySet().iterator();
                Map.Entry<String, Object> entry;
                switch (getConfig().REQUEST_METHOD) {
                    case METHOD_POST: {
                        // 发送 application/x-www-form-urlencoded 请求，在httppost的entity中写入
                        List<NameValuePair> params = new ArrayList<NameValuePair>();
                        while (iter.hasNext()) {
                            entry = iter.next();
                            // String.valueOf turns a null value into the text "null", which is
                            // then sent as that literal.
                            params.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
                        }
                        UrlEncodedFormEntity formEntiry = new UrlEncodedFormEntity(params, getConfig().REQUEST_CHAR_SET);
                        ((HttpPost) mHttpRequest).setEntity(formEntiry);
                    }
                        break;
                    case METHOD_GET: {
                        // 参数拼接在url中
                        StringBuilder sbUrl = new StringBuilder();
                        while (iter.hasNext()) {
                            entry = iter.next();
                            // Parameters follow HashMap iteration order, not insertion order, and
                            // values are URL-encoded in REQUEST_CHAR_SET.
                            sbUrl.append('&').append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), getConfig().REQUEST_CHAR_SET));
                        }
                        // Each pair was prefixed with '&' and the first one is swapped for '?'.
                        // Example: pairs a=1 and b=2 build "&a=1&b=2", which becomes "?a=1&b=2"
                        // and is appended to url before the URI is created below.
                        if (sbUrl.length() > 0) {
                            sbUrl.replace(0, 1, "?");
                            url += sbUrl.toString();
                        }
                        if (mShowRequestUrl) {
                            Log.d(TAG, url);
                        }
                    }
                        break;
                    case METHOD_POST_MULTIPART: {
                        // 发送 multipart/form-data 和二进制数据 请求
                        MultipartEntity multipartEntity = new MultipartEntity();
                        while (iter.hasNext()) {
                            entry = iter.next();
                            String key = entry.getKey();
                            Object val = entry.getValue();
                            // File values become file parts; any other value, null included, is
                            // sent as a text part in REQUEST_CHAR_SET.
                            if (val instanceof File) {
                                File f = (File) val;
                                multipartEntity.addPart(key, new FileBody(f));
                            }
                            else {
                                multipartEntity.addPart(key, new StringBody(String.valueOf(val), Charset.forName(getConfig().REQUEST_CHAR_SET)));
                            }
                        }
                        ((HttpPost) mHttpRequest).setEntity(multipartEntity);
                    }
                        break;
                }
            }
            // 生成URI，进行请求
            mHttpRequest.setURI(new URI(url));
            HttpClient httpClient = getHttpClient();
            // Blocks until the server answers or one of the connection or socket timeouts from the
            // config runs out.
            HttpResponse response = httpClient.execute(mHttpRequest);
            // STEP3 ---: 如果已停止则终止
            if (mStoped) {
                // A response that arrives after stop is discarded; the finally block still closes
                // the streams and aborts the request.
                return null;
            }
            // STEP4 ---: 处理返回的信息
            // HTTPCODE为200，是正常情况
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new SocketException("Status Code : " + response.getStatusLine().getStatusCode());
            }
            bis = new BufferedInputStream(response.getEntity().getContent());
            baos = new ByteArrayOutputStream();
            byte[] temp = new byte[LOAD_BUFF_SIZE];
            int size = 0;
            // Reads up to 8192 bytes per pass. For example, a 20000-byte body takes reads of 8192,
            // 8192 and 3616 bytes before read returns -1.
            while ((size = bis.read(temp, 0, temp.length)) != -1) {
                if (mStoped) {
                    break;
                }
                baos.write(temp, 0, size);
            }
            // A break caused by stop leaves a partial body in baos, so that body is dropped here
            // instead of being decoded.
            if (mStoped) {
                return null;
            }
            result = baos.toString(getConfig().RESPONSE_CHAR_SET);
            if (mEnableJsonLog) {
                Log.d(TAG, result);
            }
            // An empty decoded body gives null just as a stop does, so callers cannot tell the two
            // cases apart from the return value.
            if (result != null && result.length() > 0) {
                return result;
            }
            return null;
        }
        finally {
            if (bis != null) {
                try {
                    bis.close();
                }
                catch (IOException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                }
                catch (IOException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            // Runs on every exit from the try, including the early null returns and thrown errors,
            // so the request is aborted however access ends.
            mHttpRequest.abort();
        }
    }

}
