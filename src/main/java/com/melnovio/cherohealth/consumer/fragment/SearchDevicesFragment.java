/*
 * Runs the Bluetooth device search screen for the monitor type held in
 * TypeChooseEvent.monitorType. switchView(1) clears the list, starts a scan capped at endTime and
 * starts a handler ticker that shows percent progress. Scan results arrive through onScanResult,
 * are filtered by device type and are passed to the adapter. When the ticker sees isStop set or
 * the timeout reached, it switches to state 3 if any device is listed, else to state 2, and both
 * states stop the scan. refreshView may run before the view exists; it then only sets
 * shouldStartSearch, and onCreateView replays it.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.device.DeviceExplainActivity;
import com.melnovio.cherohealth.consumer.adapter.AdvertPager;
import com.melnovio.cherohealth.consumer.adapter.DeviceSearchResultAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.DeviceRecordsBean;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.intefaceview.GetDeviceView;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.PermissionController;
import com.melnovio.cherohealth.consumer.views.RippleView;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.tool.CrLog;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchDevicesFragment extends BaseFragment implements GetDeviceView, IScanListener, View.OnClickListener {
    @BindView(R.id.tv_search)
    RippleView tvSearch;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.rl_search_result)
    View rlSearchResult;
    @BindView(R.id.search_result_title)
    TextView searchTitle;
    @BindView(R.id.tv_switch)
    TextView tv_switch;
    @BindView(R.id.iv_advert)
    ImageView iv_advert;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    /**
     * Created by initHandler during initView and set to null by releaseData; switchView and the
     * list click use it to cancel pending ticks.
     */
    private Handler handler;
    private DeviceSearchResultAdapter adapter;
    private int type = 1;
    // 设置搜索超时
    private int endTime = 30 * 1000;
    /**
     * Elapsed search time in milliseconds, raised by 300 on each tick and reset to 0 when a search
     * starts.
     */
    private int time = 0;

    private String tagSearching = "searching";
    private String tagSearched = "searched";

    /**
     * The only message code the handler acts on; removing it cancels the progress ticker.
     */
    final int SEARCH_DEVICES = 1;
    /**
     * True while no search runs; it starts true so the first tap on the search button is accepted,
     * and setting it true makes the next tick end the search.
     */
    private boolean isStop = true;

    /**
     * 装载所有的碎片的
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    int index = 0;
    protected ImmersionBar mImmersionBar;

    /**
     * Set once onCreateView has built the view; until then refreshView only records a pending
     * request in shouldStartSearch.
     */
    private boolean isViewInit = false;
    private boolean shouldStartSearch = false;
    /**
     * Last state entered through switchView (1 searching, 2 or 3 stopped); -1 means none, so the
     * next switchView call always takes effect.
     */
    private int currentViewType = -1;

    private void initHandler() {
        // Advances the search progress every 300 ms until the timeout is reached
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SEARCH_DEVICES:
                        if (!isStop) {
                            time += 300;
                            // The tick that reaches endTime still shows 100% and schedules one
                            // more tick; that tick takes the else branch and ends the search.
                            if (time >= endTime) {
                                isStop = true;
                            }
                            // Integer percent, e.g. time 9000 gives 9000 * 100 / 30000 = 30.
                            int t = time * 100 / endTime;
                            String str = t + "%";

                            // tvSearch is null after unbind, so the text update is skipped then.
                            if (tvSearch != null)
                                tvSearch.setText(getString(R.string.search_now) + str);

                            handler.sendEmptyMessageDelayed(SEARCH_DEVICES, 300);
                        } else {
                            // Ending here clears any queued tick; the next state is 3 when at
                            // least one device is listed, else 2.
                            handler.removeMessages(SEARCH_DEVICES);
                            if (adapter.getCount() > 0) {
                                switchView(3);
                            } else {
                                switchView(2);
                            }
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void init() {
        super.init();
        // Registers this fragment for scan callbacks from ChMeasureController; releaseData
        // unregisters it.
        ChMeasureController.getInstance().setScanListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the status bar style each time the fragment is shown again.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();

        // Sizes the placeholder view to the status bar height; the parent of status_bar_view must
        // be a RelativeLayout or this cast fails.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) status_bar_view.getLayoutParams();
        //获取当前控件的布局对象
        layoutParams.height = DensityUtils.getStatusBarHeight(mContext);//设置当前控件布局的高度
        status_bar_view.setLayoutParams(layoutParams);
        adapter = new DeviceSearchResultAdapter(mContext, TypeChooseEvent.monitorType);
        lvData.setAdapter(adapter);
        // The three fragments are held in fragmentList, which releaseData clears.
        EcgFragment ecgFragment = new EcgFragment();
        TempFragment tempFragment = new TempFragment();
        SleepFragment sleepFragment = new SleepFragment();
        fragmentList.add(ecgFragment);
        fragmentList.add(tempFragment);
        fragmentList.add(sleepFragment);
        new AdvertPager(getChildFragmentManager(), fragmentList);
        // Maps the monitor type to 0–3; any other value leaves -1, and then neither the title nor
        // the animation is set. A null monitorType throws from the string switch.
        int selectTypeIndex = -1;
        switch (TypeChooseEvent.monitorType) {
            case "ECG":
                selectTypeIndex = 0;
                break;
            case "SLEEP":
                selectTypeIndex = 1;
                break;
            case "OVULATION":
                selectTypeIndex = 2;
                break;
            case "TEMP":
                selectTypeIndex = 3;
                break;
        }
        switch (selectTypeIndex) {
            case 0:
                searchTitle.setText(getResources().getString(R.string.ECG_monitor));
                // isEn picks the English animation; Glide loads the drawable as an animated GIF
                // with DiskCacheStrategy.SOURCE.
                if (isEn) {
                    Glide.with(getActivity()).load(R.drawable.ecg_gif_en).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_advert);
                } else {
                    Glide.with(getActivity()).load(R.drawable.ecg_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_advert);
                }
                break;
            case 1:
                searchTitle.setText(getResources().getString(R.string.SLEEP_monitor));
                if (isEn) {
                    Glide.with(getActivity()).load(R.drawable.sleep_gif_en).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_advert);
                } else {
                    Glide.with(getActivity()).load(R.drawable.sleep_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_advert);
                }
                break;
            case 2:
                searchTitle.setText(getResources().getString(R.string.pregnant_monitor));
                if (isEn) {
                    Glide.with(getActivity()).load(R.drawable.ovulation_gif_en).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_advert);
                } else {
                    Glide.with(getActivity()).load(R.drawable.ovulation_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_advert);
                }
                break;
            case 3:
                searchTitle.setText(getResources().getString(R.string.TEMP_monitor));
                if (isEn) {
                    Glide.with(getActivity()).load(R.drawable.temp_gif_en).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_advert);
                } else {
                    Glide.with(getActivity()).load(R.drawable.temp_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_advert);
                }
                break;
        }
        initHandler();
        // Picking a device ends the search: it becomes ChMeasureController's current device, the
        // state becomes 2, pending ticks are dropped, scanning stops and the monitor type string
        // is posted on EventBus.
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ChScanResult result = adapter.getItem(i);
                ChMeasureController.getInstance().setCurrentDevice(result);
                switchView(2);
                handler.removeMessages(SEARCH_DEVICES);
                ChMeasureController.getInstance().stopScan();
                EventBus.getDefault().post(TypeChooseEvent.monitorType);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Drops any existing connection or running measurement before a new search can start.
        if (ChMeasureController.getInstance().isConnected() || ChMeasureController.getInstance().isMonitoring()) {
            ChMeasureController.getInstance().disConnectDevice();
        }

        // Both branches reset the button to its idle text, animation and tag; only when Bluetooth
        // is off does it also call enableBluetooth.
        if (PermissionController.isEnableBluetooth(mContext)) {
            tvSearch.stop();
            tvSearch.setText(getString(R.string.search_device));
            tvSearch.setTag(tagSearched);
        } else {
            tvSearch.stop();
            tvSearch.setText(getString(R.string.search_device));
            tvSearch.setTag(tagSearched);
            PermissionController.enableBluetooth(mContext);
        }
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // Cancels pending progress ticks.
        handler.removeMessages(SEARCH_DEVICES);
    }

    private void switchView(int type) {
        // Repeat calls with the current state do nothing; tv_switch and setConfig reset
        // currentViewType to -1 so the same state can be entered again.
        if (currentViewType == type) {
            return;
        }
        currentViewType = type;

        // Any queued tick is dropped first, so at most one ticker chain runs; state 1 then starts
        // a new one.
        handler.removeMessages(SEARCH_DEVICES);

        switch (type) {
            case 1:
                time = 0;
                index = 0;
                isStop = false;
                adapter.clear();
                adapter.notifyDataSetChanged();
                iv_advert.setVisibility(View.VISIBLE);
                // Stopping first restarts a scan that may still be running.
                ChMeasureController.getInstance().stopScan();

                // The first tick comes after 1000 ms and then one every 300 ms, so 100% shows at
                // about 1000 + 99 * 300 = 30700 ms and the search ends on the tick at 31000 ms.
                handler.sendEmptyMessageDelayed(SEARCH_DEVICES, 1000);
                ChMeasureController.getInstance().startScan(endTime);

                if (null != rlSearchResult) {
                    rlSearchResult.setVisibility(View.GONE);
                }

                int selectTypeIndex = -1;
                switch (TypeChooseEvent.monitorType) {
                    case "ECG":
                        selectTypeIndex = 0;
                        break;
                    case "SLEEP":
                        selectTypeIndex = 1;
                        break;
                    case "OVULATION":
                        selectTypeIndex = 2;
                        break;
                    case "TEMP":
                        selectTypeIndex = 3;
                        break;
                }
                switch (selectTypeIndex) {
                    case 0:
                        searchTitle.setText(getResources().getString(R.string.ECG_monitor));
                        break;
                    case 1:
                        searchTitle.setText(getResources().getString(R.string.SLEEP_monitor));
                        break;
                    case 2:
                        searchTitle.setText(getResources().getString(R.string.pregnant_monitor));
                        break;
                    case 3:
                        searchTitle.setText(getResources().getString(R.string.TEMP_monitor));
                        break;
                }

                // Stop then start restarts the ripple animation from the beginning.
                tvSearch.stop();
                tvSearch.start();
                tvSearch.setText(getString(R.string.search_now));
                break;
            // States 2 and 3 do the same work here; they differ only in the currentViewType they
            // record for the guard above.
            case 2:
                isStop = true;
                ChMeasureController.getInstance().stopScan();
                tvSearch.stop();
                tvSearch.setText(getString(R.string.search_again));
                break;
            case 3:
                isStop = true;
                ChMeasureController.getInstance().stopScan();
                tvSearch.stop();
                tvSearch.setText(getString(R.string.search_again));
                break;
        }

    }

    @OnClick({R.id.tv_search, R.id.iv_help, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Accepted only while no search runs and ClickUtil.isFastClick() returns true.
                // Bluetooth must then be on and coarse location granted; otherwise a toast is
                // shown or MainActivity.checkPermission is called, so the host activity must be a
                // MainActivity.
                if (ClickUtil.isFastClick() && isStop) {
                    if (PermissionController.isEnableBluetooth(mContext)) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            switchView(1);
                        } else {
                            MainActivity activity = (MainActivity) getActivity();
                            activity.checkPermission();
                        }
                    } else {
                        showMessage(getString(R.string.toast_start_bluetooth));
                    }
                }
                break;
            case R.id.iv_help:
                startActivity(new Intent(mContext, DeviceExplainActivity.class));
                break;

            case R.id.tv_switch:
                // Does not stop the scan directly: the next queued tick sees isStop, and because
                // currentViewType is -1, switchView then stops scanning.
                isStop = true;
                currentViewType = -1;

                EventBus.getDefault().post("SEARCH_DEVICE_CANCEL");

                break;
        }
    }

    /**
     * Starts a fresh search from outside. Before onCreateView it only sets shouldStartSearch;
     * afterwards it clears the list, shows the animation, sets the title, disconnects the device
     * and enters state 1 if location permission is granted.
     */
    public void refreshView() {
        if (!isViewInit) {
            shouldStartSearch = true;
            return;
        }

        shouldStartSearch = false;

        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }

        if (iv_advert != null) {
            iv_advert.setVisibility(View.VISIBLE);
        }

        if (searchTitle != null) {
            int selectTypeIndex = -1;
            switch (TypeChooseEvent.monitorType) {
                case "ECG":
                    selectTypeIndex = 0;
                    break;
                case "SLEEP":
                    selectTypeIndex = 1;
                    break;
                case "OVULATION":
                    selectTypeIndex = 2;
                    break;
                case "TEMP":
                    selectTypeIndex = 3;
                    break;
            }
            switch (selectTypeIndex) {
                case 0:
                    searchTitle.setText(getResources().getString(R.string.ECG_monitor));
                    break;
                case 1:
                    searchTitle.setText(getResources().getString(R.string.SLEEP_monitor));
                    break;
                case 2:
                    searchTitle.setText(getResources().getString(R.string.pregnant_monitor));
                    break;
                case 3:
                    searchTitle.setText(getResources().getString(R.string.TEMP_monitor));
                    break;
            }
        }

        ChMeasureController.getInstance().disConnectDevice();
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // switchView(1) does nothing if currentViewType is already 1.
            switchView(1);
        } else {
            MainActivity activity = (MainActivity) getActivity();
            activity.checkPermission();
        }
    }

    /**
     * Resets the screen to idle without touching the handler; isStop makes any queued tick end the
     * search, and currentViewType -1 lets that tick's switchView run.
     */
    public void setConfig() {
        isStop = true;
        currentViewType = -1;
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        if (ChMeasureController.getInstance().isConnected()) {
            ChMeasureController.getInstance().disConnectDevice();
        }

        if (iv_advert != null) {
            if (iv_advert != null) {
                iv_advert.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empty: records from GetDeviceView are not used on this screen.
     */
    @Override
    public void createPatchRecords(DeviceRecordsBean receiveBean) {

    }

    @Override
    public void getPatchRecordsView(List<DeviceRecordsBean> receiveBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_device;
    }

    /**
     * Always true, so onViewCreated always sets up the immersion bar.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * The message's obj must be a ChScanResult, or this cast throws.
     */
    @Override
    public void onScanResult(Message message) {

        ChScanResult result = (ChScanResult) message.obj;

        onScanResult(result);
    }

    /**
     * Filters results by monitor type, using its own index order: ECG 0, SLEEP 1, TEMP 2,
     * OVULATION 3. The animation is hidden only when a result passes, but rlSearchResult is shown
     * for every result received.
     */
    private void onScanResult(ChScanResult result) {
        CrLog.d("scan result : " + result.pid);
        if (adapter != null) {
            String gatewayString1 = "9";
            int selectTypeIndex = -1;
            switch (TypeChooseEvent.monitorType) {
                case "ECG":
                    selectTypeIndex = 0;
                    break;
                case "SLEEP":
                    selectTypeIndex = 1;
                    break;
                case "OVULATION":
                    selectTypeIndex = 3;
                    break;
                case "TEMP":
                    selectTypeIndex = 2;
                    break;
            }
            switch (selectTypeIndex) {
                case 0:
                    // ECG accepts only type 0x02.
                    if (result.type == 0x02) {
                        iv_advert.setVisibility(View.GONE);
                        adapter.onScanResult(result);
                    }
                    break;
                case 1:
                    // SLEEP accepts type 0x02 with a non-empty pid that starts with "9", or any
                    // result whose subType is 0x04.
                    if (result.type == 0x02 && !CommonUtils.isEmpty(result.pid) && result.pid.startsWith(gatewayString1)) {
                        iv_advert.setVisibility(View.GONE);
                        adapter.onScanResult(result);
                    } else if (result.subType == 0x04) {
                        iv_advert.setVisibility(View.GONE);
                        adapter.onScanResult(result);
                    }
                    break;
                case 2:
                    // TEMP accepts any type 0x01 result.
                    if (result.type == 0x01) {
                        iv_advert.setVisibility(View.GONE);
                        adapter.onScanResult(result);
                    }
                    break;
                case 3:
                    // OVULATION accepts type 0x01 except subType 0xfc.
                    if (result.type == 0x01 && result.subType != 0xfc) {
                        iv_advert.setVisibility(View.GONE);
                        adapter.onScanResult(result);
                    }
                    break;
            }
            if (null != rlSearchResult) {
                rlSearchResult.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onScanFail(int errorCode) {
        // Logs the code, shows a long toast through the application context, and moves to state 2,
        // which stops scanning.
        Logger.d("onScanFail errorCode=" + errorCode);
        Toast.makeText(MyApplication.getInstance(), getString(R.string.toast_start_bluetooth_again),
                Toast.LENGTH_LONG).show();
        switchView(2);
    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanStop() {

    }

    /**
     * Empty handler for the root view; onViewCreated sets it, and setOnClickListener also marks
     * the root clickable.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroy() {
        // releaseData runs before super.onDestroy, and the permission popup and immersion bar are
        // closed afterwards.
        releaseData();
        super.onDestroy();
        PermissionController.colsePopWindown();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Stops scanning, unregisters the scan listener, cancels ticks and sets handler to null, so
     * the handler cannot be used after this call.
     */
    public void releaseData() {
        ChMeasureController.getInstance().stopScan();
        ChMeasureController.getInstance().setScanListener(null);
        if (handler != null) {
            handler.removeMessages(SEARCH_DEVICES);
            handler = null;
        }
        fragmentList.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set after the base class has built the view, so a replayed refreshView sees the views
        // present.
        isViewInit = true;

        if (shouldStartSearch) {
            // The pending refreshView runs 200 ms later through a new Handler on the thread
            // running onCreateView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView();
                }
            }, 200);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
