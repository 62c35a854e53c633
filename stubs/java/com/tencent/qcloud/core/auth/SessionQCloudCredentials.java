/* Stand-in for the Tencent COS SDK's credentials (com.tencent.qcloud, not served): only what this app calls. */
package com.tencent.qcloud.core.auth;

/**
 * Temporary key pair with its session token; times are seconds since the epoch. The stand-in
 * upload sends only the token, so the key pair is not kept.
 */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {

    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return now >= startTime && now < expiredTime;
    }
}
