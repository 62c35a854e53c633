package com.melnovio.cherohealth.consumer.utils;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherohealth.proto.SmoothedDataProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Cuts a time window out of locally stored ECG files, for report strips that cannot be
 * downloaded. The result has the layout of the server's files: one message whose startTime is
 * the window start and whose item times are offsets from it.
 */
public class EcgUtil {

    /**
     * The beats and double clicks of the detect files that fall in [startTime, endTime], as the
     * bytes of one DetectData. The header (device, sample rate, ids) comes from the first readable
     * file. Gives null when no file can be read.
     */
    public static byte[] detectFile(long startTime, long endTime, List<ProtoFile> files) {
        DetectDataProto.DetectData.Builder builder = null;
        for (ProtoFile file : sortByStart(files)) {
            DetectDataProto.DetectData data = ProtoBufUtil.revertDetectProto(file.getFilePath());
            if (data == null) {
                continue;
            }
            if (builder == null) {
                builder = data.toBuilder().clearDetectSet().clearDoubleSet()
                        .setStartTime(startTime).setEndTime(endTime);
            }
            long fileStart = data.getStartTime();
            for (DetectDataProto.BeatData beat : data.getDetectSetList()) {
                long time = fileStart + beat.getTime();
                if (time >= startTime && time <= endTime) {
                    builder.addDetectSet(beat.toBuilder().setTime((int) (time - startTime)));
                }
            }
            for (DetectDataProto.DoubleData click : data.getDoubleSetList()) {
                long time = fileStart + click.getTime();
                if (time >= startTime && time <= endTime) {
                    builder.addDoubleSet(click.toBuilder().setTime((int) (time - startTime)));
                }
            }
        }
        return builder == null ? null : builder.build().toByteArray();
    }

    /**
     * The smoothed samples of the files that fall in [startTime, endTime], as the bytes of one
     * SmoothedData. Each stored chunk is cut to the window and keeps its lost flag; a sample's
     * time is its chunk time plus its index times the sample interval (1000 / ecgFreqs ms, 4 ms
     * at 250 Hz). Gives null when no file can be read.
     */
    public static byte[] smoothedFile(long startTime, long endTime, List<ProtoFile> files) {
        SmoothedDataProto.SmoothedData.Builder builder = null;
        SmoothedDataProto.SmoothedSet.Builder set = SmoothedDataProto.SmoothedSet.newBuilder();
        long validTime = 0;
        for (ProtoFile file : sortByStart(files)) {
            SmoothedDataProto.SmoothedData data = ProtoBufUtil.revertSmoothProto(file.getFilePath());
            if (data == null) {
                continue;
            }
            if (builder == null) {
                builder = data.toBuilder().setStartTime(startTime).setEndTime(endTime);
            }
            float interval = data.getEcgFreqs() > 0 ? 1000f / data.getEcgFreqs() : 4f;
            long fileStart = data.getStartTime();
            for (SmoothedDataProto.EcgSmoothedRawData chunk : data.getSmoothedset().getV2DataList()) {
                long chunkStart = fileStart + chunk.getTime();
                SmoothedDataProto.EcgSmoothedRawData.Builder cut = null;
                for (int j = 0; j < chunk.getValueCount(); j++) {
                    long time = chunkStart + Math.round(interval * j);
                    if (time < startTime || time > endTime) {
                        continue;
                    }
                    if (cut == null) {
                        cut = SmoothedDataProto.EcgSmoothedRawData.newBuilder()
                                .setTime((int) (time - startTime))
                                .setIsLost(chunk.getIsLost());
                    }
                    cut.addValue(chunk.getValue(j));
                }
                if (cut != null) {
                    set.addV2Data(cut);
                    if (chunk.getIsLost() == 0) {
                        validTime += Math.round(cut.getValueCount() * interval);
                    }
                }
            }
        }
        if (builder == null) {
            return null;
        }
        builder.setSmoothedset(set.build());
        builder.setValidTime(validTime);
        return builder.build().toByteArray();
    }

    private static List<ProtoFile> sortByStart(List<ProtoFile> files) {
        List<ProtoFile> sorted = new ArrayList<>(files);
        Collections.sort(sorted, new Comparator<ProtoFile>() {
            @Override
            public int compare(ProtoFile a, ProtoFile b) {
                return Long.compare(a.getStartTime(), b.getStartTime());
            }
        });
        return sorted;
    }
}
