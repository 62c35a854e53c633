/*
 * Scans for Bluetooth devices through the shared ChMeasureController, lists what it finds and
 * hands the chosen device on to MainActivity. initView disconnects any connected device. If
 * Bluetooth is enabled, it starts a search after 500 ms, and switchView(SEARCH) then begins an
 * endTime-long scan plus a one-second handler tick that shows percent progress. Results come in
 * through the IScanListener callbacks and fill the adapter. When the tick sees isStop, it switches
 * to state 3 if the list has entries or to IMAGER if it is empty, and both stop the scan. Tapping
 * an entry sets it as the current device, posts a DeviceChooseEvent and opens MainActivity.
 */
package com.melnovio.cherohealth.consumer.activity.device;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.adapter.AdvertPager;
import com.melnovio.cherohealth.consumer.adapter.DeviceSearchResultAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DeviceRecordsBean;
import com.melnovio.cherohealth.consumer.event.DeviceChooseEvent;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.fragment.EcgFragment;
import com.melnovio.cherohealth.consumer.fragment.IScanListener;
import com.melnovio.cherohealth.consumer.fragment.SleepFragment;
import com.melnovio.cherohealth.consumer.fragment.TempFragment;
import com.melnovio.cherohealth.consumer.intefaceview.GetDeviceView;
import com.melnovio.cherohealth.consumer.present.DeviceManagerPresent;
import com.melnovio.cherohealth.consumer.utils.PermissionController;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.tool.CrLog;
import com.valrovio.commonlib.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：搜索设备
 */
public class SearchDeviceActivity extends MvpActivity<DeviceManagerPresent> implements GetDeviceView, IScanListener {
    private static final int CODE_REQUEST_ACCESS_COARSE_LOCATION = 101;
    private static final int CODE_REQUEST_LOCATION_SETTINGS = 102;
    private static final int REQUEST_PERMISSION_CODE = 103;
    @BindView(R.id.tv_search)
    TextView                tvSearch;
    @BindView(R.id.rl_search_result)
    View                    rlSearchResult;
    @BindView(R.id.vp_advert)
    ViewPager               viewPager;
    @BindView(R.id.lv_data)
    ListView                lvData;
    private DeviceSearchResultAdapter adapter;

    /**
     * The value 1 is replaced in getIntentData by the stored device type, which goes out with
     * DeviceChooseEvent.
     */
    private int type = 1;

    /**
     * Taken from the "from" extra; the value "set" selects the path that keeps this activity in
     * the back stack.
     */
    private String flag;
    /**
     * Length of the scan in milliseconds, given to startScan and used as the divisor for the
     * percent display.
     */
    private int endTime = 31000;
    /**
     * Milliseconds counted by the handler ticks; it is reset to 0 at the start of each search.
     */
    private int time     = 0;
    /**
     * Set by the tick once time passes endTime, or by switchView when the scan is stopped; the
     * next tick then picks the result view.
     */
    private boolean isStop   = false;
    private String tagSearching = "searching";
    private String tagSearched  = "searched";

    /**
     * SEARCH and IMAGER serve both as view states for switchView and as message codes for the
     * handler.
     */
    final int SEARCH = 1;
    final int IMAGER = 2;
    //1扫描中 2扫描无结果 3有结果
    private int currentViewType = -1;


    @Override
    protected DeviceManagerPresent createPresenter() {
        return new DeviceManagerPresent();
    }

    @Override
    protected void init() {
        super.init();
        // Registers this activity for scan callbacks before any scan starts.
        ChMeasureController.getInstance().setScanListener(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Only the stored device type is read here; the intent supplies just the "from" flag.
        type = SPUtils.getCurrentDeviceType(mContext);
        Intent intent = getIntent();
        flag = intent.getStringExtra("from");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_device;
    }

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // The adapter's mode comes from the static TypeChooseEvent.monitorType, not from type.
        adapter = new DeviceSearchResultAdapter(mContext, TypeChooseEvent.monitorType);
        lvData.setAdapter(adapter);
        //初始化viewpager数据
        EcgFragment ecgFragment   = new EcgFragment();
        TempFragment tempFragment = new TempFragment();
        SleepFragment sleepFragment = new SleepFragment();
        fragmentList.add(ecgFragment);
        fragmentList.add(tempFragment);
        fragmentList.add(sleepFragment);
        // The pager shows the three fragments while no results exist; the first scan result hides
        // it.
        AdvertPager advertPager = new AdvertPager(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(advertPager);
        viewPager.setCurrentItem(0);
        // A connected device is dropped before scanning starts.
        if (ChMeasureController.getInstance().isConnected()) {
            ChMeasureController.getInstance().disConnectDevice();
        }
        if (PermissionController.isEnableBluetooth(mContext)) {
            // The search starts 500 ms after initView; if Bluetooth is off, no scan starts here
            // and the user must tap search later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchView(SEARCH);
                }
            }, 500);
        } else {
            PermissionController.enableBluetooth(mContext);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 切换搜索，图片与结果列表显示
     *
     * @param viewType
     */
    private void switchView(int viewType) {
        // Because of this guard, tapping search during a scan does nothing. Once a scan ends, the
        // state is IMAGER or 3, so the next tap starts a new search.
        if (this.currentViewType == viewType) {
            return;
        }
        this.currentViewType = viewType;
        switch (currentViewType) {
            case SEARCH:
                // Resets the counters and clears old results before the scan. The first progress
                // tick follows one second later.
                time = 0;
                isStop = false;
                adapter.clear();
                adapter.notifyDataSetChanged();
                viewPager.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(SEARCH, 1000);
                // The listener is set again at each search start, so the singleton points at this
                // activity when startScan runs.
                ChMeasureController.getInstance().setScanListener(this);
                ChMeasureController.getInstance().startScan(endTime);
                rlSearchResult.setVisibility(View.VISIBLE);
                tvSearch.setText(getString(R.string.search_now));
                tvSearch.setBackgroundResource(R.mipmap.btn_search_gray);
                break;
            case IMAGER:
                // No results: stops the scan, hides the result area and turns the button into
                // "search again".
                ChMeasureController.getInstance().stopScan();
                isStop = true;
                rlSearchResult.setVisibility(View.GONE);
                tvSearch.setText(getString(R.string.search_again));
                tvSearch.setBackgroundResource(R.drawable.shape_nomal);
                break;
            // Results found: the scan stops, but the list stays visible so an entry can be tapped.
            case 3:
                isStop = true;
                ChMeasureController.getInstance().stopScan();
                tvSearch.setText(getString(R.string.search_again));
                tvSearch.setBackgroundResource(R.drawable.shape_nomal);
                rlSearchResult.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ChScanResult chScanResult = adapter.getItem(position);
                // Stops scanning before the device is handed on, so no more results reach the
                // adapter. When this activity stays in the back stack, only the scan is stopped so a
                // later search still works.
                if (flag != null && flag.equals("set")) {
                    ChMeasureController.getInstance().stopScan();
                } else {
                    releaseData();
                }
                ChMeasureController.getInstance().setCurrentDevice(chScanResult);
                EventBus.getDefault().post(new DeviceChooseEvent(type, chScanResult));
                // On the "set" path this activity stays below MainActivity. Otherwise CLEAR_TOP
                // brings back an existing MainActivity and this one finishes. The event is posted
                // before either start.
                if (flag != null && flag.equals("set")) {
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_search, R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_search:
                switchView(SEARCH);
                break;
            case R.id.iv_help:
                startActivity(new Intent(mContext, DeviceExplainActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onScanStart() {
        tvSearch.setText(getString(R.string.search_now));
    }

    @Override
    public void onScanStop() {
        if (tvSearch != null) {
            tvSearch.setText(getString(R.string.search_again));
        }

    }

    @Override
    public void onScanResult(Message msg) {
        // msg.obj must hold a ChScanResult, or this cast throws ClassCastException.
        ChScanResult chScanResult = (ChScanResult) msg.obj;
        onScanResult(chScanResult);
    }

    private void onScanResult(ChScanResult device){
        CrLog.d("scan result : " + device.pid);
        // Results that arrive before initView has built the adapter are ignored.
        if (adapter == null){
            return;
        }
        // The first result hides the advert pager so the list can take its place.
        viewPager.setVisibility(View.GONE);
        adapter.onScanResult(device);
    }

    @Override
    public void onScanFail(int errorCode) {

        Logger.d("onScanFail errorCode=" + errorCode);
        // Pending ticks are removed so that none of them can later call switchView with a stale
        // state.
        handler.removeMessages(SEARCH);
        switchView(IMAGER);
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        Toast.makeText(MyApplication.getInstance(), getString(R.string.toast_start_bluetooth_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the scan and detaches the listener before the base class tears down the activity.
        releaseData();
        super.onDestroy();
        PermissionController.colsePopWindown();
    }

    /**
     * Called from onDestroy and when an entry is tapped on the non-"set" path. After it runs,
     * handler is null and the fragment list is empty.
     */
    public void releaseData() {
        ChMeasureController.getInstance().stopScan();
        ChMeasureController.getInstance().setScanListener(null);
        if (handler != null) {
            handler.removeMessages(SEARCH);
            handler.removeMessages(IMAGER);
            handler = null;
        }
        fragmentList.clear();
    }

    int index = 0;
    /**
     * Runs on the main thread's looper. The SEARCH tick reschedules itself every second until
     * isStop is set.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEARCH:
                    if (!isStop) {
                        // After 15 ticks time is 15000, so scale = 1500000 / 31000 = 48 and the
                        // button shows "48%".
                        time += 1000;
                        // Once time passes endTime, this tick still shows the progress; the next
                        // tick then chooses the view.
                        if (time > endTime) {
                            isStop = true;
                        }
                        int scale = time * 100 / endTime;
                        String lastTime = scale + "%";
                        if (tvSearch != null) {
                            tvSearch.setText(getString(R.string.search_now) + lastTime);
                        }
                        handler.sendEmptyMessageDelayed(SEARCH, 1000);
                    } else {
                        // This branch does not reschedule, so the tick loop ends with the view
                        // switch.
                        if (adapter.getCount() > 0) {
                            switchView(3);
                        } else {
                            switchView(IMAGER);
                        }
                    }
                    break;
                case IMAGER:
                    index++;
                    if (index < fragmentList.size()) {
                        viewPager.setCurrentItem(index);
                    } else {
                        index = 0;
                    }
                    handler.sendEmptyMessageDelayed(IMAGER, 3000);
                    break;
            }
        }
    };

    @Override
    public void createPatchRecords(DeviceRecordsBean recordsBean) {

    }

    @Override
    public void getPatchRecordsView(List<DeviceRecordsBean> list) {

    }
}
