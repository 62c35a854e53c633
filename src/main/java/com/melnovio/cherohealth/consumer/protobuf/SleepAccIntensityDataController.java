/*
 * Acts as the ECG acceleration-intensity controller for sleep data, changing only the recorded
 * file type and setting isSleep.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;

public class SleepAccIntensityDataController extends ECGAccIntensityDataController {

    public  SleepAccIntensityDataController(String idKey, int productId , long startTime,String userInfoId) {
        super(idKey,productId,startTime,userInfoId);
        fileType=ProtoFile.TYPE_SLEEP_ACCLNTENSITY;isSleep=true;
    }
}
