/*
 * Wraps a single FileVo under the field name data, exposed through a getter and a setter.
 */
package com.melnovio.cherohealth.consumer.result;

import com.melnovio.cherohealth.consumer.bean.FileVo;

public class UploadResult {
    private FileVo data;

    public FileVo getData() {
        return data;
    }

    public void setData(FileVo data) {
        this.data = data;
    }
}
