/*
 * Shows the device currently connected, plus the other devices recorded as used. initView reads
 * the used-device list from DeviceMangagerSpUtil and the last connected device from SPUtils. When
 * both a saved last device and a live connection through ChMeasureController exist, the matching
 * entry is taken out of the list and shown in the header. Otherwise the header is hidden. Whatever
 * remains in the list goes to a RecyclerView through DeviceManagerAdapter. The back button closes
 * the screen.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.DeviceManagerAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DeviceRecordsBean;
import com.melnovio.cherohealth.consumer.cherosdk.ChDeviceInfo;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.intefaceview.GetDeviceView;
import com.melnovio.cherohealth.consumer.present.DeviceManagerPresent;
import com.melnovio.cherohealth.consumer.sharedprefer.DeviceMangagerSpUtil;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.List;

/**
 * 设备管理
 */

public class DeviceManageActivity extends MvpActivity<DeviceManagerPresent> implements GetDeviceView {
    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.device_state)
    LinearLayout llDeviceState;
    @BindView(R.id.iv_patch_icon)
    ImageView ivPatchIcon;
    @BindView(R.id.tv_patch_name)
    TextView tvPatchName;
    @BindView(R.id.device_manager_fireware_version)
    TextView deviceManagerFirewareVersion;
    @BindView(R.id.device_manager_hardware_version)
    TextView deviceManagerHardwareVersion;
    @BindView(R.id.device_manage_id)
    TextView deviceManageId;
    @BindView(R.id.device_manage_version)
    TextView deviceManageVersion;
    @BindView(R.id.device_manage_recycler)
    RecyclerView deviceManageRecycler;
    @BindView(R.id.tv_firmware_version)
    TextView tvFirmwareVersion;
    @BindView(R.id.tv_hardware_version)
    TextView tvHardwareVersion;
    /**
     * Created only on the first initView that has a non-empty list, and reused on any later call
     * instead of being rebuilt.
     */
    private DeviceManagerAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_device_manage;
    }

    @Override
    protected DeviceManagerPresent createPresenter() {
        return new DeviceManagerPresent();
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void getPatchRecordsView(List<DeviceRecordsBean> list) {

    }

    @Override
    public void createPatchRecords(DeviceRecordsBean bean) {

    }

    @Override
    protected void initView() {
        super.initView();
        // The connected device is removed from this list further down, so it appears in the header
        // and not again in the recycler.
        List<ChDeviceInfo> deviceList = DeviceMangagerSpUtil.getUsedDeviceList(mContext);
        //获取连接的最后一个设备
        String device = SPUtils.getLastConnectDevice(this);
        // The header needs both a saved last-device string and a current connection. If either is
        // missing, the header is hidden at the else branch below.
        if (!CommonUtils.isEmpty(device) && ChMeasureController.getInstance().isConnected()) {
            // The saved string is JSON and is parsed back into a ChScanResult. Only its pid is
            // used here, to find the matching recorded device.
            ChScanResult lastDevice = GsonTools.changeGsonToBean(device, ChScanResult.class);
            ChDeviceInfo chDeviceInfo = null;
            // Devices are matched by pid. The first match wins and the loop stops there.
            for (ChDeviceInfo cDevice : deviceList) {
                if (cDevice.pid.equals(lastDevice.pid)) {
                    chDeviceInfo = cDevice;
                    break;
                }
            }
            if (chDeviceInfo != null) {
                deviceList.remove(chDeviceInfo);
                // type 1 chooses between two icon and name pairs: subType 252 gets the first pair
                // and any other subType gets the default pair. A type other than 1 or 2 leaves the
                // icon and name as the layout sets them.
                if (chDeviceInfo.type == 1) {
                    if (chDeviceInfo.subType == 252) {
                        ivPatchIcon.setImageResource(R.mipmap.pic_tiwen_goodbaby);
                        tvPatchName.setText(getString(R.string.patch_name_goodbaby_temp));
                    } else {
                        ivPatchIcon.setImageResource(R.mipmap.pic_tiwen);
                        tvPatchName.setText(getString(R.string.patch_name_temp));
                    }
                } else if (chDeviceInfo.type == 2) {
                    // type 2 has three cases, checked in order: subType 253, then 0x04, then the
                    // default ECG pair for anything else.
                    if (chDeviceInfo.subType == 253) {
                        ivPatchIcon.setImageResource(R.mipmap.ic_device_ecg_xnhk);
                        tvPatchName.setText(getString(R.string.device_ecg_xnhk_name));
                    } else if (chDeviceInfo.subType == 0x04) {
                        ivPatchIcon.setImageResource(R.mipmap.pic_xindian_dream_sleep);
                        tvPatchName.setText(getString(R.string.patch_name_dream_sleep));
                    } else {
                        ivPatchIcon.setImageResource(R.mipmap.pic_xindian);
                        tvPatchName.setText(getString(R.string.patch_name_ecg));
                    }
                }
                deviceManageId.setText(chDeviceInfo.pid);
                // Each version field is written only when the recorded value is non-empty, so an
                // empty or null value leaves the layout's text in place.
                if (!TextUtils.isEmpty(chDeviceInfo.hwVersion)) {
                    tvHardwareVersion.setText(chDeviceInfo.hwVersion);
                }
                if (!TextUtils.isEmpty(chDeviceInfo.fwVersion)) {
                    tvFirmwareVersion.setText(chDeviceInfo.fwVersion);
                }
                if (!TextUtils.isEmpty(chDeviceInfo.modelNum)) {
                    deviceManageVersion.setText(chDeviceInfo.modelNum);
                }
            } else {
                // A device is connected but is not in the used-device list, so there is nothing to
                // show in the header.
                llDeviceState.setVisibility(View.GONE);
            }
        } else {
            llDeviceState.setVisibility(View.GONE);
        }

        // With an empty list the recycler gets no layout manager or adapter and stays blank.
        if (deviceList.size() > 0) {
            if (adapter == null) {
                adapter = new DeviceManagerAdapter(R.layout.item_device_manager, deviceList);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            deviceManageRecycler.setLayoutManager(layoutManager);
            deviceManageRecycler.setAdapter(adapter);
        }
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, so this check always passes when it is
        // called through the binding.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
