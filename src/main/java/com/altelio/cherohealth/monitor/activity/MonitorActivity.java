/*
 * Hosts the monitoring screen: a three-page ViewPager2 (monitor, record and device fragments) kept
 * in step with a radio-button tab bar, plus a title bar whose text and query icon change with each
 * page. When a device number is stored, it scans over Bluetooth through the ChMeasureController
 * singleton. A Handler tick chain restarts the scan every SCAN_TIME until the stored device's pid
 * is found, the scan fails or the activity is destroyed. The back icon, system back and the person
 * icon ask for confirmation in a dialog while monitoring is on, and leaving stops monitoring and
 * disconnects before finishing. Other screens and the report popup reach the fragments through
 * public methods that index mFragmentList by position.
 */
package com.altelio.cherohealth.monitor.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.R2;
import com.altelio.cherohealth.monitor.adapter.PagerAdapter;
import com.altelio.cherohealth.monitor.base.BaseActivity;
import com.altelio.cherohealth.monitor.controller.ChMeasureController;
import com.altelio.cherohealth.monitor.controller.IScanListener;
import com.altelio.cherohealth.monitor.dialog.CommonDialog;
import com.altelio.cherohealth.monitor.fragment.DeviceFragment;
import com.altelio.cherohealth.monitor.fragment.MonitorFragment;
import com.altelio.cherohealth.monitor.fragment.RecordFragment;
import com.altelio.cherohealth.monitor.interfaceView.CurrentCommunityUserView;
import com.altelio.cherohealth.monitor.present.CurrentCommunityUser;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.altelio.cherohealth.monitor.view.FounderFontsRadioButton;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;
import com.altelio.cherohealth.monitor.view.GradientFontsTextView;
import com.altelio.cherohealth.monitor.view.PopupWindowView;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;

import java.util.ArrayList;
import java.util.List;

public class MonitorActivity extends BaseActivity<CurrentCommunityUser> implements IScanListener, CurrentCommunityUserView, PopupWindowView.queryReportCallBack {

    @BindView(R2.id.container_vp)
    ViewPager2 container_vp;

    @BindView(R2.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R2.id.tv_title)
    GradientFontsTextView tv_title;

    @BindView(R2.id.tv_title2)
    FounderFontsTextView tv_title2;

    @BindView(R2.id.iv_query)
    ImageView iv_query;

    @BindView(R2.id.view_layer)
    View view_layer;

    /**
     * Indexed by pager position (0 monitor, 1 record, 2 device); the tab listener turns a checked
     * id into a page index by its slot here, and onPageSelected checks the slot for the newly
     * shown page.
     */
    RadioButton[] radioButtons=new RadioButton[4];

    private PopupWindowView popupWindow;

    /**
     * Same order as the pager pages; setCurrentItem, setUnBindDevice and onQueryReport cast the
     * entries at fixed indices 2, 0 and 1, so reordering the list breaks those casts.
     */
    private List<Fragment> mFragmentList;
    /**
     * True from searchDevice until the scan stops or fails; onScanResult drops results while it is
     * false.
     */
    private boolean isSearch;
    /**
     * Scan window in milliseconds: 120000 + 30000 = 150000, two and a half minutes, used both as
     * the SDK scan duration and as the limit for the tick count.
     */
    private final long SCAN_TIME=1000*60*2+1000*30;
    private final int SCAN_STATE=1;
    /**
     * Milliseconds counted by handler ticks since the last searchDevice; in 3000 ms steps it
     * reaches SCAN_TIME on the 50th tick.
     */
    private int time=0;
    // Ticks every 3s while searching; restarts the scan once SCAN_TIME has elapsed
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case SCAN_STATE:
                    time=time+3000;
                    if(time>=SCAN_TIME){
                        // Clears any queued tick before searchDevice queues a fresh one, so only
                        // one tick chain runs at a time.
                        handler.removeMessages(SCAN_STATE);
                        ChMeasureController.getInstance().stopScan();
                        searchDevice();
                        break;
                    }
                    // Reached only while the window is still open; the timeout path breaks out
                    // above without queuing.
                    handler.sendEmptyMessageDelayed(SCAN_STATE,3000);
                    break;
            }
            return false;
        }
    });

    @Override
    public int getRootViewId() {
        return R.layout.activity_monitor;
    }

    @Override
    protected CurrentCommunityUser createPresenter() {
        return new CurrentCommunityUser();
    }

    @Override
    protected void init() {
        super.init();
        isSearch=false;
        // The controller is initialised and this activity registered as scan listener before
        // initData may start a scan, since scan callbacks land here.
        ChMeasureController.getInstance().init(this);
        ChMeasureController.getInstance().setScanListener(this);
        mFragmentList=new ArrayList<>();
        // Created here so initListener can attach the query-report callback to it.
        popupWindow=new PopupWindowView(mContext,iv_query,view_layer);
        radioButtons[0]=(FounderFontsRadioButton) findViewById(R.id.radio_monitor);
        radioButtons[1]=(FounderFontsRadioButton) findViewById(R.id.radio_reccord);
        radioButtons[2]=(FounderFontsRadioButton) findViewById(R.id.radio_device);
        mFragmentList.add(new MonitorFragment());
        mFragmentList.add(new RecordFragment());
        mFragmentList.add(new DeviceFragment());
        PagerAdapter adapter=new PagerAdapter(this);
        adapter.setFragmentList(mFragmentList);
        // With three pages a limit of 2 keeps every page created off screen, so the fragments keep
        // their state while tabs are switched.
        container_vp.setOffscreenPageLimit(2);
        container_vp.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Scans automatically only when a device number has been saved; an empty value skips the
        // search.
        if(!Sputil.getTempDeviceNumber(mContext).isEmpty()){
            searchDevice();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        popupWindow.setQueryReportListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Counts the slot index to find which page the checked button belongs to.
                int i=0;
                for(RadioButton radioButton:radioButtons){
                    if(radioButton.getId()==checkedId){
                        container_vp.setCurrentItem(i);
                        break;
                    }
                    i++;
                }
            }
        });
        container_vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Checking the tab here fires onCheckedChanged, which asks for the page already
                // shown, so swipes and tab taps stay in step.
                radioButtons[position].setChecked(true);
                // Page 0 shows the gradient title alone; pages 1 and 2 switch to the plain title,
                // and only page 1 shows the query icon that opens the report popup.
                switch (position){
                    case 0:
                        tv_title.setText("监测");
                        iv_query.setVisibility(View.GONE);
                        tv_title2.setVisibility(View.GONE);
                        tv_title.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tv_title2.setText("记录");
                        iv_query.setVisibility(View.VISIBLE);
                        tv_title2.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.GONE);
                        break;
                    case 2:
                        tv_title2.setText("设备");
                        iv_query.setVisibility(View.GONE);
                        tv_title2.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R2.id.iv_back,R2.id.iv_person,R2.id.iv_query})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            // isTempSwitch true means monitoring is running, so leaving needs confirmation first.
            if (ChMeasureController.getInstance().getMonitorController().isTempSwitch()){
                CommonDialog dialog = new CommonDialog(mContext,"正在监测中,确定返回退出?",true);
                dialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ChMeasureController.getInstance().stopMonitor();
                        ChMeasureController.getInstance().disConnectDevice();
                        // Finishing waits 200 ms after the stop and disconnect calls; onDestroy
                        // then releases the SDK and the controller.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MonitorActivity.this.finish();
                            }
                        },200);
                    }
                });
                dialog.show();
                return;
            }
            // Not monitoring: the same teardown runs without a dialog.
            ChMeasureController.getInstance().stopMonitor();
            ChMeasureController.getInstance().disConnectDevice();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MonitorActivity.this.finish();
                }
            },200);
        } else if (view.getId() == R.id.iv_person) {
            if (ChMeasureController.getInstance().getMonitorController().isTempSwitch()){
                CommonDialog dialog = new CommonDialog(mContext, "正在监测中,确定进行此操作?", true);
                dialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The result arrives in CurrentCommunityUserSuccess, which opens the audit
                        // screen.
                        mPresenter.getCurrentCommunityUser(header);
                    }
                });
                dialog.show();
                return;
            }
            mPresenter.getCurrentCommunityUser(header);
        }else if(view.getId()==R.id.iv_query){
            popupWindow.showPopupWindow();
        }
    }

    /**
     * Starts a scan and its tick chain together: time goes back to 0 and the first tick is queued
     * 3 s out while the SDK scan runs for SCAN_TIME. A restart must first stop the old scan and
     * clear queued ticks, as the timeout path does.
     */
    private void searchDevice() {
        isSearch=true;
        time=0;
        handler.sendEmptyMessageDelayed(SCAN_STATE,3000);
        ChMeasureController.getInstance().startScan(SCAN_TIME);
    }

    /**
     * Lets fragments jump to a page; it always tells the device fragment at index 2 to search,
     * whatever position is passed.
     */
    public void setCurrentItem(int position){
        container_vp.setCurrentItem(position);
        ((DeviceFragment)mFragmentList.get(2)).searchDevice();
    }

    /**
     * Forwards an unbind to the monitor fragment at index 0 through its unBindStopMonitor.
     */
    public void setUnBindDevice(){
        ((MonitorFragment) mFragmentList.get(0)).unBindStopMonitor();
    }

    /**
     * Nothing to do here, since searchDevice sets isSearch before the scan starts.
     */
    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanStop() {
        // Clearing the flag makes onScanResult ignore results that arrive after the scan ended.
        isSearch=false;
    }

    @Override
    public void onScanResult(Message message) {
        // The cast runs before the isSearch check, so message.obj must hold a ChScanResult even
        // when the result is ignored.
        ChScanResult chScanResult=(ChScanResult) message.obj;
        if(!isSearch)return;
        // Matches the reported pid against the saved device number; on a match the tick chain and
        // scan stop, so the timeout cannot restart them, and the device becomes the controller's
        // current device.
        if(chScanResult.pid.equals(Sputil.getTempDeviceNumber(mContext))){
            handler.removeMessages(SCAN_STATE);
            ChMeasureController.getInstance().stopScan();
            ChMeasureController.getInstance().setCurrentDevice(chScanResult);
        }
    }

    @Override
    public void onScanFail(int error) {
        // Failure stops both the scan and the tick chain with no retry; a toast asks the user to
        // toggle Bluetooth and come back.
        isSearch=false;
        handler.removeMessages(SCAN_STATE);
        ChMeasureController.getInstance().stopScan();
        Toast.makeText(mContext, "设备扫描失败，请重启手机蓝牙开关后再次进入", Toast.LENGTH_SHORT).show();
    }

    /**
     * Battery and connection callbacks are not acted on in this activity.
     */
    @Override
    public void onBattery(int num) {

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onBackPressed() {
        // Same flow as the back icon in onClick, so the two must be changed together.
        if(ChMeasureController.getInstance().getMonitorController().isTempSwitch()){
            CommonDialog dialog=new CommonDialog(mContext,"正在监测中,确定返回退出?",true);
            dialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ChMeasureController.getInstance().stopMonitor();
                    ChMeasureController.getInstance().disConnectDevice();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MonitorActivity.this.finish();
                        }
                    },200);
                }
            });
            dialog.show();
            return;
        }
        ChMeasureController.getInstance().stopMonitor();
        ChMeasureController.getInstance().disConnectDevice();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MonitorActivity.this.finish();
            }
        },200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK and the controller, then clears every queued message and runnable on
        // this handler so no tick reaches the controller after release.
        ChSdkManager.getInstance().release();
        ChMeasureController.getInstance().release();
        handler.removeMessages(SCAN_STATE);
        ChMeasureController.getInstance().unregisterView(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void CurrentCommunityUserSuccess(CurrentCommunityUserBean currentCommunityUserBean) {
        // Request code 1 pairs with the check in onActivityResult.
        Intent intent=new Intent(this,AuditInfoActivity.class);
        intent.putExtra("CurrentCommunityUserInfo", currentCommunityUserBean);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the audit screen ends the session: monitoring stops, the device
        // disconnects and the activity finishes after 300 ms with a loading indicator shown
        // meanwhile.
        if(requestCode==1&&resultCode==2){
            ChMeasureController.getInstance().stopMonitor();
            ChMeasureController.getInstance().disConnectDevice();
            showLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    MonitorActivity.this.finish();
                }
            },300);
        }
    }

    /**
     * Popup callback: passes the chosen user id to the record fragment at index 1.
     */
    @Override
    public void onQueryReport(String userId) {
        ((RecordFragment) mFragmentList.get(1)).queryReport(userId);
    }
}
