package com.cyterel.lib.communication.http;

/**
 * Settings of one HttpAccessor: method, charsets, timeouts (ms) and connection pool sizes.
 */
public class HttpConfig {
    /**
     * HttpAccessor.METHOD_POST, METHOD_GET or METHOD_POST_MULTIPART.
     */
    public int REQUEST_METHOD = HttpAccessor.METHOD_POST;
    public String REQUEST_CHAR_SET = "UTF-8";
    public String RESPONSE_CHAR_SET = "UTF-8";
    public int CONNECT_TIME_OUT = 15 * 1000;
    public int SO_TIME_OUT = 30 * 1000;
    public int MAX_CONNECTIONS_PER_ROUTE = 10;
    public int MAX_TOTAL_CONNECTIONS = 20;
    /**
     * Checks the host name of https certificates.
     */
    public boolean USE_SSL = true;
}
