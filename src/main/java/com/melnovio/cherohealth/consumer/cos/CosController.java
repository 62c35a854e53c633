package com.melnovio.cherohealth.consumer.cos;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.io.File;

/**
 * COS upload of the files that Flutter hands over (this package's ProtoFile). The upload, its
 * metadata and the record on the report server are done by consumer.oss.CosController; this class
 * only checks that the file is there, copies the upload fields into a consumer.bean.ProtoFile and
 * reports the outcome for the original file.
 */
public class CosController {

    private static final String UPLOAD_FAILED = "upload failed";
    private static final CosController sInstance = new CosController();

    private CosController() {
    }

    public static CosController getInstance() {
        return sInstance;
    }

    /**
     * Blocks until the upload has ended (see consumer.oss.CosController.uploadFile), so it must not
     * run on the main thread. A file missing on disk is reported through uploadNoSuchFileFailed.
     */
    public void uploadFile(ProtoFile file, COSUploadCallback callback) throws CosXmlServiceException, CosXmlClientException {
        if (file.getFilePath() == null || !new File(file.getFilePath()).isFile()) {
            callback.uploadNoSuchFileFailed(file);
            return;
        }
        com.melnovio.cherohealth.consumer.bean.ProtoFile upload = new com.melnovio.cherohealth.consumer.bean.ProtoFile();
        upload.setFileName(file.getFileName());
        upload.setFilePath(file.getFilePath());
        upload.setRoleId(file.getRoleId());
        upload.setReportCode(file.getReportCode());
        upload.setType(file.getType());
        upload.setData1(file.getData1());
        upload.setStartTime(file.getStartTime());
        upload.setEndTime(file.getEndTime());
        upload.setSize(file.getSize());
        com.melnovio.cherohealth.consumer.oss.CosController.getInstance().uploadFile(upload,
                new com.melnovio.cherohealth.consumer.oss.CosController.COSUploadCallback() {
                    @Override
                    public void uploadSuccess(com.melnovio.cherohealth.consumer.bean.ProtoFile uploaded) {
                        callback.uploadSuccess(file);
                    }

                    @Override
                    public void uploadFailed(com.melnovio.cherohealth.consumer.bean.ProtoFile uploaded) {
                        callback.uploadFailed(file, UPLOAD_FAILED);
                    }

                    @Override
                    public void uploadNoSuchFileFailed(com.melnovio.cherohealth.consumer.bean.ProtoFile uploaded) {
                        callback.uploadNoSuchFileFailed(file);
                    }
                });
    }

    /**
     * 回调接口
     */
    public interface COSUploadCallback {

        /**
         * 上传成功
         */
        void uploadSuccess(ProtoFile file);

        /**
         * 上传失败
         */
        void uploadFailed(ProtoFile file, String errMessage);

        void uploadNoSuchFileFailed(ProtoFile file);
    }
}
