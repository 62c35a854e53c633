/* Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): only what this app calls. */
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

/** Upload of one object (key) to a bucket, from bytes in memory or from a file. */
public class PutObjectRequest {

    private final String bucket;
    private final String cosPath;
    private final byte[] data;
    private final String srcPath;
    private CosXmlProgressListener progressListener;

    public PutObjectRequest(String bucket, String cosPath, byte[] data) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.data = data;
        this.srcPath = null;
    }

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.data = null;
        this.srcPath = srcPath;
    }

    public void setProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    /** The bytes given to the constructor, or null for a file upload. */
    public byte[] getData() {
        return data;
    }

    /** The file path given to the constructor, or null for an upload from bytes. */
    public String getSrcPath() {
        return srcPath;
    }

    public CosXmlProgressListener getProgressListener() {
        return progressListener;
    }
}
