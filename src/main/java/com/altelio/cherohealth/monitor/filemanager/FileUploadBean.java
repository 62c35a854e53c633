/*
 * Holds the token reply used to set up OSS uploads: temporary STS credentials, their expiry, an
 * endpoint host, and a name and BucketName pair. OssController reads every field here except
 * StatusCode.
 */
package com.altelio.cherohealth.monitor.filemanager;

public class FileUploadBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Expiration text, which OssController turns into a millisecond deadline with
     * TimeUtils.getSchemaDate.
     */
    private String Expiration;
    private String SecurityToken;
    private int StatusCode;
    /**
     * Characters taken at fixed positions of name, together with Constants.PRIVATE_KEY, form the
     * key that decrypts BucketName.
     */
    private String name;
    /**
     * BucketName is hex text that is AES-decrypted into the real bucket name.
     */
    private String BucketName;
    /**
     * If Host is null or empty, OssController uses Constants.OSS_CALLBACK_HOST instead.
     */
    private String Host;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBucketName() {
        return BucketName;
    }

    public void setBucketName(String bucketName) {
        BucketName = bucketName;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setHost(String host) {
        Host = host;
    }

    public String getHost() {
        return Host;
    }
}
