/*
 * Reports the upload outcome for a pregnancy record: success passes the returned bean and the
 * database entry, while failure passes only the database entry.
 */
package com.melnovio.cherohealth.consumer.callback;

import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;

public interface PregnantRecordCallBack {
    void onUploadSuccess(PregnantRecordBean bean,PregnantRecordDatabase database);

    void onUploadFail(PregnantRecordDatabase database);
}
