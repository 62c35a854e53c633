/*
 * Runs the device screen: it scans for Bluetooth devices, lists the results, lets the user pick
 * one, and unbinds a device after a confirmation dialog. Scan, connection and battery events come
 * from the ChMeasureController singleton through the IScanListener callbacks, and they update the
 * views. A ScanHandler posts a message once a second to drive the progress bar until SCAN_TIME
 * passes or the loop is cancelled. Two panels take turns being visible:
 * ll_device_bind/ll_search_device when no device is chosen, and ll_device_binded when one is.
 * onResume brings the bound panel back from the device number stored through Sputil.
 */
package com.altelio.cherohealth.monitor.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.activity.MonitorActivity;
import com.altelio.cherohealth.monitor.adapter.DeviceAdapter;
import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.altelio.cherohealth.monitor.controller.ChMeasureController;
import com.altelio.cherohealth.monitor.controller.IScanListener;
import com.altelio.cherohealth.monitor.dialog.CommonDialog;
import com.altelio.cherohealth.monitor.utils.PermissionUtils;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;
import com.altelio.cherohealth.monitor.view.MyBatteryView;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

import java.lang.ref.WeakReference;

/**
 * Serves as the adapter's item-click listener and as the controller's scan listener, so list taps
 * and controller events all end up in this class.
 */
public class DeviceFragment extends BaseFragment implements DeviceAdapter.OnItemClickListener, IScanListener {
    private static final int SEARCH_DEVICES = 1;
    /**
     * Static, so it is shared by every instance; init replaces it with a handler for the current
     * fragment, and ScanHandler re-posts through this field.
     */
    private static DeviceFragment.ScanHandler mHandler;
    /**
     * Length of a scan in milliseconds. It is passed to startScan and is also the limit of the
     * progress tick loop.
     */
    private static final long SCAN_TIME = 30000;
    @BindView(R.id.ll_device_bind)
    LinearLayout ll_device_bind;
    @BindView(R.id.ll_search_device)
    LinearLayout ll_search_device;
    @BindView(R.id.device_recycle)
    RecyclerView device_recycle;
    @BindView(R.id.iv_search_button)
    ImageView iv_search_button;
    @BindView(R.id.ll_device_binded)
    FrameLayout ll_device_binded;
    @BindView(R.id.tv_pid)
    FounderFontsTextView tv_pid;
    @BindView(R.id.tv_battery)
    MyBatteryView tv_battery;
    @BindView(R.id.tv_connect_state)
    FounderFontsTextView tv_connect_state;
    @BindView(R.id.rl_progesss)
    RelativeLayout rl_progesss;
    @BindView(R.id.tv_progesss_value)
    FounderFontsTextView tv_progesss_value;
    @BindView(R.id.preheat_progesss)
    ProgressBar preheat_progesss;
    @BindView(R.id.iv_device_bg)
    ImageView iv_device_bg;
    private DeviceAdapter adapter;
    /**
     * Milliseconds elapsed in the current scan. setSearchButton(false) resets it to 0 and each
     * tick adds 1000.
     */
    private int time = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void init() {
        super.init();
        // 0.处理Handler
        mHandler = new ScanHandler(this);
        // 1.加载RecycleView 列表
        adapter = new DeviceAdapter(mContext);
        adapter.setOnItemClickListener(this);
        device_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        device_recycle.setAdapter(adapter);
        // Registers for scan, connection and battery callbacks; onDestroy removes the registration
        // with unregisterView.
        ChMeasureController.getInstance().setScanListener(this);
    }

    @OnClick({R.id.iv_device_bind, R.id.iv_search_button, R.id.tv_delete})
    public void onClick(View view) {
        // The bind button and the search button fall through to the same case, so both start a new
        // search.
        switch (view.getId()) {
            case R.id.iv_device_bind://绑定设备
            case R.id.iv_search_button:
                searchDevice();
                break;
            case R.id.tv_delete:
                // While the monitor controller's temp switch is on, the dialog warns that
                // monitoring is running, and the confirm action also calls setUnBindDevice on the
                // host activity.
                if (ChMeasureController.getInstance().getMonitorController().isTempSwitch()) {
                    CommonDialog dialog = new CommonDialog(mContext, "正在监测中,确定解除绑定?", true);
                    dialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Disconnects, stops any scan, then stores an empty device number so
                            // that onResume's isEmpty check no longer restores the bound panel.
                            ChMeasureController.getInstance().disConnectDevice();
                            ChMeasureController.getInstance().stopScan();
                            Sputil.setTempDeviceNumber(mContext, "");
                            ll_device_binded.setVisibility(View.GONE);
                            ll_device_bind.setVisibility(View.VISIBLE);
                            ((MonitorActivity) getActivity()).setUnBindDevice();
                        }
                    });
                    dialog.show();
                    return;
                }
                // Confirmation when the switch is off: same steps as above, but the activity is
                // not notified.
                CommonDialog dialog = new CommonDialog(mContext, "确认解除绑定?", true);
                dialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ChMeasureController.getInstance().disConnectDevice();
                        ChMeasureController.getInstance().stopScan();
                        Sputil.setTempDeviceNumber(mContext, "");
                        ll_device_binded.setVisibility(View.GONE);
                        ll_device_bind.setVisibility(View.VISIBLE);
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty stored number means a device is still bound, so the bound panel is shown
        // with that number.
        String pid = Sputil.getTempDeviceNumber(mContext);
        if (!pid.isEmpty()) {
            ll_device_binded.setVisibility(View.VISIBLE);
            ll_device_bind.setVisibility(View.GONE);
            tv_pid.setText(Sputil.getTempDeviceNumber(mContext));
        }
    }

    /**
     * 外部传入,开始搜索蓝牙
     */
    public void searchDevice() {
        // The callback body runs only once the permissions are held.
        PermissionUtils.checkAndRequestMorePermissions(mContext, PermissionUtils.PERMISSIONS_EXTERNAL,
                0, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        // 1.判断蓝牙是否打开
                        if (!PermissionUtils.isEnableBluetooth(mContext)) {
                            // Nothing is shown or started while Bluetooth is off; the user has to
                            // turn it on and tap again.
                            Toast.makeText(mContext, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // 4.显示Recyclerview 列表
                        ll_device_bind.setVisibility(View.GONE);
                        ll_search_device.setVisibility(View.VISIBLE);
                        // 5.开启蓝牙扫描
                        adapter.clear();
                        // The background image stays until onScanResult receives the first
                        // matching result.
                        iv_device_bg.setVisibility(View.VISIBLE);
                        // The first tick is posted one second after the scan starts.
                        // setSearchButton(false) then resets time to 0 before that tick can run.
                        ChMeasureController.getInstance().startScan(SCAN_TIME);
                        mHandler.sendEmptyMessageDelayed(SEARCH_DEVICES, 1000);
                        setSearchButton(false);
                    }
                });
    }

    /**
     * 搜索按钮的点击状态变化
     *
     * @param isSearch false 点击中 剩余时间  true 再次搜索
     */
    private void setSearchButton(boolean isSearch) {
        // true: hides the progress and re-enables the button for another search. false: resets the
        // counter and progress to 0 and disables the button while the scan runs.
        if (isSearch) {
            rl_progesss.setVisibility(View.GONE);
            iv_search_button.setImageResource(R.mipmap.again_search);
            iv_search_button.setEnabled(isSearch);
        } else {
            time = 0;
            preheat_progesss.setProgress(0);
            tv_progesss_value.setText("0%");
            rl_progesss.setVisibility(View.VISIBLE);
            iv_search_button.setImageResource(R.mipmap.device_searching);
            iv_search_button.setEnabled(isSearch);
        }


    }


    @Override
    public void onItemClick(ChScanResult result) {
        // 1.关闭扫描
        ChMeasureController.getInstance().stopScan();
        // 2.保存当前的设备信息
        ChMeasureController.getInstance().setCurrentDevice(result);
        // Cancels the pending tick so the loop cannot later stop the scan or re-enable the search
        // button.
        mHandler.removeCallbacksAndMessages(null);
        ll_device_binded.setVisibility(View.VISIBLE);
        ll_search_device.setVisibility(View.GONE);
        tv_pid.setText(result.pid);
        adapter.clear();
    }

    @Override
    public void onScanResult(Message msg) {
        ChScanResult result = (ChScanResult) msg.obj;
        // Only results of type 1 are listed, and only while the search panel is bound and visible,
        // so late results after a pick or unbind are ignored.
        if (result.type == 1 && ll_search_device != null && ll_search_device.getVisibility() == View.VISIBLE) {
            if (iv_device_bg.getVisibility() == View.VISIBLE) {
                iv_device_bg.setVisibility(View.GONE);
            }
            adapter.onScanResult(result);
        }

    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanStop() {

    }

    @Override
    public void onScanFail(int errorCode) {
        mHandler.removeCallbacksAndMessages(null);
        // 显示搜索按钮
        if (rl_progesss != null) setSearchButton(true);
        // 停止扫描
        ChMeasureController.getInstance().stopScan();
        Toast.makeText(mContext, getString(R.string.toast_start_bluetooth_again), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBattery(int battery) {
        // The views are null once the binding is cleared, and controller callbacks can still
        // arrive after that.
        if (tv_battery != null) {
            if (tv_battery.getVisibility() == View.GONE) {
                tv_battery.setVisibility(View.VISIBLE);
                tv_connect_state.setVisibility(View.GONE);
            }
            tv_battery.setText(battery + "%");
            tv_battery.setTextValue(battery);
            // Below 15 shows red: 14 is red, while 15 uses the normal connect-state colour.
            if (battery < 15) {
                tv_battery.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
            } else {
                tv_battery.setTextColor(mContext.getResources().getColor(R.color.connect_state));
            }
        }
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
            // The status text takes the battery view's place; the next onBattery call swaps them
            // back.
            tv_battery.setVisibility(View.GONE);
            tv_connect_state.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onConnecting() {
        if (tv_connect_state != null) {
            tv_connect_state.setText("连接中...");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener and pending ticks so no callback reaches this fragment after it is
        // destroyed.
        ChMeasureController.getInstance().unregisterView(this);
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Keeps only a weak reference, so a queued tick does not keep a destroyed fragment alive.
     */
    private static class ScanHandler extends Handler {
        private final WeakReference<DeviceFragment> mFragment;

        ScanHandler(DeviceFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DeviceFragment fragment = mFragment.get();
            // The fragment or its views may already be gone; the tick loop ends then.
            if (fragment == null || fragment.preheat_progesss == null) {
                return;
            }
            switch (msg.what) {
                case SEARCH_DEVICES: {
                    // Trace: each tick adds 1000, so time reaches 30000 on the 30th tick (100%);
                    // the 31st tick takes this branch, stops the scan and restores the button.
                    if (fragment.time >= SCAN_TIME) {
                        ChMeasureController.getInstance().stopScan();
                        fragment.setSearchButton(true);
                    } else {
                        // The int counter is compared against the long limit after widening, so a
                        // scan always takes 30 one-second steps.
                        fragment.time += 1000;
                        // Re-posting before refreshing keeps the one-second rhythm. Removing all
                        // messages, or the views going away, ends the loop before 30 s.
                        mHandler.sendEmptyMessageDelayed(SEARCH_DEVICES, 1000);
                        fragment.refreshProgress(fragment.time);
                    }
                    break;
                }
            }
        }
    }

    /**
     * @param times milliseconds
     */
    private void refreshProgress(float times) {
        // 计算百分比
        int progress = (int) ((times / SCAN_TIME) * 100);
        // times is a float, so the division is not truncated: 15000 / 30000 = 0.5 gives 50; 1000
        // gives 3.33, cast to 3.
        preheat_progesss.setProgress(progress);
        tv_progesss_value.setText(progress+"%");
    }

}
