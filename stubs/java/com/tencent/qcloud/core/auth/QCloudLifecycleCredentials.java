/* Stand-in for the Tencent COS SDK's credentials (com.tencent.qcloud, not served): only what this app calls. */
package com.tencent.qcloud.core.auth;

/** Temporary credentials that are valid from a start time to an expiry time. */
public interface QCloudLifecycleCredentials {

    /** Whether the credentials are valid now. */
    boolean isValid();
}
