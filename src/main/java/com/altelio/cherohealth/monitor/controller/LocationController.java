/*
 * Tracks device location for one process: the AMap client delivers fixes, MyLocationListener
 * shifts each one through delta() and stores it in mLatitude and mLongitude, and a Handler tick
 * every LOCATION_TIME ms reports that pair to the server and appends it to a
 * LocationDataController packet. The listener and the tick share only those two fields. Calls must
 * go init, then startLocation. Either stopLocation or onDestory ends the tick loop and flushes the
 * open packet through saveData, which also requests a file upload.
 */
package com.altelio.cherohealth.monitor.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.altelio.cherohealth.monitor.filemanager.FileUploadController;
import com.altelio.cherohealth.monitor.present.SendDataPresent;
import com.altelio.cherohealth.monitor.protobuf.LocationDataController;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.altelio.cherohealth.monitor.utils.TimeUtils;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.HashMap;

public class LocationController {
    /**
     * Tick period in ms (10 s). The AMap client is asked for a fix every 5000 ms, so each tick
     * reads whichever fix arrived last.
     */
    private static int LOCATION_TIME = 10000;
    private static int LOCATION_STATE = 0;
    private Context mContext;
    private static volatile LocationController sInstance;

    /**
     * Double-checked locking on the volatile field gives a single instance. The first caller's
     * thread must have a Looper, because mHandler is created during construction and binds to that
     * thread.
     */
    public static LocationController getInstance() {
        if (sInstance == null) {
            synchronized (LocationController.class) {
                if (sInstance == null) {
                    sInstance = new LocationController();
                }
            }
        }
        return sInstance;
    }

    /**
     * Resets the coordinates to 0.0, so ticks before the first successful fix send and record 0.0,
     * 0.0. headler is passed as is to every sendLocationData call.
     */
    public void init(Context context, String headler) {
        mContext = context;
        this.headler = headler;
        mPresent = new SendDataPresent();
        mPresent.addContext(mContext);
        mLatitude = 0.0;
        mLongitude = 0.0;
        mLocationClient = new AMapLocationClient(context);
        // 设置定位回调监听
        mLocationClient.setLocationListener(myListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5 * 1000);
        //不返回逆地理地址信息
        mLocationOption.setNeedAddress(false);
        //不使用缓存定位
        mLocationOption.setLocationCacheEnable(false);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
    }

    private SendDataPresent mPresent;
    /**
     * Needs init first, since mLocationClient is null until then. The first tick fires
     * LOCATION_TIME ms later.
     */
    public void startLocation() {
        mLocationClient.startLocation();
        mHandler.sendEmptyMessageDelayed(LOCATION_STATE, LOCATION_TIME);
    }

    /**
     * Clearing pending messages ends the self-rescheduling tick. saveData then writes the partial
     * packet and requests an upload.
     */
    public void stopLocation() {
        mLocationClient.stopLocation();
        mHandler.removeMessages(LOCATION_STATE);
        mHandler.removeCallbacksAndMessages(null);
        saveData();
    }

    /**
     * Also destroys the AMap client, so init must run again before the next startLocation.
     */
    public void onDestory() {
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        mHandler.removeMessages(LOCATION_STATE);
        mHandler.removeCallbacksAndMessages(null);
        saveData();
    }

    private String headler;
    private LocationDataController locationController;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // The first tick after saveData has nulled the packet opens a new one. A packet is
            // closed once more than 300000 ms (5 × 60 × 1000) have passed since its start time,
            // and the tick then reschedules itself unconditionally.
            if (message.what == LOCATION_STATE) {
                mPresent.sendLocationData(headler, Sputil.getIsolateUserId(mContext), ChMeasureController.getInstance().getCurrentDevice().pid, mLongitude, mLatitude);
                if (locationController == null) {
                    locationController = new LocationDataController(Sputil.getIsolateUserId(mContext));
                }
                locationController.setData(mLongitude, mLatitude);

                // 每5分钟保存一次位置包
                if ((System.currentTimeMillis() - locationController.getStartTime()) > (5 * 60 * 1000)) {
                    saveData();
                }
                mHandler.sendEmptyMessageDelayed(LOCATION_STATE, LOCATION_TIME);
            }
            return false;
        }
    });

    private AMapLocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();

    /**
     * Writes the packet only if its start time is nonzero, naming the file from SPUtils.getUserId
     * and that time formatted as yyyy-MM-dd_HH:mm:ss. The packet is dropped and an upload
     * requested even when nothing was written.
     */
    private void saveData() {
        if (locationController != null) {
            // 结束位置包
            if (locationController.getStartTime() != 0) {
                String fileName = "Location_" + SPUtils.getUserId(mContext)
                        + "_Location_" + TimeUtils.getTime(locationController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "LocationData.data";
                locationController.saveData(fileName);
            }
        }
        locationController = null;
        FileUploadController.getInstance(mContext).uploadFile();
    }

    private double mLatitude;
    private double mLongitude;
    public class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Null or failed fixes are skipped, so the next tick reuses the previous coordinates.
            if (aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            HashMap<String, Double> result = delta(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            mLatitude = result.get("lat");
            mLongitude = result.get("lon");
        }
    }

    private double PI = 3.14159265358979324;
    private final double a = 6378245.0;
    private final double ee = 0.00669342162296594323;

    // 坐标偏移修正
    private HashMap<String, Double> delta(double lat, double lon) {
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * PI);
        HashMap<String, Double> mapLatLon = new HashMap<>();
        mapLatLon.put("lat", lat - dLat);
        mapLatLon.put("lon", lon - dLon);
        return mapLatLon;
    }

    /**
     * Both transforms take coordinates already shifted by −105 and −35, and add three rows of sine
     * terms, each scaled by 2/3, to a base polynomial.
     */
    private double transformLon(double lon, double lat) {
        double ret = 300.0 + lon + 2.0 * lat + 0.1 * lon * lon + 0.1 * lon * lat + 0.1 * Math.sqrt(Math.abs(lon));
        ret += (20.0 * Math.sin(6.0 * lon * PI) + 20.0 * Math.sin(2.0 * lon * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lon * PI) + 40.0 * Math.sin(lon / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lon / 12.0 * PI) + 300.0 * Math.sin(lon / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    private double transformLat(double lon, double lat) {
        double ret = -100.0 + 2.0 * lon + 3.0 * lat + 0.2 * lat * lat + 0.1 * lon * lat + 0.2 * Math.sqrt(Math.abs(lon));
        ret += (20.0 * Math.sin(6.0 * lon * PI) + 20.0 * Math.sin(2.0 * lon * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * PI) + 40.0 * Math.sin(lat / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lat / 12.0 * PI) + 320 * Math.sin(lat * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

}
