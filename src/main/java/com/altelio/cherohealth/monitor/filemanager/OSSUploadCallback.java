/*
 * Reports how one OSS put ended: success, a general failure, or failure because the local file is
 * missing.
 */
package com.altelio.cherohealth.monitor.filemanager;

import com.altelio.cherohealth.monitor.protobuf.ProtoTempFile;

public interface OSSUploadCallback {
    public void uploadSuccess(ProtoTempFile file);
    public void uploadFailed(ProtoTempFile file);
    public void uploadNoSuchFileFailed(ProtoTempFile file);
}
