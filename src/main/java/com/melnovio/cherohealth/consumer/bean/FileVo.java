package com.melnovio.cherohealth.consumer.bean;

/**
 * Description of an uploaded file (UploadResult.data). No caller reads its fields.
 */
public class FileVo {
}
