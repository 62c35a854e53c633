/*
 * Packs filtered ECG samples into a SmoothedData protobuf. Samples are grouped into chunks of at
 * most 250 values that share one lost-or-received flag and a start offset, and the chunks gather
 * in a SmoothedSet. setRawData fills the header on the first batch through setTime, opens a new
 * chunk when the lost flag changes or the chunk is full, and sums the valid time between batches.
 * A save closes the open chunk, attaches the set, writes the file and record, and clears both
 * builders.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.SmoothedDataProto.EcgSmoothedRawData;
import com.melnovio.cherohealth.proto.SmoothedDataProto.SmoothedData;
import com.melnovio.cherohealth.proto.SmoothedDataProto.SmoothedSet;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.valrovio.commonlib.utils.Settings;

public class ECGSmoothedDataController extends BaseController{

    private String cid = null;

    private String idKey;

    private String userInfoId;

    private int productID;

    private SmoothedData.Builder smoothBuild;

    private SmoothedSet.Builder ecgSmoothedSetBuild;

    /**
     * The chunk still being filled. It is null before the first batch and after each save, which
     * forces a new chunk on the next batch.
     */
    private EcgSmoothedRawData.Builder currentChunk;

    /**
     * Time of the previous batch, whether lost or not; 0 until the first batch arrives.
     */
    private long lastTime;

    public ECGSmoothedDataController(String sn,int productID,String userInfoId) {
        smoothBuild = SmoothedData.newBuilder();
        ecgSmoothedSetBuild = SmoothedSet.newBuilder();
        this.idKey = sn;
        this.productID = productID;
        this.userInfoId = userInfoId;
    }

    public long getStartTime(){
        return smoothBuild.getStartTime();
    }

    public void setRawData(ChEcgSmoothedData org){
        setTime(org.time);
        int isLost = org.isLost ? 1 : 0;
        // A new chunk starts on the first batch or when the lost flag flips, so no chunk mixes
        // lost and received samples.
        boolean flag = currentChunk == null || currentChunk.getIsLost() != isLost;
        if (flag) {
            if (currentChunk != null) {
                ecgSmoothedSetBuild.addV2Data(currentChunk);
            }
            currentChunk = EcgSmoothedRawData.newBuilder();
            currentChunk.setTime((int) (org.time - smoothBuild.getStartTime()));
            currentChunk.setIsLost(isLost);
        }
        {
            if (!org.isLost) {
                // Valid time grows by the gap before each received batch, even when the batch
                // before it was lost. For example, a previous batch at 1000 and this one at 1040
                // add 40. The first batch adds nothing.
                if (lastTime != 0) {
                    smoothBuild.setValidTime(smoothBuild.getValidTime() + org.time - lastTime);
                }
            }
            lastTime = org.time;
        }
        // chunks of 250 samples, each sample 4 ms after the previous one
        for (int i = 0; i < org.values.length; i++) {
            if (currentChunk.getValueCount() >= 250) {
                ecgSmoothedSetBuild.addV2Data(currentChunk);
                currentChunk = EcgSmoothedRawData.newBuilder();
                // The new chunk's offset is the batch offset plus 4 per sample of this batch
                // already placed. For example, a chunk holding 200 values and a batch at offset
                // 1000 fill it at i = 0..49, then split at i = 50 with offset 1200.
                currentChunk.setTime((int) (org.time - smoothBuild.getStartTime() + Math.round(i * 4)));
                currentChunk.setIsLost(isLost);
            }
            currentChunk.addValue(org.values[i]);
        }
    }

    private void setTime(long time){
        if(smoothBuild.getStartTime() == 0){
            smoothBuild.setStartTime(time);
            smoothBuild.setFlag(60652);
            smoothBuild.setChecksum(2);
            smoothBuild.setVendor("Altelio");
            smoothBuild.setProduct(productID);
            smoothBuild.setSn(idKey);
            // The 250 here agrees with the 4 ms sample step used for the chunk offsets.
            smoothBuild.setEcgFreqs(250);
            smoothBuild.setLeads(1);
            if(cid == null){
                cid = time+smoothBuild.getSn();
            }
            smoothBuild.setCid(cid);
            smoothBuild.setFid("SmoothData"+smoothBuild.getCid());
            smoothBuild.setEncrypt(0);
        }
        smoothBuild.setEndTime(time);
    }

    public void saveDataForLong(String uuid) {
        String code = ReportController.getReportCode(true, smoothBuild.getStartTime());
        // The open chunk joins the set only here or when a new chunk replaces it, so without this
        // step the last chunk would not reach the file.
        if (null != currentChunk) {
            ecgSmoothedSetBuild.addV2Data(currentChunk);
            currentChunk = null;
        }
        // The set is attached only at save time, so the SmoothedData builder holds no samples
        // until a save.
        smoothBuild.setSmoothedset(ecgSmoothedSetBuild.build());
        saveDataToFile((smoothBuild).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid,code);
        smoothBuild.clear();
        ecgSmoothedSetBuild.clear();
    }

    public void saveDataForShort(String uuid,String code) {
        if (null != currentChunk) {
            ecgSmoothedSetBuild.addV2Data(currentChunk);
            currentChunk = null;
        }
        smoothBuild.setSmoothedset(ecgSmoothedSetBuild.build());
        saveDataToFile((smoothBuild).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid,code);
        smoothBuild.clear();
        ecgSmoothedSetBuild.clear();
    }

    public void saveFileToDb(String uuid,String code) {
        ProtoFile protoFile = new ProtoFile();
        protoFile.setData1(getShortLongType(code));
        protoFile.setReportCode(code);
        protoFile.setRoleId(userInfoId);
        protoFile.setStartTime(smoothBuild.getStartTime());
        protoFile.setEndTime(smoothBuild.getEndTime());
        protoFile.setReportFlag(0);
        protoFile.setFileName(uuid);
        protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + uuid);
        protoFile.setUploadState(0);
        protoFile.setType(ProtoFile.TYPE_SMOOTH);
        protoFile.save();
    }

}
