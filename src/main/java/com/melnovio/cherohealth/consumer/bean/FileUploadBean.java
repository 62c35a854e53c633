package com.melnovio.cherohealth.consumer.bean;

/**
 * Temporary upload credentials from file/uploading; the same reply the monitor module reads.
 */
public class FileUploadBean extends com.altelio.cherohealth.monitor.filemanager.FileUploadBean {
}
