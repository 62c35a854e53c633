/*
 * Shows one row per abnormal ECG event of a report, each with a label, a start time and a static
 * chart covering 5 s before to 3 s after the event. Rows come from a map of disease type to
 * events: in level 0 each key is one row showing its first event, otherwise the rows are the
 * events of the first key. On bind, cached smoothed-trace and beat-detection files are drawn at
 * once, and missing ones are downloaded; the holder's download callback draws them only if it
 * still shows that row. When canDownFlag marks data as expired, a notice replaces the chart, and
 * abnormalCount tracks how many rows have finished.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.EffectiveDiseaseListDetailBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.QrsBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.OnRecyclerviewItemClickListener;
import com.melnovio.cherohealth.consumer.listener.JsDownloadListener;
import com.melnovio.cherohealth.consumer.okhttp.DownloadUtils2;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherohealth.proto.SmoothedDataProto;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ReportDetailAbnormalEcgSegmentsListAdapter extends RecyclerView.Adapter<ReportDetailAbnormalEcgSegmentsListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private Map<String, List<EffectiveDiseaseListDetailBean>> diseaseMap;
    private String reportId;
    private long startTime;
    /**
     * 0 lets missing files be downloaded; 1 and 2 show an expired-data notice instead of the
     * smoothed chart and skip the beat download.
     */
    private int canDownFlag;
    /**
     * 0 makes one row per map key; any other value lists the events under the first key.
     */
    private int level = 0;
    private int abnormalCount = 0;
    /**
     * Rows already counted in abnormalCount; Set.add returns false for a row seen before, which
     * keeps a rebound row from counting twice.
     */
    private final Set<Integer> loadedPositions = new HashSet<>();

    @Override
    public void onClick(View v) {
        // The tag is the adapter position stored in onBindViewHolder, so the listener gets the row
        // index of the tapped item view.
        if (mOnRecyclerviewItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnRecyclerviewItemClickListener.onItemClickListener(v, (int) v.getTag());
        }

    }

    /**
     * Removes, from the caller's own map, every type whose first event has validity "2", so
     * dropped types get no row. Each list must hold at least one event, since get(0) is read
     * without a check.
     */
    public ReportDetailAbnormalEcgSegmentsListAdapter(Context context, Map<String, List<EffectiveDiseaseListDetailBean>> diseaseMap,
                                                      long startTime, int level, String reportId, int canDownFlag) {
        this.context = context;
        Iterator<Map.Entry<String, List<EffectiveDiseaseListDetailBean>>> it = diseaseMap.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<String, List<EffectiveDiseaseListDetailBean>> entry = it.next();
            if(entry.getValue().get(0).getDiseaseValidity().equals("2"))//删除无效数据
                it.remove();
        }

        this.diseaseMap = diseaseMap;
        this.reportId = reportId;
        this.startTime = startTime;
        this.level = level;
        this.canDownFlag = canDownFlag;
    }

    /**
     * abnormalCount goes up on a bindSmoothData call or an expired-data bind for a row not yet
     * counted. It counts distinct rows, so a rebound row does not count again.
     */
    public boolean isAbnormalLoadFlag(){
        // Only smoothed-data binds and expired notices count; beat-detection binds never do, so
        // this turns true once each row has its trace or its notice.
        return abnormalCount == getItemCount();
    }

    /**
     * Each holder is also the download listener for its own row; only the onFinishDownload
     * overload that carries chart, position and type does any work.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements JsDownloadListener {
        /**
         * Row this holder was last bound to, -1 before the first bind; download callbacks compare
         * against it to drop results for a row the holder no longer shows.
         */
        public int position = -1;
        TextView name;
        TextView time;
        TextView zy;
        ChStaticRawView lineChart;
        /**
         * Visible chart window in epoch milliseconds, reset on each bind.
         */
        Long showStartTime;
        Long showEndTime;
        LinearLayout ll_abnormal_ecg;
        ImageView iv_abnormal_ecg;
        TextView tv_abnormal_ecg;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_report_detail_abnormal_ecg_segments_name);
            time = view.findViewById(R.id.item_report_detail_abnormal_ecg_segments_time);
            zy = view.findViewById(R.id.item_report_detail_abnormal_ecg_segments_zy);
            lineChart = view.findViewById(R.id.item_report_detail_abnormal_ecg_segments_line_chart);
            ll_abnormal_ecg = view.findViewById(R.id.ll_abnormal_ecg);
            iv_abnormal_ecg = view.findViewById(R.id.iv_abnormal_ecg);
            tv_abnormal_ecg = view.findViewById(R.id.tv_abnormal_ecg);
        }

        @Override
        public void onStartDownload() {
        }

        @Override
        public void downloadFileList(List<FileDownLoadBean> list) {

        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onFinishDownload(String path) {
        }

        @Override
        public void onFinishDownload(ChStaticRawView lineChart, int position, int type) {
            // type 0 is the smoothed trace and type 1 the beat data, matching the type given to
            // downloadFile. Example: a holder starts a download for row 3 and is then rebound to
            // row 7; the callback still carries 3, so it returns without drawing.
            if (type == 0) {
                //初始化静态图
                if(position != this.position)
                    return;

                bindSmoothData(lineChart, position, showStartTime, showEndTime);
            }else if (type == 1){
                if(position != this.position)
                    return;

                bindDetectData(lineChart, position, showStartTime, showEndTime);
            }

        }

        @Override
        public void onFail(String errorInfo) {
        }
    }

    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without a parent view; the adapter is set as each item's click listener so
        // onClick can read the row tag.
        View view = View.inflate(parent.getContext(), R.layout.item_report_detail_abnormal_ecg_segments, null);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);//添加点击监听
        return holder;
    }

    public void setOnItemClickListener(OnRecyclerviewItemClickListener listener) {
        this.mOnRecyclerviewItemClickListener = listener;
    }

    /**
     * Progress and completion go to viewHolder; pos and type come back in onFinishDownload to pick
     * the row and the parser.
     */
    public void downloadFile(final String url, final String fileName, final ViewHolder viewHolder, int pos, int type) {
        DownloadUtils2 downloadUtils = new DownloadUtils2(Constants.BASE_URL_REPORT, viewHolder);
        downloadUtils.download2(url, fileName, viewHolder.lineChart, pos, type);
    }


    /**
     * Maps a row to its event: level 0 walks the keys to the position-th one and takes its first
     * event, other levels index the first key's list. Example: keys A, B, C and position 2 give
     * C's first event. Key order is the map's iteration order, which getItemCount shares; in level
     * 0 a position past the last key returns null.
     */
    private EffectiveDiseaseListDetailBean diseaseBeanAtPosition(int position){
        EffectiveDiseaseListDetailBean info = null;
        if (level == 0) {
            int tempPost = 0;
            for (String key : diseaseMap.keySet()) {
                if (tempPost != position) {
                    tempPost++;
                } else {
                    info = diseaseMap.get(key).get(0);
                    break;
                }
            }
        } else {
            for (String key : diseaseMap.keySet()) {
                info = diseaseMap.get(key).get(position);
                break;
            }
        }
        return info;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        EffectiveDiseaseListDetailBean info = diseaseBeanAtPosition(position);

        // The count comes from looking up the event's own disease type, so this relies on each key
        // equalling its events' disease type.
        if (level == 0) {
            List<EffectiveDiseaseListDetailBean> diseaseLists = diseaseMap.get(info.getDiseaseType());
            holder.name.setText(info.getDiseaseName() + "-包含" + diseaseLists.size() + "个片段");
        }

        // The label shows the window start, 5 s before the event: an event at 10:00:05 shows
        // 10:00:00.
        Date date = new Date(Long.parseLong(info.getDiseaseTime()) - 5 * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        // The window runs from 5 s before to 3 s after the event, e.g. diseaseTime 100000 gives
        // 95000 to 103000. It is set before any download starts, so the callback reads this row's
        // window.
        holder.showStartTime = Long.parseLong(info.getDiseaseTime()) - 5 * 1000;
        holder.showEndTime = Long.parseLong(info.getDiseaseTime()) + 3 * 1000;

        holder.time.setText(sdf.format(date));
        holder.zy.setText("25mm/s");


        // Both the tag and holder.position are rewritten on every bind, since recycled holders
        // keep values from earlier rows.
        holder.itemView.setTag(position);//为item设置Tag来获取相关数据
        holder.position = position;

        // The cache file name is the event id with '/' replaced by '_', joined to the reportId, so
        // each event of each report has its own file.
        String smoothDataFilepath = Settings.DATA_FILE_PATH + "/" + info.getId().replace('/', '_') + "_" + reportId;
        File file1 = new File(smoothDataFilepath);
        if(!file1.exists()){
            try {

                // Any exception here, such as a non-numeric diseaseTime, is swallowed and the row
                // stays without a chart; flag values other than 0, 1 and 2 do nothing.
                switch (canDownFlag){
                    case 0:
                        holder.ll_abnormal_ecg.setVisibility(View.GONE);
                        //下载数据文件
                        long atTime = Long.parseLong(info.getDiseaseTime());
                        // Asks for 6 s before to 8 s after the event, wider than the 5 s / 3 s
                        // window drawn; an event at 100000 asks for 94000 to 108000.
                        String url = "/oss/disease/smoothed?" + "reportId=" + reportId + "&" + "startTime=" + String.valueOf(atTime - 6 * 1000) + "&" + "endTime=" + String.valueOf(atTime + 8 * 1000);
                        downloadFile(url, smoothDataFilepath, holder, position, 0);
                        break;
                    case 1://付费过期 数据被删除

                        // Expired rows count as finished, since no trace will arrive for them.
                        if (loadedPositions.add(position)) abnormalCount++;
                        holder.lineChart.setVisibility(View.GONE);
                        holder.ll_abnormal_ecg.setVisibility(View.VISIBLE);
                        holder.iv_abnormal_ecg.setImageResource(R.mipmap.data_over_small);
                        holder.tv_abnormal_ecg.setText(MyApplication.getInstance().getString(R.string.past_due_tip_1));
                        break;
                    case 2://付费过期 云报告过期

                        if (loadedPositions.add(position)) abnormalCount++;
                        holder.lineChart.setVisibility(View.GONE);
                        holder.ll_abnormal_ecg.setVisibility(View.VISIBLE);
                        holder.iv_abnormal_ecg.setImageResource(R.mipmap.cloud_over_small);
                        holder.tv_abnormal_ecg.setText(MyApplication.getInstance().getString(R.string.past_due_tip_2));
                        break;
                }
            }catch (Exception e){
            }
        }else {
            // A cached file is drawn right away, with no download.
            bindSmoothData(holder.lineChart, position, holder.showStartTime, holder.showEndTime);
        }
        String detectDataFilepath = Settings.QRS_PATH + "/" + info.getId().replace('/', '_') + "_" + reportId;
        File file2 = new File(detectDataFilepath);
        if(!file2.exists()){
            try {
                switch (canDownFlag){
                    case 0:
                        long atTime = Long.parseLong(info.getDiseaseTime());
                        // Beat data reaches back 11 s, further than the smoothed trace's 6 s; an
                        // event at 100000 asks for 89000 to 108000.
                        String url = "/oss/disease/detect?" + "reportId=" + reportId + "&" + "startTime=" + String.valueOf(atTime - 11 * 1000) + "&" + "endTime=" + String.valueOf(atTime + 8 * 1000);
                        downloadFile(url, detectDataFilepath, holder, position, 1);
                        break;
                    // Expired reports fetch no beat data; the notice set above already fills the
                    // row.
                    case 1://付费过期 数据被删除
                        break;
                    case 2://付费过期 云报告过期
                        break;
                }
            }catch (Exception e){
            }
        }else {
            bindDetectData(holder.lineChart, position, holder.showStartTime, holder.showEndTime);
        }
    }

    /**
     * Counts the row, reads the cached smoothed file for this row's event, turns it into timed
     * points and hands them to the chart with the visible window. The path is built from the same
     * id and reportId as in onBindViewHolder.
     */
    private void bindSmoothData(ChStaticRawView chStaticRawView, int position, long from, long to) {
        if (loadedPositions.add(position)) abnormalCount++;

        EffectiveDiseaseListDetailBean info = diseaseBeanAtPosition(position);

        String fileName = info.getId().replace('/', '_');
        String name1 = fileName + "_" + reportId;
        String filepath = Settings.DATA_FILE_PATH + "/" + name1.replace('/', '_');
        SmoothedDataProto.SmoothedData smoothedData = ProtoBufUtil.revertSmoothProtoForPath(filepath);
        List<Pair<Long, Float>> list = new ArrayList<>();
        parseSmoothDataWithTime(smoothedData, list);
        if (chStaticRawView != null) {
            chStaticRawView.setData(list, from, to);
        }

    }

    /**
     * Turns each detected beat in the cached file into a QrsBean whose time is the file's start
     * time plus the beat's offset; when ProtoBufUtil returns null, the chart gets no beat data.
     */
    private void bindDetectData(ChStaticRawView chStaticRawView, int position, long from, long to) {
        EffectiveDiseaseListDetailBean info = diseaseBeanAtPosition(position);

        String fileName = info.getId().replace('/', '_');
        String name1 = fileName + "_" + reportId;
        String filepath = Settings.QRS_PATH + "/" + name1.replace('/', '_');
        DetectDataProto.DetectData detectData = ProtoBufUtil.revertDetectProtoForPath(filepath);
        if(detectData != null) {
            List<QrsBean> qrsBeans = new ArrayList<>();
            int count = detectData.getDetectSetList().size();
            for (int i = 0; i < count; ++i) {
                QrsBean qrsBean = new QrsBean();
                qrsBean.setBeatType(detectData.getDetectSet(i).getBeatType());
                qrsBean.setDiseaseTime(detectData.getStartTime() + detectData.getDetectSet(i).getTime());
                qrsBean.setHeartRate(detectData.getDetectSet(i).getHeartRate());
                qrsBean.setQrsDelay(detectData.getDetectSet(i).getQrsDelay());
                qrsBean.setRrInterval(detectData.getDetectSet(i).getRrInterval());
                qrsBean.setDiseases(detectData.getDetectSet(i).getAbnormalbeatList());
                qrsBeans.add(qrsBean);
            }
            if (chStaticRawView != null) {
                chStaticRawView.setQrsData(qrsBeans);
            }
        }
    }

    /**
     * Flattens each chunk of smoothed samples into (time, value) pairs: a chunk starts at file
     * start plus chunk offset, and sample x sits round(4.0 * x) ms after that. Example: file start
     * 95000, chunk offset 1000 and x = 3 give 96012. Null data adds nothing.
     */
    private void parseSmoothDataWithTime(SmoothedDataProto.SmoothedData data, List<Pair<Long, Float>> list) {
        if (data != null) {
            int count = data.getSmoothedset().getV2DataCount();
            for (int n = 0; n < count; ++n) {
                SmoothedDataProto.EcgSmoothedRawData currentData = data.getSmoothedset().getV2Data(n);
                int currentV2Count = currentData.getValueCount();

                long beginTime = data.getStartTime() + currentData.getTime();
                for (int x = 0; x < currentV2Count; ++x) {
                    // 平滑数据点与点之间的时间间隔
                    float timeInterval = 4.0f;
                    long saveTime = Math.round(timeInterval * x) + beginTime;

                    // 计算(v2Data)实际信号值
                    float value = 0.002288f * currentData.getValueList().get(x);

                    list.add(new Pair<>(saveTime, value));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Level 0 has one row per remaining type; values().size() equals the number of keys.
        if (level == 0) {
            return diseaseMap.values().size();
        }

        // Other levels return the first key's event count, and an empty map gives 0.
        for (String key : diseaseMap.keySet()) {
            return diseaseMap.get(key).size();
        }

        return 0;
    }

    /**
     * Pins ResponseBean's content type to a list of QrsBean; getContent only delegates to the
     * parent.
     */
    public class RrResponseBean extends ResponseBean<List<QrsBean>> {
        @Override
        public List<QrsBean> getContent() {
            return super.getContent();
        }
    }

}
