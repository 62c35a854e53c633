/* Stand-in for the Tencent COS SDK's credential provider (com.tencent.qcloud, not served): only what this app calls. */
package com.tencent.qcloud.core.auth;

/**
 * Hands out temporary credentials, fetching new ones (fetchNewCredentials) when there are none yet
 * or the last ones are no longer valid.
 */
public abstract class BasicLifecycleCredentialProvider {

    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    public synchronized QCloudLifecycleCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
