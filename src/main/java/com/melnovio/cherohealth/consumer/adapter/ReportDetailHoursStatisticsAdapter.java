/*
 * Shows one report's statistics as a list: position 0 is a heart-rate chart, and each later
 * position is a collapsible row for one hour. The constructor turns each bracketed,
 * comma-separated string from the bean into a parallel array, where element i belongs to the row
 * at position i + 1. onBindViewHolder reads every array at index position - 1 and keeps each row's
 * expanded state in isShow, which the row's click listener also flips. Binding the chart row
 * builds a new CrHRChartWrapper, and isHRChartLoadFlag asks that latest wrapper whether it has
 * loaded.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.views.ecgraw.CrHRChartWrapper;
import com.valrovio.commonlib.utils.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions run from 0 to time.length. getItemViewType gives type 0 only to position 0 and
 * type 1 to every other position, and onCreateViewHolder picks the layout and holder from that
 * type.
 */
public class ReportDetailHoursStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null when the constructor gets a null bean. In that case initHouRateChart returns
     * early and the chart row stays empty.
     */
    private ReportDetailBean bean;
    /**
     * Used to build the chart wrapper and to read the stored access token.
     */
    private Activity activity;
    /**
     * Total valid time as text. It is parsed as a number and used as the divisor for each hour's
     * valid-time share.
     */
    private String allValidTime;

    /**
     * Each array may be null when its bean getter returns null, and the arrays may differ in
     * length. For that reason each field is bound under its own null and length check.
     */
    private String [] time, timeValid, heartBeatList, heartRateAverage, heartRateHigh, heartRateLow,
        diseaseRapid, diseaseBradycardia, diseaseArrhythmia, diseaseLong, diseaseArrest, diseaseEscapebeat,
        diseaseAfib, diseaseAf, diseaseSves,diseaseSvesSingle, diseaseSvesPaired, diseaseSvesBigeminy,
        diseaseSvesTrigeminy, diseaseSt, diseaseVpb,diseaseVpbSingle, diseaseVpbPaired, diseaseVpbBigeminy,
        diseaseVpbTrigeminy, diseaseVt;  //每个小时的统计数据

    /**
     * The array has time.length + 1 entries, so it is indexed by adapter position rather than by
     * hour. Hourly rows read entries 1 to time.length. It is still null when time is null, but
     * then only position 0 exists.
     */
    private boolean[] isShow; //表示箭头的状态
    /**
     * Replaced on every bind of the chart row, so isHRChartLoadFlag always reports on the most
     * recently created chart.
     */
    private CrHRChartWrapper mHeartRateChart;
    private int canDownFlag= 0;//心率图的数据状态标志，默认0

    public ReportDetailHoursStatisticsAdapter(Activity activity, ReportDetailBean bean, int canDownFlag){
        this.activity = activity;

        // A null bean returns before any array is set. getItemCount then reports 1, the chart row
        // alone.
        if(bean == null) {
            return;
        }
        // Kept as text and parsed again with CommonUtils.parseFloat each time a row is bound.
        allValidTime = bean.getValidTime();
        this.bean = bean;
        time = getResultStr(bean.getDiseaseTime());

        // If fetching or parsing the valid-time string throws, every hour gets "0", so its share
        // is shown as 0.00.
        try {
            timeValid = getResultStr(bean.getDiseaseTimeValid());
        }catch (Exception e) {
            timeValid = new String[time.length];
            for (int i = 0; i < time.length; i++) {
                timeValid[i] = "0";
            }
        }
        this.canDownFlag = canDownFlag;
        heartBeatList = getResultStr(bean.getDiseaseHeartBeat());
        heartRateAverage = getResultStr(bean.getDiseaseHeartRateAverage());
        heartRateHigh = getResultStr(bean.getDiseaseHeartRateHigh());
        heartRateLow = getResultStr(bean.getDiseaseHeartRateLow());
        diseaseRapid = getResultStr(bean.getDiseaseRapid());
        diseaseBradycardia = getResultStr(bean.getDiseaseBradycardia());
        diseaseArrhythmia = getResultStr(bean.getDiseaseArrhythmia());
        diseaseLong = getResultStr(bean.getDiseaseLong());
        diseaseArrest = getResultStr(bean.getDiseaseArrest());
        diseaseEscapebeat = getResultStr(bean.getDiseaseEscapeBeat());
        diseaseAfib = getResultStr(bean.getDiseaseAfib());
        diseaseAf = getResultStr(bean.getDiseaseAf());
        diseaseSves = getResultStr(bean.getDiseaseSves());
        diseaseSvesSingle = getResultStr(bean.getDiseaseSvesSingle());

        diseaseSvesPaired = getResultStr(bean.getDiseaseSvesPaired());
        diseaseSvesBigeminy = getResultStr(bean.getDiseaseSvesBigeminy());
        diseaseSvesTrigeminy = getResultStr(bean.getDiseaseSvesTrigeminy());
        diseaseSt = getResultStr(bean.getDiseaseSt());
        diseaseVpb = getResultStr(bean.getDiseaseVpb());
        diseaseVpbSingle = getResultStr(bean.getDiseaseVpbSingle());
        diseaseVpbPaired= getResultStr(bean.getDiseaseVpbPaired());
        diseaseVpbBigeminy = getResultStr(bean.getDiseaseVpbBigeminy());
        diseaseVpbTrigeminy = getResultStr(bean.getDiseaseVpbTrigeminy());
        diseaseVt = getResultStr(bean.getDiseaseVt());

        // All entries start collapsed. Position 0 is reserved for the chart and is never read by
        // hourly rows.
        if(time != null){
            isShow = new boolean[time.length + 1];//第一个是表示心率图的开关  从0开始
            for (int i = 0; i < time.length + 1; i++){
                isShow[i] = false;
            }
        }
    }


    /**
     * Strips all double quotes and square brackets, then splits on commas. For example, the text
     * ["01:00", "02:00"] becomes {"01:00", " 02:00"}, which is why callers trim each element. A
     * null input gives a null array. String.split drops trailing empty elements, so an input
     * ending in a comma yields a shorter array.
     */
    private String [] getResultStr(String detail) {
        String [] resultStr = null;
        if(detail == null) {
            return resultStr;
        }
        detail = detail.replace("\"", "");
        detail = detail.replaceAll("\\[", "");
        detail = detail.replaceAll("\\]", "");
        return detail.split("\\,");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 0 and 1 are produced by getItemViewType, so one case always assigns the
        // holder.
        RecyclerView.ViewHolder mViewHolder = null;
        View mView;
        switch (viewType) {
            case 0:
                mView = View.inflate(parent.getContext(), R.layout.item_report_detail_hours_statistics_chart, null);
                mViewHolder = new ChartViewHolder(mView);
                break;
            case 1:
                mView = View.inflate(parent.getContext(), R.layout.item_report_detail_hours_statistics, null);
                mViewHolder = new ViewHolder(mView);
                break;
        }
        return mViewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Position 0 is the chart. Every other position p shows the hour at array index p - 1.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: //心率折线图
                final ChartViewHolder mChartViewHolder = (ChartViewHolder)holder;
                initHouRateChart(mChartViewHolder,activity,bean);
                break;
            case 1: //24小时的统计数据
                final ViewHolder viewHolder = (ViewHolder) holder;
                // The check length > position - 1 keeps index position - 1 inside the array. When
                // it fails, the view keeps whatever text it already had.
                if(time != null && time.length > position - 1){
                    viewHolder.time.setText(time != null ? time[position-1].trim() : "");
                }
                if (timeValid != null && timeValid.length > position - 1) {
                    // If the value contains a decimal point after its first character, only the
                    // digits before the point are parsed with Long.valueOf. Otherwise the whole
                    // string goes to CommonUtils.parseLong. For example, "1800.7" gives 1800, so
                    // the fraction is dropped.
                    float timeHour = timeValid[position-1].trim().indexOf(".") > 0 ? Long.valueOf(timeValid[position-1].trim().substring(0, timeValid[position-1].trim().indexOf("."))) : CommonUtils.parseLong(timeValid[position-1].trim());
                    float allTime = CommonUtils.parseFloat(allValidTime);
                    // A total of zero or below gives a share of 0 instead of dividing by it.
                    float bi = allTime > 0 ? timeHour / allTime : 0;
                    float resultHour = bi * 100;

                    // The pattern shows at least one integer digit and two decimals. For example,
                    // 1800 out of 7200 gives 0.25, then 25, shown as "25.00"; a share of 0.005
                    // shows as "0.50".
                    DecimalFormat df = new DecimalFormat("##0.00");
                    String formatTime = df.format(resultHour);
                    viewHolder.timeValid.setText(String.valueOf(formatTime));
                }
                if(heartBeatList != null && heartBeatList.length > position - 1){
                    viewHolder.heartBeat.setText(heartBeatList != null ? heartBeatList[position-1].trim() : "");
                }
                if (heartRateAverage != null && heartRateAverage.length > position - 1) {
                    viewHolder.heartRateAverage.setText(heartRateAverage != null ? heartRateAverage[position-1].trim() : "");
                }
                if (heartRateHigh != null && heartRateHigh.length > position - 1) {
                    String hrHigh = heartRateHigh != null ? heartRateHigh[position-1].trim() : "";
                    // The loop runs at most twice. A negative number such as "-3" is replaced by
                    // "-". Parsing "-" on the next pass throws, which ends the loop. A
                    // non-negative number or any non-numeric text breaks out at once and is shown
                    // unchanged.
                    do {
                        //最大值为负数时显示“-”
                        try {
                            int maxValue = Integer.valueOf(hrHigh);

                            if(maxValue < 0){
                                hrHigh = "-";
                            }else {
                                break;
                            }
                        }catch (Exception e) {
                            break;
                        }
                    }while (true);
                    viewHolder.heartRateHigh.setText(hrHigh);

                }
               if (heartRateLow != null && heartRateLow.length > position - 1) {
                   String hrLow = heartRateLow != null ? heartRateLow[position-1].trim() : "";
                   // Same two-pass loop as for the high value, but values above 10000 are also
                   // replaced. For example, "65535" and "-1" both show "-", while "48" shows "48".
                   do {
                       //最小值大于10000或为负数时显示“-”
                       try {
                           int minValue = Integer.valueOf(hrLow);
                           if(minValue > 10000){
                               hrLow = "-";
                           }else if(minValue < 0) {
                               hrLow = "-";
                           }else {
                               break;
                           }
                       }catch (Exception e) {
                           break;
                       }
                   }while (true);
                   viewHolder.heartRateLow.setText(hrLow);

               }

                if (diseaseRapid != null && diseaseRapid.length > position - 1) {
                    viewHolder.diseaseRapid.setText(diseaseRapid != null ? diseaseRapid[position-1].trim() : "");
                }
                if (diseaseBradycardia != null && diseaseBradycardia.length > position - 1) {
                    viewHolder.diseaseBradycardia.setText(diseaseBradycardia != null ? diseaseBradycardia[position-1].trim() : "");
                }
                if (diseaseArrhythmia != null && diseaseArrhythmia.length > position - 1) {
                    viewHolder.diseaseArrhythmia.setText(diseaseArrhythmia != null ? diseaseArrhythmia[position-1].trim() : "");
                }
                if (diseaseLong != null && diseaseLong.length > position - 1) {
                    viewHolder.diseaseLong.setText(diseaseLong != null ? diseaseLong[position-1].trim() : "");
                }
                if (diseaseArrest != null && diseaseArrest.length > position - 1) {
                    viewHolder.diseaseArrest.setText(diseaseArrest != null ? diseaseArrest[position-1].trim() : "");
                }
                if (diseaseEscapebeat != null && diseaseEscapebeat.length > position - 1) {
                    viewHolder.diseaseEscapeBeat.setText(diseaseEscapebeat != null ? diseaseEscapebeat[position-1].trim() : "");
                }
                if (diseaseAfib != null && diseaseAfib.length > position - 1) {
                    viewHolder.diseaseAfib.setText(diseaseAfib != null ? diseaseAfib[position-1].trim() : "");
                }
                if (diseaseAf != null && diseaseAf.length > position - 1) {
                    viewHolder.diseaseAf.setText(diseaseAf != null ? diseaseAf[position-1].trim() : "");
                }
                if (diseaseSves != null && diseaseSves.length > position - 1) {
                    viewHolder.diseaseSves.setText(diseaseSves != null ? diseaseSves[position-1].trim() : "");
                }

                if (diseaseSvesSingle != null && diseaseSvesSingle.length > position - 1) {
                    // Unlike most fields, a missing array, an out-of-range index or a blank entry
                    // shows "0" here rather than leaving the text unset.
                    if (diseaseSvesSingle.length < position || diseaseSvesSingle[position-1].trim().equals("")) {
                        viewHolder.diseaseSvesSingle.setText("0");
                    } else {
                        viewHolder.diseaseSvesSingle.setText(diseaseSvesSingle != null ? diseaseSvesSingle[position - 1].trim() : "0");
                    }
                } else {
                    viewHolder.diseaseSvesSingle.setText("0");
                }

                if (diseaseSvesPaired != null && diseaseSvesPaired.length > position - 1) {
                    viewHolder.diseaseSvesPaired.setText(diseaseSvesPaired != null ? diseaseSvesPaired[position-1].trim() : "");
                }
                if (diseaseSvesBigeminy != null && diseaseSvesBigeminy.length > position - 1) {
                    viewHolder.diseaseSvesBigeminy.setText(diseaseSvesBigeminy != null ? diseaseSvesBigeminy[position-1].trim() : "");
                }
                if (diseaseSvesTrigeminy != null && diseaseSvesTrigeminy.length > position - 1) {
                    viewHolder.diseaseSvesTrigeminy.setText(diseaseSvesTrigeminy != null ? diseaseSvesTrigeminy[position-1].trim() : "");
                }
                if (diseaseSt != null && diseaseSt.length > position - 1) {
                    viewHolder.diseaseSt.setText(diseaseSt != null ? diseaseSt[position-1].trim() : "");
                }
                if (diseaseVpb != null && diseaseVpb.length > position - 1) {
                    viewHolder.diseaseVpb.setText(diseaseVpb != null ? diseaseVpb[position-1].trim() : "");
                }
                // Same rule as the single supraventricular count: a missing, out-of-range or blank
                // value shows "0".
                if (diseaseVpbSingle != null && diseaseVpbSingle.length > position - 1) {
                    if (diseaseVpbSingle.length < position || diseaseVpbSingle[position-1].trim().equals("")) {
                        viewHolder.diseaseVpbSingle.setText("0");
                    } else {
                        viewHolder.diseaseVpbSingle.setText(diseaseVpbSingle != null ? diseaseVpbSingle[position - 1].trim() : "");
                    }
                }else {
                    viewHolder.diseaseVpbSingle.setText("0");
                }

                if (diseaseVpbPaired != null && diseaseVpbPaired.length > position - 1) {
                    viewHolder.diseaseVpbPaired.setText(diseaseVpbPaired != null ? diseaseVpbPaired[position-1].trim() : "");
                }
                if (diseaseVpbBigeminy != null && diseaseVpbBigeminy.length > position - 1) {
                    viewHolder.diseaseVpbBigeminy.setText(diseaseVpbBigeminy != null ? diseaseVpbBigeminy[position-1].trim() : "");
                }
                if (diseaseVpbTrigeminy != null && diseaseVpbTrigeminy.length > position - 1) {
                    viewHolder.diseaseVpbTrigeminy.setText(diseaseVpbTrigeminy != null ? diseaseVpbTrigeminy[position-1].trim() : "");
                }
                // A missing array or out-of-range index shows "0".
                if (diseaseVt != null && diseaseVt.length > position - 1) {
                    viewHolder.diseaseVt.setText(diseaseVt[position-1].trim());
                } else {
                    viewHolder.diseaseVt.setText("0");
                }
                // time is non-null here because hourly positions exist only when it is. The last
                // row, at position time.length, hides its divider line.
                if(position == time.length){
                    viewHolder.line.setVisibility(View.GONE);
                }else {
                    viewHolder.line.setVisibility(View.VISIBLE);
                }

                // The tag records the position this holder was bound to. The listener acts only
                // when the tag still equals the position captured at binding.
                viewHolder.rl.setTag(position);
                // Arrow and content visibility are restored from isShow on every bind, so a
                // recycled holder shows the expanded state of its new position.
                viewHolder.right_arrow.setVisibility(isShow[position] ? View.GONE : View.VISIBLE);
                viewHolder.down_arrow.setVisibility(isShow[position] ? View.VISIBLE : View.GONE);
                viewHolder.ll.setVisibility(isShow[position] ? View.VISIBLE : View.GONE);
                viewHolder.rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position2 = Integer.parseInt(String.valueOf(viewHolder.rl.getTag()));
                        if(position2 == position){
                            // The toggle updates the views directly and flips isShow without
                            // notifying the adapter. On the last row, collapsing shows the divider
                            // and expanding hides it.
                            if(isShow[position]){
                                viewHolder.right_arrow.setVisibility(View.VISIBLE);
                                viewHolder.down_arrow.setVisibility(View.GONE);
                                if(position == time.length){
                                    viewHolder.line.setVisibility(View.VISIBLE);
                                }
                                viewHolder.ll.setVisibility(View.GONE);
                                isShow[position] = false;
                            }else {
                                viewHolder.right_arrow.setVisibility(View.GONE);
                                viewHolder.down_arrow.setVisibility(View.VISIBLE);
                                if(position == time.length){
                                    viewHolder.line.setVisibility(View.GONE);
                                }
                                viewHolder.ll.setVisibility(View.VISIBLE);
                                isShow[position] = true;
                            }
                        }

                    }
                });

                 break;
        }

    }

    @Override
    public int getItemCount() {
        // One chart row plus one row per parsed time entry. If time is null, only the chart row
        // exists.
        return time != null ? time.length + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 (chart); every other position gets type 1 (hourly row).
        return position == 0 ? 0 : 1;
    }

    /**
     * Holds the views of one hourly row. rl is the clickable header with the two arrows, and ll is
     * the content block that expands and collapses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView time, timeValid, heartBeat, heartRateAverage, heartRateHigh, heartRateLow, diseaseRapid, diseaseBradycardia, diseaseArrhythmia,
                diseaseLong, diseaseArrest, diseaseEscapeBeat, diseaseAfib, diseaseAf, diseaseSves,diseaseSvesSingle, diseaseSvesPaired, diseaseSvesBigeminy,
                diseaseSvesTrigeminy, diseaseSt, diseaseVpb, diseaseVpbSingle,diseaseVpbPaired, diseaseVpbBigeminy,
                diseaseVpbTrigeminy, diseaseVt;
        ImageView right_arrow,down_arrow;
        RelativeLayout rl;
        View line;
        LinearLayout ll;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl_title);
            time = itemView.findViewById(R.id.item_report_detail_hours_statistics_time_tv);
            right_arrow = itemView.findViewById(R.id.item_report_detail_hours_statistics_arrow_right);
            down_arrow = itemView.findViewById(R.id.item_report_detail_hours_statistics_arrow_down);
            line = itemView.findViewById(R.id.item_report_detail_hours_statistics_view);
            ll = itemView.findViewById(R.id.ll_content);

            timeValid = itemView.findViewById(R.id.time_valid);
            heartBeat = itemView.findViewById(R.id.heart_beat);
            heartRateAverage = itemView.findViewById(R.id.heart_rate_average);
            heartRateHigh = itemView.findViewById(R.id.heart_rate_high);
            heartRateLow = itemView.findViewById(R.id.heart_rate_low);
            diseaseRapid = itemView.findViewById(R.id.disease_rapid);
            diseaseBradycardia = itemView.findViewById(R.id.disease_bradycardia);
            diseaseArrhythmia = itemView.findViewById(R.id.disease_arrhythmia);
            diseaseLong = itemView.findViewById(R.id.disease_long);
            diseaseArrest = itemView.findViewById(R.id.disease_arrest);
            diseaseEscapeBeat = itemView.findViewById(R.id.disease_escape_beat);
            diseaseAfib = itemView.findViewById(R.id.disease_afib);
            diseaseAf = itemView.findViewById(R.id.disease_af);
            diseaseSves = itemView.findViewById(R.id.disease_sves);

            diseaseSvesSingle = itemView.findViewById(R.id.disease_sves_single);
            diseaseSvesPaired = itemView.findViewById(R.id.disease_sves_paired);
            diseaseSvesBigeminy = itemView.findViewById(R.id.disease_sves_bigeminy);
            diseaseSvesTrigeminy = itemView.findViewById(R.id.disease_sves_trigeminy);
            diseaseSt = itemView.findViewById(R.id.disease_st);
            diseaseVpb = itemView.findViewById(R.id.disease_vpb);
            diseaseVpbSingle = itemView.findViewById(R.id.disease_vpb_single);
            diseaseVpbPaired= itemView.findViewById(R.id.disease_vpb_paired);
            diseaseVpbBigeminy = itemView.findViewById(R.id.disease_vpb_bigeminy);
            diseaseVpbTrigeminy = itemView.findViewById(R.id.disease_vpb_trigeminy);
            diseaseVt = itemView.findViewById(R.id.disease_vt);


        }
    }
    /**
     * fl_heart is the container that receives either the chart view or the ll_heart placeholder,
     * which holds iv_heart and tv_heart.
     */
    public class ChartViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        LinearLayout ll_heart;


        ImageView iv_heart;

        TextView tv_heart;

        FrameLayout fl_heart;

        ChartViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_report_detail_hours_statistics_chart);
            ll_heart = itemView.findViewById(R.id.ll_heart);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            tv_heart = itemView.findViewById(R.id.tv_heart);
            fl_heart = itemView.findViewById(R.id.fl_heart);
        }
    }
    /**
     * Builds a chart wrapper from the stored access token with a "bearer " prefix, the report's
     * user id and report code, and canDownFlag. It then puts either that chart or a placeholder
     * into fl_heart.
     */
    private void initHouRateChart(ChartViewHolder holder,Activity activity,ReportDetailBean bean){
        if (bean == null) {
            return;
        }
        //心率折线图
        mHeartRateChart = new CrHRChartWrapper(activity, "bearer " + SPUtils.getAccessToken(activity), 1, bean.getUserInfoId(), bean.getReportCode(), canDownFlag);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        // An Android view can have only one parent, so the chart is detached from any old parent
        // and the container is emptied before either view is added.
        CrUI.removeFromParent(mHeartRateChart.getChart());
        holder.fl_heart.removeAllViews();
        // Only the size of the local heart-rate file list for this report and user is used below.
        // The list is copied into a new ArrayList before it is checked.
        List<ProtoFile> fileListHR = ProtoFile.selectFileByFileType(bean.getReportCode(), ProtoFile.TYPE_HEART_RATE, bean.getUserInfoId());
        List<ProtoFile> protoHR = new ArrayList<ProtoFile>(fileListHR);
        // With flag 1 or 2, the chart is shown only when local heart-rate files exist. Otherwise a
        // placeholder appears whose image and text depend on the flag: data_over_big with
        // past_due_tip_1 for 1, cloud_over_big with past_due_tip_2 for 2.
        if(canDownFlag == 1){
            if (protoHR.size() > 0) {
                holder.fl_heart.addView(mHeartRateChart.getChart(), lp);
            }else {
                holder.fl_heart.addView(holder.ll_heart, lp);
                holder.ll_heart.setVisibility(View.VISIBLE);
                holder.iv_heart.setImageResource(R.mipmap.data_over_big);
                holder.tv_heart.setText(MyApplication.getInstance().getString(R.string.past_due_tip_1));
            }
        }else if(canDownFlag == 2){
            if (protoHR.size() > 0) {
                holder.fl_heart.addView(mHeartRateChart.getChart(), lp);
            }else {
                holder.fl_heart.addView(holder.ll_heart, lp);
                holder.ll_heart.setVisibility(View.VISIBLE);
                holder.iv_heart.setImageResource(R.mipmap.cloud_over_big);
                holder.tv_heart.setText(MyApplication.getInstance().getString(R.string.past_due_tip_2));
            }
        }else { //网络
            // For any other flag, the chart is shown whenever the network is connected. Offline,
            // it needs local files, or the network placeholder is shown instead.
            if (NetUtil.isNetConnect()) {
                holder.fl_heart.addView(mHeartRateChart.getChart(), lp);
            } else {
                 if (protoHR.size() > 0) {
                    holder.fl_heart.addView(mHeartRateChart.getChart(), lp);
                } else {
                    holder.fl_heart.addView(holder.ll_heart, lp);
                    holder.ll_heart.setVisibility(View.VISIBLE);
                    holder.iv_heart.setImageResource(R.mipmap.network_abnormal_big);
                    holder.tv_heart.setText(MyApplication.getInstance().getString(R.string.network_tip));
                }
            }
        }

    }
    /**
     * Returns false until the chart row has been bound at least once. After that it delegates to
     * the most recent wrapper.
     */
    public boolean isHRChartLoadFlag() {
        if (mHeartRateChart == null)
            return false;
        return mHeartRateChart.isHRChartLoadFlag();
    }
}
