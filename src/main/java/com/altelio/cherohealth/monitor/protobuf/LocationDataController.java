/*
 * Gathers longitude/latitude points into one LongitudeLatitudeData builder per file. saveData
 * writes the built message under Settings.DATA_FILE_PATH, stores a matching ProtoTempFile row and
 * clears the builder for the next file. The start time is taken once in the constructor and reused
 * for every file, and each point records its offset from it.
 */
package com.altelio.cherohealth.monitor.protobuf;

import com.altelio.cherohealth.monitor.LocationData;
import com.valrovio.commonlib.utils.Settings;

public class LocationDataController extends BaseController {
    private String mUserInfoid;
    private LocationData.LongitudeLatitudeData.Builder locationBuilder;
    private long mStartTime;
    public LocationDataController(String mUserInfoid) {
        this.mUserInfoid = mUserInfoid;
        locationBuilder = LocationData.LongitudeLatitudeData.newBuilder();
        mStartTime = System.currentTimeMillis();
    }
    public void setData(double longitude,double latitude) {
        // A start time of 0 marks an empty builder, which is true at first and again after each
        // saveData. The header is then refilled with the constructor's time, not the first
        // point's.
        if (locationBuilder.getStartTime() == 0) {
            locationBuilder.setStartTime(mStartTime);
            locationBuilder.setUserInfoId(mUserInfoid);
        }
        locationBuilder.setEndTime(System.currentTimeMillis());
        locationBuilder.addLongitudeLatitude(createLocation(longitude,latitude,mStartTime));
    }

    public long getStartTime() {
        return locationBuilder.getStartTime();
    }

    private LocationData.LongitudeLatitude createLocation(double longitude,double latitude,long mStartTime) {
        LocationData.LongitudeLatitude.Builder build = LocationData.LongitudeLatitude.newBuilder();
        // This is milliseconds since construction, cast to int, so it wraps negative past
        // 2,147,483,647 ms, about 24.8 days.
        build.setTime((int) (System.currentTimeMillis() - mStartTime));
        build.setLongitude(longitude);
        build.setLatitude(latitude);
        return build.build();
    }

    public void saveData(String fileName) {
        saveDataToFile(locationBuilder.build().toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName);
        locationBuilder.clear();
    }

    /**
     * Reads start and end times from the builder, so saveData must call it before clear(). The row
     * gets upload state 0, type TYPE_LOCATION and data1 4.
     */
    private void saveFileToDb(String fileName) {
        ProtoTempFile file = new ProtoTempFile();
        file.setRoleId(mUserInfoid);
        file.setStartTime(locationBuilder.getStartTime());
        file.setEndTime(locationBuilder.getEndTime());
        file.setFileName(fileName);
        file.setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
        file.setUploadState(0);
        file.setType(ProtoTempFile.TYPE_LOCATION);
        file.setData1(4);
        file.save();
    }
}
