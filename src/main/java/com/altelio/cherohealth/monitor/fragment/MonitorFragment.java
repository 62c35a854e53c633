/*
 * Drives the temperature monitoring screen. It registers itself as the ChMonitorView of the shared
 * ChMonitorController and receives connection, battery and temperature callbacks. From these it
 * switches between three panels: bind-device, preheat, and live reading with chart. The switch
 * icon starts or stops a session after checking that the device is monitoring and that GPS is on,
 * and each start or stop also starts or stops LocationController and the animated value view. A
 * Timer advances the preheat bar, and the isPreheating flag keeps onTempData from scheduling a
 * second tick task while one is running.
 */
package com.altelio.cherohealth.monitor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.activity.MonitorActivity;
import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.altelio.cherohealth.monitor.chart.ChDynamicTempChartWrapper;
import com.altelio.cherohealth.monitor.controller.ChMeasureController;
import com.altelio.cherohealth.monitor.controller.ChMonitorController;
import com.altelio.cherohealth.monitor.controller.ChMonitorView;
import com.altelio.cherohealth.monitor.controller.LocationController;
import com.altelio.cherohealth.monitor.dialog.CommonDialog;
import com.altelio.cherohealth.monitor.utils.GpsUtil;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;
import com.altelio.cherohealth.monitor.view.MyBatteryView;
import com.altelio.cherohealth.monitor.view.TempAnimationView;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class MonitorFragment extends BaseFragment implements ChMonitorView {

    @BindView(R.id.iv_device_bind)
    ImageView iv_device_bind;
    @BindView(R.id.ll_binde_device)
    LinearLayout ll_binde_device;
    @BindView(R.id.ll_monitor)
    LinearLayout ll_monitor;
    @BindView(R.id.fl_temp_chart)
    FrameLayout fl_temp_chart;
    @BindView(R.id.tv_battery)
    MyBatteryView tv_battery;
    @BindView(R.id.tv_connect_state)
    FounderFontsTextView tv_connect_state;
    @BindView(R.id.tv_pid)
    TextView tv_pid;
    @BindView(R.id.iv_monitor_switch)
    ImageView iv_monitor_switch;
    @BindView(R.id.preheat_progesss)
    ProgressBar preheat_progesss;
    @BindView(R.id.ll_preheat)
    LinearLayout ll_preheat;
    @BindView(R.id.ll_preheating)
    LinearLayout ll_preheating;
    @BindView(R.id.tv_prehea_state)
    TextView tv_prehea_state;
    @BindView(R.id.tv_preheat_temp)
    TextView tv_preheat_temp;
    @BindView(R.id.ll_preheat_prompt)
    LinearLayout ll_preheat_prompt;
    @BindView(R.id.iv_preheat)
    ImageView iv_preheat;
    @BindView(R.id.tv_preheat_prompt)
    TextView tv_preheat_prompt;
    @BindView(R.id.ll_temp_monitoring)
    LinearLayout ll_temp_monitoring;
    @BindView(R.id.tv_temp_symbol)
    FounderFontsTextView tv_temp_symbol;
    @BindView(R.id.fl_temp_value)
    FrameLayout fl_temp_value;

    /**
     * Chart and value view are rebuilt by initTempChart; chart samples are added only for
     * non-preheat readings and are cleared at each launch.
     */
    private ChDynamicTempChartWrapper mTempChartWrapper;

    /**
     * Two-decimal format for every shown temperature, e.g. 36.5 becomes "36.50" and 7 becomes
     * "7.00".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");

    /**
     * Shared controller from ChMeasureController that holds the temperature switch state and saves
     * session data; this fragment is registered on it from init until onDestroy.
     */
    private ChMonitorController monitorController;

    private TempAnimationView tempValue;

    /**
     * True from init until the user confirms a stop in stopMonitor; while true, startMonitor
     * launches directly, and afterwards it first asks how to resume.
     */
    private boolean isFisrtStart;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor;
    }

    @Override
    protected void init() {
        super.init();
        isFisrtStart = true;
        // header comes from BaseFragment; the location controller is initialised here, before any
        // start or stop call this fragment makes on it.
        LocationController.getInstance().init(mContext, header);
        monitorController = ChMeasureController.getInstance().getMonitorController();
        // From here on the controller calls back into onConnected, onBattery, onTempData and the
        // other view methods.
        monitorController.registerView(this);
        // A stored device number means a device is bound, so the monitor panel replaces the bind
        // prompt and shows that number.
        if (!Sputil.getTempDeviceNumber(mContext).isEmpty()) {
            ll_binde_device.setVisibility(View.GONE);
            ll_monitor.setVisibility(View.VISIBLE);
            tv_pid.setText(Sputil.getTempDeviceNumber(mContext));

        }
        initTempChart();
    }

    private void initTempChart() {
        mTempChartWrapper = new ChDynamicTempChartWrapper(mContext);
        tempValue = new TempAnimationView(mContext);
        // Old children are removed first so that calling init again does not stack a second chart
        // or value view.
        fl_temp_chart.removeAllViews();
        fl_temp_chart.addView(mTempChartWrapper.getChart());

        fl_temp_value.removeAllViews();
        fl_temp_value.addView(tempValue);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when no context is attached; unlike init, this also restores the bind prompt
        // when the stored number has been cleared.
        if (mContext != null) {
            if (!Sputil.getTempDeviceNumber(mContext).isEmpty()) {
                ll_binde_device.setVisibility(View.GONE);
                ll_monitor.setVisibility(View.VISIBLE);
                tv_pid.setText(Sputil.getTempDeviceNumber(mContext));
            } else {
                ll_binde_device.setVisibility(View.VISIBLE);
                ll_monitor.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.iv_device_bind, R.id.iv_monitor_switch})
    public void onclick(View view) {
        int id = view.getId();
        if (id == R.id.iv_device_bind) {
            // The bind icon switches the activity to page 2 only when no Bluetooth scan is
            // running; otherwise it shows a scan-in-progress message.
            if (!ChMeasureController.getInstance().isBluetoothScan()) {
                ((MonitorActivity) getActivity()).setCurrentItem(2);
            } else {
                showMessage("当前正在扫描蓝牙设备");
            }
        } else if (id == R.id.iv_monitor_switch) {
            // isMonitoring serves as the connection test, and when it is false only a
            // not-connected message is shown. With a connection, an active switch leads to the
            // stop dialog. An inactive switch starts monitoring only if GPS is on and otherwise
            // shows the GPS prompt.
            if (ChMeasureController.getInstance().isMonitoring()){
                if (monitorController.isTempSwitch()) {
                    stopMonitor();
                } else {
                    boolean open = GpsUtil.isOPen(mContext);
                    if (open) {
                        startMonitor();
                    } else {
                        openGps(mContext);
                    }
                }
            } else {
                showMessage("设备未连接");
            }
        }
    }

    private void stopMonitor() {
        // Nothing changes until the dialog's listener runs. Confirming stops animation and
        // location, flips the icon and switch off, saves the collected data, and clears
        // isFisrtStart so the next start asks how to resume.
        CommonDialog dialog = new CommonDialog(mContext, getResources().getString(R.string.dialog_tip_1), true);
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isFisrtStart = false;
                tempValue.stopAnimation();
                LocationController.getInstance().stopLocation();
                iv_monitor_switch.setImageResource(R.mipmap.start_monitor);
                monitorController.setTempSwitch(false);
               monitorController.saveTempData();

            }
        });
        dialog.show();

    }

    private void startMonitor() {
        // After an earlier stop, the user picks between two listeners: the first just relaunches,
        // and the second calls ChSdkManager reStart(1) before relaunching. A first start skips the
        // dialog.
        if (!isFisrtStart) {
            CommonDialog dialog = new CommonDialog(mContext, getResources().getString(R.string.measure_temp_warn), true);
            dialog.setLeftBtnColor(getResources().getColor(R.color.color999999), getResources().getString(R.string.measure_temp_again));
            dialog.setRightBtnColor(getResources().getColor(R.color.collect_blue), getResources().getString(R.string.measure_temp_continue));
            dialog.show();
            dialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchMonitor();
                    dialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChSdkManager.getInstance().reStart(1);
                    launchMonitor();
                    dialog.dismiss();
                }
            });
        } else {
            launchMonitor();
        }
    }

    private void launchMonitor(){
        // The chart is cleared before the switch is turned on, so the new session plots only its
        // own samples.
        cleanChart();
        tempValue.startAnimation();
        LocationController.getInstance().startLocation();
        monitorController.setTempSwitch(true);
        iv_monitor_switch.setImageResource(R.mipmap.stop_monitor);
    }

    /**
     * Stops monitoring without a confirmation dialog. It also returns the screen from preheat to
     * the reading panel and resets the preheat bar; unlike stopMonitor, it leaves isFisrtStart
     * unchanged.
     */
    public void unBindStopMonitor(){
        if (ll_temp_monitoring.getVisibility() == View.GONE) {
            ll_temp_monitoring.setVisibility(View.VISIBLE);
            ll_preheat.setVisibility(View.GONE);
            ll_preheat_prompt.setVisibility(View.GONE);
        }
        isPreheating = false;
        if (timer!=null){
            timer.cancel();
            timer = null;
            preheat_progesss.setProgress(0);
        }
        tempValue.stopAnimation();
        LocationController.getInstance().stopLocation();
        iv_monitor_switch.setImageResource(R.mipmap.start_monitor);
        monitorController.setTempSwitch(false);
        monitorController.saveTempData();
    }

    /**
     * Only offers to open the GPS settings through GpsUtil; monitoring does not start afterwards,
     * so the user has to press the switch again.
     */
    private void openGps(final Context context) {
        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                GpsUtil.openGPS(context);
            }

        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("需要打开设备GPS定位");
        builder.setPositiveButton("确定", positive);
        builder.create().show();
    }

    @Override
    public void onConnected() {
        if (tv_connect_state != null) {
            tv_connect_state.setText("已连接");
        }
    }

    @Override
    public void onDisconnected() {
        if (tv_connect_state != null) {
            tv_connect_state.setText("未连接");
            // The battery view and the state text share one slot: disconnecting shows the state
            // text, and the next onBattery call swaps the battery view back in.
            tv_battery.setVisibility(View.GONE);
            tv_connect_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConnecting() {
        if(tv_connect_state!=null){
            tv_connect_state.setText("连接中...");
        }
    }

    @Override
    public void onBattery(int percent) {
        if (tv_battery != null) {
            if (tv_battery.getVisibility() == View.GONE) {
                tv_battery.setVisibility(View.VISIBLE);
                tv_connect_state.setVisibility(View.GONE);
            }
            tv_battery.setText(percent + "%");
            tv_battery.setTextValue(percent);
            // Below 15 percent the text turns red, e.g. 14 is red while 15 uses the normal connect
            // colour.
            if (percent < 15) {
                tv_battery.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
            } else {
                tv_battery.setTextColor(mContext.getResources().getColor(R.color.connect_state));
            }

        }
    }

    /**
     * Set while a preheat tick task runs. It is cleared on out-of-body data, non-preheat data or
     * unBindStopMonitor.
     */
    private boolean isPreheating = false;

    @Override
    public void onTempData(ChTempData data, boolean isPreheatPhase) {
        // Null samples and samples flagged as cached are dropped, so neither panel nor chart shows
        // them.
        if (data==null || data.isCache){
            return;
        }
        if (isPreheatPhase) {
            tv_preheat_temp.setText(fnum.format(data.temp));
            // The first preheat sample swaps the reading panel for the preheat panel and prompt;
            // later samples only update the text.
            if (ll_preheat.getVisibility() == View.GONE) {
                ll_preheat.setVisibility(View.VISIBLE);
                ll_preheat_prompt.setVisibility(View.VISIBLE);
                ll_temp_monitoring.setVisibility(View.GONE);
            }
            // Taking the patch off the body ends preheating and stops the tick task. A reading of
            // 31.5 or more marks the preheat as failed, with failure colours and a full bar. For
            // example, 32.0 fails, while 31.4 resets the bar to 0 with the start prompt.
            if (data.status == ChTempStatus.OUT_BODY_STATUS) {
                isPreheating = false;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (data.temp >= 31.5) {
                    tv_prehea_state.setText(getResources().getString(R.string.preheat_title_1));
                    preheat_progesss.setProgress(100);
                    tv_prehea_state.setTextColor(mContext.getResources().getColor(R.color.color_posture_fall));
                    tv_preheat_temp.setTextColor(mContext.getResources().getColor(R.color.color_posture_fall));
                    tv_temp_symbol.setTextColor(mContext.getResources().getColor(R.color.color_posture_fall));
                    preheat_progesss.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_preheatfail_bg));
                    iv_preheat.setImageResource(R.mipmap.preheat_fill_bg);
                    tv_preheat_prompt.setText("预热失败，请将贴片从身上揭下，静置温度低于31.5度后再重新开始预热");
                } else {
                    tv_prehea_state.setText(getResources().getString(R.string.preheat_title_2));
                    preheat_progesss.setProgress(0);
                    tv_preheat_temp.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_prehea_state.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_temp_symbol.setTextColor(mContext.getResources().getColor(R.color.black));
                    iv_preheat.setImageResource(R.mipmap.start_preheat_bg);
                    tv_preheat_prompt.setText(getResources().getString(R.string.preheat_tip_1));
                }
            } else if (!isPreheating) {
                isPreheating = true;
                tv_prehea_state.setText("预热中");
                preheat_progesss.setProgress(0);
                tv_preheat_temp.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_prehea_state.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_temp_symbol.setTextColor(mContext.getResources().getColor(R.color.black));
                iv_preheat.setImageResource(R.mipmap.preheating_bg);
                tv_preheat_prompt.setText(getResources().getString(R.string.preheat_tip_2));
                preheat_progesss.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg_lib));
                // Advance the preheat progress bar by one step every 3 seconds, up to 97
                timer = new Timer();
                // The first tick comes after 100 ms, then one every 3000 ms, so from 0 the bar
                // reaches 97 about 288 seconds later (96 more ticks of 3 s) and stays there. Each
                // tick posts to the UI thread because Timer runs its tasks on its own thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The view can be nulled by unbind before the task is cancelled,
                                // and in that case the tick does nothing.
                                if (preheat_progesss != null) {
                                    if (preheat_progesss.getProgress() <= 96) {
                                        preheat_progesss.setProgress(preheat_progesss.getProgress() + 1);
                                    }
                                }
                            }
                        });
                    }
                }, 100, 3000);
            }
        } else {
            // A non-preheat sample means preheating is over: the tick task stops, the bar resets
            // and the reading panel returns.
            isPreheating = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
                preheat_progesss.setProgress(0);
            }
            if (ll_temp_monitoring.getVisibility() == View.GONE) {
                ll_temp_monitoring.setVisibility(View.VISIBLE);
                ll_preheat.setVisibility(View.GONE);
                ll_preheat_prompt.setVisibility(View.GONE);
            }
            tempValue.setTemp(fnum.format(data.temp));
            // Only these readings reach the chart; preheat temperatures are shown as text only.
            mTempChartWrapper.addValue(data);
        }
    }

    private void cleanChart(){
        if (mTempChartWrapper != null) {
            mTempChartWrapper.clearValues();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further callbacks into this fragment, and cancelling the timer stops
        // further UI ticks from being posted.
        monitorController.unregisterView(this);
        tempValue.stopAnimation();
        LocationController.getInstance().onDestory();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private Timer timer;

    @Override
    public void onTempRemindDialog(ChTempData data) {

    }
}
