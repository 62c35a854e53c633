/*
 * Builds an index over a recording's smoothed (raw waveform) and detect (beat) protobuf files,
 * then answers time-window queries against it. init must run first, because it sets the overall
 * start time that beat positions use and creates the cache. loadIndex then reads every detect file
 * into in-memory beat and double-click lists. It reads only the start and end times of each
 * smoothed file into mPartList. getData finds the parts overlapping a window and loads their
 * samples through the LRU cache on demand. getQrsData and getDoubleClickList scan the in-memory
 * lists instead.
 */
package com.melnovio.cherohealth.consumer.history;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.protobuf.ReportController;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherohealth.proto.SmoothedDataProto;

import java.util.ArrayList;
import java.util.List;

//管理历史心电数据：原始数据按文件分段，通过LRU缓存按需加载
public class ChEcgRawHistoryManager {

    private long mStartTime;  //记录所有数据的开始时间
    private long mStopTime;  //记录所有数据的结束时间
    private List<ChEcgRawPart> mPartList;  //每一个ProtoBuf文件中的数据开始时间 mStartTime 和结束时间 mStopTime
    private List<ChEcgQrsUiPart> mQrsList;  //记录了每个心跳的信息
    private List<Long> mDoubleClickList;  //记录了每个双击心跳的时间

    // We need the LRU cache to manage the ProtoBufs
    ChEcgSmoothedProtobufCache lruCache;

    /**
     * 设置总的时间范围并创建缓存。
     *
     * @param startTime 总开始时间
     * @param stopTime  总结束时间
     */
    public void init(long startTime, long stopTime) {
        this.mStartTime = startTime;
        this.mStopTime = stopTime;
        this.lruCache = new ChEcgSmoothedProtobufCache();
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getStopTime() {
        return mStopTime;
    }

    /**
     * An empty code selects files by start time and duration; otherwise files are selected by
     * report code.
     */
    public void loadIndex(String user,long startTime, long stopTime, int duration,String code){
        if (mPartList == null) {
            mPartList = new ArrayList<ChEcgRawPart>();
        }
        // Clearing first lets a repeated load replace the previous parts rather than append to
        // them.
        mPartList.clear();
        //创建所有的原始数据的颗粒
        List<ProtoFile> files ;
        List<ProtoFile> detectFiles;

        if (TextUtils.isEmpty(code)){
            files = ReportController.getProtoFiles(user, ProtoFile.TYPE_SMOOTH, startTime,duration);
            detectFiles = ReportController.getProtoFiles(user, ProtoFile.TYPE_DETECT, startTime,duration);
        }else {
            files = ReportController.getProtoFilesForHistory(user, ProtoFile.TYPE_SMOOTH, code,duration);
            detectFiles = ReportController.getProtoFilesForHistory(user, ProtoFile.TYPE_DETECT, code,duration);
        }
        //创建qrs数据颗粒
        createQrsList(detectFiles);
        //创建原始数据颗粒
        createSections(files);
    }

    /**
     * Files that fail to parse are logged and skipped. Parts keep the list's order, and findRaws's
     * search assumes that order is ascending in time.
     */
    private void createSections(List<ProtoFile> list) {
        Log.i("chenzhiqian", "start createSections");

        if (list != null) {
            int size = list.size();
            //对每个ProtoBuf文件读取开始与结束时间，生成新的颗粒
            for (int i=0;i<size;i++) {
                ProtoFile file = list.get(i);
                SmoothedDataProto.SmoothedData smoothedData = ProtoBufUtil.revertSmoothProto(file.getFilePath());
                if (smoothedData == null){
                    CrLog.e("smoothed error ====> " + file.getFileName() + "  " + file.getReportCode());
                }else {
                    addPart(smoothedData.getStartTime(),smoothedData.getEndTime(),file);
                }
            }
        }

        Log.i("chenzhiqian", "end createSections");
    }


    private void addPart(long startTime,long endTime,ProtoFile file){
        ChEcgRawPart part = new ChEcgRawPart();

        part.setStartTime(startTime);
        part.setEndTime(endTime);
        part.setIsBlank(false);
        part.setFileName(file.getFileName());
        part.setFilePath(file.getFilePath());
        mPartList.add(part);
    }

    private void createQrsList(List<ProtoFile> list) {
        Log.i("chenzhiqian", "start createQrsList");
        mQrsList = new ArrayList<>();
        mDoubleClickList = new ArrayList<>();

        // A file that fails to parse contributes no beats and no double clicks.
        for (ProtoFile file : list){
            DetectDataProto.DetectData data = ProtoBufUtil.revertDetectProto(file.getFilePath());
            if (data == null){
                continue;
            }
            List<DetectDataProto.BeatData> beatDatas =  data.getDetectSetList();

            for (DetectDataProto.BeatData beatData:beatDatas){
                ChEcgQrsUiPart part = new ChEcgQrsUiPart();

                part.time = data.getStartTime() + beatData.getTime();
                // A beat 1000 ms after mStartTime gets pos 1000 × 250 / 1000 = 250.
                part.pos = Math.round((part.time - mStartTime)* ChEcgConfig.RATE /1000f);
                part.heartRate = beatData.getHeartRate();
                part.rrInterval = beatData.getRrInterval();
                part.beatType = beatData.getBeatType();
                mQrsList.add(part);
            }

            List<DetectDataProto.DoubleData> doubleDatas = data.getDoubleSetList();

            for (DetectDataProto.DoubleData doubleData : doubleDatas){
                // Stored as absolute times by adding the file's start time.
                mDoubleClickList.add(doubleData.getTime() + data.getStartTime());
            }

        }
        Log.i("chenzhiqian", "end createQrsList");
    }

    //获取时间范围内的原始数据
    public List<ChEcgRawUiPart> getData(long startTime, long stopTime) {
        return findRaws(startTime,stopTime);
    }

    //这个方法为了获取qrs的数据，所以使用qrslist来获取数据
    public List<ChEcgQrsUiPart> getQrsData(long startTime, long stopTime) {
        // Beats at 100, 500 and 900 ms with a 400–600 window: 100 is skipped as too early and 500
        // is added with pos 25. 900 is also added with pos 125, because the break tests the
        // previous beat's time and the last beat bypasses the stopTime check. The pos written here
        // replaces the value on the shared objects in mQrsList.
        List<ChEcgQrsUiPart> list = new ArrayList<>();

        for (int i = 0; i < mQrsList.size(); i++) {
            ChEcgQrsUiPart qrs =  mQrsList.get(i);

            int last;
            if (i == 0) {
                last = 0;
            } else {
                last = i - 1;
            }
            long lastTime = mQrsList.get(last).time;
            if (i == 0) {
                lastTime = qrs.time;
            }
            // The previous beat's time is tested, so the loop can still add one beat that lies
            // past stopTime before it stops.
            if (lastTime > stopTime) {  //当发现最前面的数据的时间，比截取的数据的结束时间还晚的时候，就可以跳出循环了
                break;
            }
            int next;
            if (i + 1 == mQrsList.size()) {
                next = i;
            } else {
                next = i + 1;
            }
            if (i + 1 == mQrsList.size()) {  //最后一个就是最后的数据
                if (mQrsList.get(i).time < startTime) {
                    continue;
                }
                qrs.pos = Math.round((qrs.time - startTime)* ChEcgConfig.RATE /1000f);
                list.add(qrs);
            } else if (mQrsList.get(next).time >= startTime && qrs.time >= startTime) {
                qrs.pos = Math.round((qrs.time - startTime)* ChEcgConfig.RATE /1000f);
                list.add(qrs);
            }
        }
        return list;
    }

    //这个方法为了获取双击的数据，所以使用mDoubleClickList来获取数据
    public List<ChEcgRecordPart> getDoubleClickList(long startTime, long stopTime) {
        List<ChEcgRecordPart> list = new ArrayList<>();

        for (int i = 0; i < mDoubleClickList.size(); i++) {
            ChEcgRecordPart record = new ChEcgRecordPart();
            // The early exit relies on double-click times being in ascending order.
            if (mDoubleClickList.get(i) > stopTime) {  //当发现最前面的数据的时间，比截取的数据的结束时间还晚的时候，就可以跳出循环了
                break;
            } else if (mDoubleClickList.get(i) >= startTime - 2){  //留出2毫秒的余量
                record.pos = Math.round((mDoubleClickList.get(i) - startTime)* ChEcgConfig.RATE /1000f);
                record.time = mDoubleClickList.get(i);
                list.add(record);
            }
        }
        return list;
    }

    /**
     * 这个方法用来寻找最适合的位置来进行数据查找，先用二分法找到第一个显示的分段，
     * 然后依次向后取分段直到覆盖结束时间
     *
     * @param bigStart 绘制数据的开始时间
     * @param bigStop  绘制数据的结束时间
     * @return 数据
     */
    private List<ChEcgRawUiPart> findRaws(long bigStart, long bigStop) {
        // Returns null, not an empty list, when no parts have been loaded.
        if (mPartList == null || mPartList.size() <= 0) {
            return null;
        }
        List<ChEcgRawUiPart> mUiParts = new ArrayList<>();  //最终的结果数组

        int center, down, high;

        down = 0;
        high = mPartList.size() - 1;
        center = (high + down) / 2;

        // Binary search over the parts for one whose range contains bigStart. When the loop ends,
        // center is where the forward scan begins.
        while (down < high) {
            ChEcgRawPart part = mPartList.get(center);  //获取中间数组，判定开始时间与结束时间

            if (bigStart >= part.getStartTime() && bigStart <= part.getEndTime()) {
                //如果大的开始时间在这个距离内
                break;
            } else if (bigStart > part.getEndTime()) {
                //在后半段数据中寻找
                down = center + 1;
                center = (high + down) / 2;
            } else {
                //在前半数据中寻找
                if (center >= part.getStartTime()) {
                    break;
                }
                high = center - 1;
                center = (down + high) / 2;
            }
        }
        // Scans forward from the found part, adding each part's clipped samples, and stops at the
        // first part that ends at or after bigStop.
        int last = center;
        for (int i=last;i<mPartList.size();i++) {
            ChEcgRawPart part = mPartList.get(i);
            ChEcgRawUiPart type = getUiPart(part,bigStart,bigStop);

            if (type !=null) {
                mUiParts.add(type);
            }
            if (bigStop <= part.getEndTime()){
                //那么，就不需要找了
                break;
            }
        }
        return mUiParts;
    }

    private ChEcgRawUiPart getUiPart(ChEcgRawPart part, long bigStart, long bigStop) {
        ChEcgRawUiPart uiPart = new ChEcgRawUiPart();
        // A miss in the cache parses the file from disk and caches the result.
        ChEcgProtobufData data = lruCache.getData(part.getFileName(),part.getFilePath());
        List<Pair<Integer,Integer>> rawList = data.getRawListPart(bigStart,bigStop);
        // getRawListPart as shown always returns a list, so parts with no samples in the window
        // still add an entry with an empty raws list.
        if (rawList == null) {
            return null;
        }
        uiPart.raws = rawList;
        return uiPart;
    }

    public void release() {
        // Does nothing if init was never called.
        if (lruCache != null){
            lruCache.release();
        }
    }
}
