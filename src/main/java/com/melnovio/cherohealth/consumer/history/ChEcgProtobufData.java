/*
 * Parses one smoothed-data protobuf file once, at construction, into two parallel lists. One list
 * holds each kept segment's absolute start time and the other holds its sample values.
 * getRawListPart then clips these segments to a time window for drawing. It turns each sample's
 * time back into a sample offset from the window start.
 */
package com.melnovio.cherohealth.consumer.history;

import android.util.Pair;

import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.proto.SmoothedDataProto;

import java.util.ArrayList;
import java.util.List;

public class ChEcgProtobufData {
    private long startTime;
    private long stopTime;

    private ArrayList<Long> rawDataTimeList = new ArrayList<>();
    private ArrayList<List<Integer>> rawDataList = new ArrayList<>();


    public ChEcgProtobufData(String filePath) {
        // If parsing returns null, the object stays empty: both times stay 0 and getRawListPart
        // returns an empty list.
        SmoothedDataProto.SmoothedData data  = ProtoBufUtil.revertSmoothProto(filePath);
        if (data != null){
            startTime = data.getStartTime();
            stopTime = data.getEndTime();
            List<SmoothedDataProto.EcgSmoothedRawData> raws = data.getSmoothedset().getV2DataList();
            if (raws != null){
                int rawSize = raws.size();
                for (int i=0;i<rawSize;i++){
                    SmoothedDataProto.EcgSmoothedRawData raw = raws.get(i);
                    // Segments whose lost flag is non-zero are dropped. A kept segment's time is
                    // an offset, so the file start is added to make it absolute.
                    if (raw.getIsLost() == 0){
                        rawDataTimeList.add(data.getStartTime() + raw.getTime());
                        rawDataList.add(raw.getValueList());
                    }
                }
            }
        }
    }

    /**
     * 获取一段范围的原始图数据
     * @param beginTime
     * @param endTime
     * @return pair-first 偏移量， pair-second 图的缩小Y值
     */
    public List<Pair<Integer,Integer>> getRawListPart(long beginTime, long endTime) {
        List<Pair<Integer,Integer>> simpleList = new ArrayList<>();
        for (int i = 0; i < rawDataTimeList.size(); i++) {
            long current = rawDataTimeList.get(i);   //每段数据开始的时间
            List<Integer> currentList = rawDataList.get(i);
            // A segment of 500 samples spans 500 × 4.0 = 2000 ms past its start.
            long current_end = current + Math.round(currentList.size()* ChEcgConfig.INTERVAL);   //每段数据结束的时间

            // Stopping here relies on segments being stored in ascending start-time order.
            if (current > endTime) {
                break;
            }

            if (current_end >= beginTime) {
                //该段数据与范围有交集
                for (int j = 0; j < currentList.size(); j++) {
                    long rawtime = current + Math.round(j* ChEcgConfig.INTERVAL);

                    if (rawtime >= beginTime && rawtime <= endTime) {
                        // A sample 8 ms after beginTime gives x = 8 / 4.0 = 2.
                        int x = Math.round((rawtime - beginTime) / ChEcgConfig.INTERVAL);
                        simpleList.add(new Pair<>(x, currentList.get(j)));
                    }
                }
            }
        }
        return simpleList;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public int getMaxSize(){
        // Fixed weight used by the LRU cache to size every entry, whatever the file holds.
        return 720000;
    }


}
