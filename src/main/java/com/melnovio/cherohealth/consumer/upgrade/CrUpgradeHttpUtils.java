/*
 * Fetches the body of an HTTP or HTTPS URL as one string. get opens a connection through
 * createConnect, reads the response line by line, and then closes the reader, the stream and the
 * connection whether or not an error occurred. createConnect chooses the connection type from the
 * URL's prefix. It returns null for an empty or unrecognised URL, or when opening fails, and get
 * turns that null into a null result through its catch-all.
 */
package com.melnovio.cherohealth.consumer.upgrade;

import android.text.TextUtils;
import android.util.Log;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class CrUpgradeHttpUtils {

    /**
     * Returns the body with its line breaks removed, because readLine strips them and each line is
     * appended directly. Any failure returns null, including a null connection from createConnect,
     * since the first setter call then throws and lands in the catch.
     */
    public static String get(String urlStr) {
        String ret = null;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        InputStream input = null;
        try {
            connection = createConnect(urlStr);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            input = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuffer.append(line);
            }
            ret = stringBuffer.toString();
        } catch (Exception e) {
            Log.e("altelio_upgrade", "http post error");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return ret;
    }

    public static HttpURLConnection createConnect(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The https test must come first because every https URL also starts with http. The check
        // is case-sensitive, so a prefix in upper case, or any other scheme, yields null.
        if (url.startsWith("https")) {
            return getHttpsConnection(url);
        } else if (url.startsWith("http")) {
            return getHttpConnection(url);
        } else {
            return null;
        }
    }

    /**
     * openConnection on an https URL returns an HttpsURLConnection, so the cast holds. A malformed
     * URL or an I/O error is logged and gives null.
     */
    private static HttpsURLConnection getHttpsConnection(String url) {
        try {
            return (HttpsURLConnection) (new URL(url)).openConnection();
        } catch (Exception e) {
            CrLog.e(e);
            return null;
        }
    }

    private static HttpURLConnection getHttpConnection(String url) {
        try {
            return (HttpURLConnection) (new URL(url)).openConnection();
        } catch (Exception e) {
            CrLog.e(e);
            return null;
        }
    }

}
