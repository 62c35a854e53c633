/*
 * Tracks the state of a temperature measurement across successive readings. It keeps the latest
 * reading, the highest value seen, a prompt string chosen from the reading's status and value, and
 * whether the reading counts as ready. init must run first, because prompt lookup uses the stored
 * context. Each onTempDataCome call updates all of these in a fixed order, and the getters return
 * whatever the last call left.
 */
package com.melnovio.cherohealth.consumer.datacontroller.temp;

import android.content.Context;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.valrovio.commonlib.utils.SPUtils;

import java.text.DecimalFormat;
import java.util.Date;

/**
 *
 * 测温的状态模型
 */

public class ChTempStatusModel {
    private ITempDataListener listener;
    private ChTempData currentTempData;
    /**
     * Starts at 0, so the first reading above zero becomes the maximum; it is only ever raised,
     * never lowered.
     */
    private float todayMaxTemp;
    private ChScanResult result;
    private Context mContext;
    /**
     * True until a reading says otherwise, so a model with no readings reports ready.
     */
    private boolean isPrepare = true;
    private String curTip;
    /**
     * Time in milliseconds since the epoch when the current run of open-status readings began; 0
     * means no run is in progress.
     */
    private long statusOpenTime = 0;
    private boolean isAlreadyOpen = false;
    boolean isFirstConnect = true;


    /**
     * Formats with one decimal and at least one integer digit. For example, 36.57 gives "36.6" and
     * 0.04 gives "0.0".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.0");

    public void init(Context context, ChScanResult result) {
        // Keeps the application context, which outlives any activity that was passed in.
        mContext = context.getApplicationContext();
        this.result = result;

        //检查并更新最后测温日期
        loadRecord();
    }

    public float getTodayMaxTemp() {
        return todayMaxTemp;
    }

    public ChTempData getCurrentTemp() {
        return currentTempData;
    }

    /**
     * 更新一部分数据
     *
     * @param temp
     */
    public void onTempDataCome(ChTempData temp) {
        currentTempData = temp;


        // The comparison is strict, so a repeat of the current maximum does not call saveRecord.
        if (temp.temp > todayMaxTemp) {
            todayMaxTemp = temp.temp;
            saveRecord();
        }

        // The prompt is computed before isPrepare, and computing it also updates the open-time
        // fields as a side effect.
        curTip = getStrForTisp(temp.status, temp.temp, "");
        isPrepare = checkIsPrepare(temp);
    }

    /**
     * 保存最高温度记录
     */
    private void saveRecord() {

    }

    private void loadRecord() {
        String date = SPUtils.getLastTempDate(mContext);
        // Writes today's yyyy-MM-dd string only when it differs from the stored date.
        if (!date.equals(TimeUtil.getTimeFormat(new Date(), "yyyy-MM-dd"))) {
            String today = TimeUtil.getTimeFormat(new Date(), "yyyy-MM-dd");
            SPUtils.setLastTempDate(mContext, today);
        }
    }

    public void setListener(ITempDataListener listener) {
        this.listener = listener;
    }


    /**
     * 是否准备可以进行测温了
     *
     * @return
     */
    public boolean isPrepare() {
        return isPrepare;
    }


    private boolean checkIsPrepare(ChTempData data) {
        boolean isPrepare = true;
        // Only the open status makes a reading not ready; every other status, including
        // out-of-body, counts as ready.
        switch (data.status) {
            case OXTER_OPEN_STATUS:
                isPrepare = false;

                break;
        }
        return isPrepare;
    }

    public String getCurTip() {
        return curTip;
    }

    /**
     * 处理在测量状态的提示信息
     *
     * @param status
     */
    private String getStrForTisp(ChTempStatus status, float temp, String defaultMsg) {
        String format = defaultMsg;
        switch (status) {
            // Leaving the body ends any open-status run, so the next open reading starts timing
            // afresh.
            case OUT_BODY_STATUS:
                this.statusOpenTime = 0;
                isAlreadyOpen = false;
                // Above 31.5 this picks string_make_temp_lower, otherwise
                // string_please_put_under_and_tide. For example, 32.0 gives the first and 31.5
                // itself gives the second.
                if (temp > 31.5) {
                    format = mContext.getString(R.string.string_make_temp_lower);
                } else {
                    format = mContext.getString(R.string.string_please_put_under_and_tide);
                }
                break;

            case OXTER_CLOSE_STATUS:
                isAlreadyOpen = false;
                format = mContext.getString(R.string.format_keep_tide);
                break;

            case OXTER_OPEN_STATUS:
            // Any status not listed above is treated as open.
            default:
                isAlreadyOpen = true;
                // Only the first reading of a run stores the start time; later readings measure
                // elapsed milliseconds against it. Every path yields string_please_relax.
                if (statusOpenTime == 0) {
                    statusOpenTime = new Date().getTime();
                    format = mContext.getString(R.string.string_please_relax);
                } else {
                    long interval = new Date().getTime() - statusOpenTime;
                    if (interval > 3 * 1000) {
                        format = mContext.getString(R.string.string_please_relax);
                    } else {
                        format = mContext.getString(R.string.string_please_relax);
                    }
                }
                break;
        }

        return format;
    }

    public void resetAlg(ChTempData data) {

    }

    /**
     * 重新计算时使用
     */
    public void reset() {

    }

    /**
     * 当连接成功时，调用该接口
     */
    public void onConnectInit() {

    }


}
