/*
 * Runs the preheat screen for a temperature device: it shows connection state, battery, live
 * temperature and a progress bar until the device reports that preheating has ended. init takes
 * the shared ChMonitorViewController and current device from ChMeasureController and, outside
 * "OVULATION" mode, starts realtime sharing with a PublisherRequest. initView then registers this
 * fragment with the controller, which afterwards drives the screen through callbacks such as
 * onTempData, onBattery and onConnected. Leaving or finishing is signalled by posting plain String
 * events: "TEMP_PREHEAT_CANCEL", "TEMP_PREHEAT_SEARCH" or "TEMP_PREHEAT_COMPLETE". Switching the
 * monitored user rewrites the detection and selected roles in MyApplication and restarts realtime
 * sharing with the updated request.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.MyDoctorActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrMachineHelper;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.melnovio.cherohealth.consumer.dialog.DoctorMonitorDialog;
import com.melnovio.cherohealth.consumer.dialog.SwitchNoticeDialog;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.intefaceview.FileView;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.realtime.CrMonitorShareManager;
import com.melnovio.cherohealth.consumer.realtime.PublisherRequest;
import com.melnovio.cherohealth.consumer.realtime.TempRealShare.ChTempRealtimeManager;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.views.MyBatteryView;
import com.melnovio.cherohealth.consumer.views.RemidDialog;
import com.melnovio.cherohealth.consumer.views.SwitchUserPop;
import com.melnovio.cherohealth.consumer.views.TempTextView;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.valrovio.commonlib.event.DoctorMonitorEvent;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the monitor view once registered with the shared controller. The FileView methods and
 * most ECG and realtime callbacks have empty bodies, so only connection, battery, temperature and
 * user-list callbacks change this screen.
 */
public class TempPreheatFragment extends MvpFragment implements ChMonitorView, FileView {
    @BindView(R.id.iv_good_baby)
    ImageView iv_good_baby;
    @BindView(R.id.tv_connect_status)
    TextView tv_connect_status;
    @BindView(R.id.iv_c)
    ImageView iv_c;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_temp_num)
    TempTextView tv_temp_num;
    @BindView(R.id.tv_temp_status)
    TextView tv_temp_status;
    @BindView(R.id.tv_battery)
    MyBatteryView tv_battery;//电池
    @BindView(R.id.iv_preheat_state)
    ImageView iv_preheat_state;
    @BindView(R.id.preheat_progesss)
    ProgressBar progesss;
    @BindView(R.id.progesss_value)
    TextView progesss_value;
    @BindView(R.id.tv_preheat_state)
    TextView tv_preheat_state;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ll_monitor)
    LinearLayout ll_monitor;
    /**
     * Shared controller fetched in init; it stays null until then, and onDestroy unregisters this
     * fragment from it.
     */
    private ChMonitorViewController mMonitorViewController;
    private SwitchUserPop switchUserPop;
    private SwitchNoticeDialog switchNoticeDialog;
    private RemidDialog remidDialog;
    /**
     * Non-null only while the progress animation runs; it is created on an OXTER_CLOSE sample and
     * cancelled on an out-of-body sample, on preheat completion and in onDestroy.
     */
    private Timer timer;
    /**
     * Snapshot taken in init; when null, initView stops before registering for callbacks and a
     * user pick in the popup just closes it.
     */
    private ChScanResult currentDevice;
    /**
     * Built only when a device exists outside OVULATION mode; the role-switch paths reuse it only
     * inside their non-OVULATION branches.
     */
    private PublisherRequest request;
    /**
     * At least one integer digit and exactly two decimals, so 36.5 prints "36.50" and 0.5 prints
     * "0.50".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    /**
     * Latch so the under-5% battery warning appears once per connection; onDisconnected clears it.
     */
    private boolean isBattryLow = false;
    /**
     * Set by each OXTER_CLOSE sample so that repeated samples start only one timer; out-of-body
     * samples and completion clear it.
     */
    private boolean isPreheating = false;
    /**
     * Ensures "TEMP_PREHEAT_COMPLETE" is posted once, until a new preheating sample clears the
     * flag.
     */
    private boolean isPreheatfinish = false;
    /**
     * Last user list, taken either from showUserInfoDetail or from the offline cache in
     * onHeadClick.
     */
    private List<MainRoleBean> userDetailBean;
    /**
     * Copy of the list shown in the popup; item clicks look up roles here by adapter position, so
     * it must hold the same order as the popup's data.
     */
    List<MainRoleBean> roleBeanList=new ArrayList<>();

    @Override
    protected BasePresent createPresenter() {
        // No presenter is created; data arrives through the monitor controller's callbacks
        // instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_temp_preheat;
    }

    @Override
    protected void init() {
        super.init();
        // EventBus throws when a subscriber registers twice, so the check lets init run again
        // without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mMonitorViewController = ChMeasureController.getInstance().getMonitorViewController();
        currentDevice = ChMeasureController.getInstance().getCurrentDevice();
        // Realtime sharing is set up only outside OVULATION mode and only when a device was
        // selected.
        if (!TypeChooseEvent.monitorType.equals("OVULATION")) {
            if (currentDevice != null) {
                CrMonitorShareManager.getInstance().start(mContext, currentDevice.pid, 2);
                request = new PublisherRequest();
                request.setPhoneId(CrMachineHelper.getUniqueIdentification(mContext));
                request.setPid(currentDevice.pid);
                request.setType("temp");
                request.setDeviceType("temp");
                // User fields go into the request only if a detection role exists; otherwise
                // sharing starts with just phone id, pid and the "temp" type values.
                MainRoleBean detectionRole = MyApplication.getInstance().getDetectionRole();
                if (detectionRole != null) {
                    request.setAvatar(detectionRole.getAvatar());
                    request.setUserName(detectionRole.getNickname());
                    request.setUid(detectionRole.getUserInfoId());
                    request.setUserId(SPUtils.getUserId(MyApplication.getInstance()));
                }
                // Starts temperature sharing with the pid and type stored in the request, so later
                // restarts after a role switch reuse the same values.
                ChTempRealtimeManager.getInstance().start(mContext, request.getPid(), request.getType(), request);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height so content starts below the system bar.
        LinearLayout.LayoutParams llPs = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
        llPs.height = DensityUtils.getStatusBarHeight(mContext);
        status_bar_view.setLayoutParams(llPs);
        // Measuring with zero specs (unspecified) gives the label a measured width before layout,
        // which setPos needs to centre it over the progress point.
        progesss_value.measure(0, 0);
        // Without a device the fragment never registers with the controller, so no callbacks
        // arrive and the screen stays in its initial state.
        if (currentDevice == null) {
            CrUI.showToast(getActivity(), getString(R.string.string_no_select_device));
            return;
        }
        mMonitorViewController.registerView(this);
        // The temperature user info id is set only when a detection role is set.
        MainRoleBean detectionRole = MyApplication.getInstance().getDetectionRole();
        if (detectionRole != null) {
            mMonitorViewController.setTempUserInfoId(detectionRole.getUserInfoId());
        }
        // refreshRoleUi reads the controller's current device, so it runs only after the null
        // check above.
        refreshRoleUi();
        // Both flags start false so that the first OXTER_CLOSE sample starts the timer and the
        // first non-preheat sample posts completion.
        isPreheating = false;
        isPreheatfinish = false;
        refreshConnectStatus();
        tv_temp_status.setText(getResources().getString(R.string.preheat_title_2));
        progesss.setProgress(0);
        // Places the percentage label for progress 0 before any timer tick.
        setPos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the controller's device status because the connection may have changed while
        // the fragment was not resumed.
        refreshConnectStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CrLog.i("TempPreheatFragement destory");
        // Unregistering stops controller callbacks into this view; the timer is cancelled because
        // its task calls getActivity() and touches views every three seconds.
        if (mMonitorViewController != null) {
            mMonitorViewController.unregisterView(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if(remidDialog!=null){
            remidDialog.dismiss();
            remidDialog=null;
        }
        if(switchUserPop!=null){
            switchUserPop.dismiss();
        }
        switchUserPop=null;
        if(switchNoticeDialog!=null){
            switchNoticeDialog.dismiss();
        }
        switchNoticeDialog=null;
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoctorMonitorEvent(DoctorMonitorEvent event) {
        // INVISIBLE rather than GONE keeps the monitor banner's space in the layout.
        if (event.isDoctorMonitor()) {
            ll_monitor.setVisibility(View.VISIBLE);
        } else {
            ll_monitor.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showUserInfoDetail(List<MainRoleBean> detailBean) {
        // A null list is ignored, leaving the previous list in place.
        if (detailBean != null) {
            userDetailBean = detailBean;
        }
    }

    @Override
    public void onTempRemindDialog(ChTempData tempBean) {

    }


    /**
     * Single handler for the device switch, back/head, title and doctor-monitor banner taps.
     */
    @OnClick({R.id.iv_switch_devices, R.id.tv_head, R.id.tv_title,R.id.ll_monitor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_devices:
                // Only acts when ClickUtil.isFastClick() returns true, which gates repeated taps.
                if (ClickUtil.isFastClick()) {
                    switchDevices();
                }
                break;
            case R.id.ll_monitor:
                // The doctor and organisation names come from MyApplication's doctor monitor; the
                // dialog's setup button opens MyDoctorActivity and closes the dialog.
                final DoctorMonitorDialog dialog=new DoctorMonitorDialog(mContext,R.style.dim_dialog);
                dialog.setContent(MyApplication.getInstance().getDoctorMonitor().getDoctorName(),MyApplication.getInstance().getDoctorMonitor().getOrgName());
                dialog.setOnSetup(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), MyDoctorActivity.class));
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_head:
                // Three cases: while monitoring and connected, the user must confirm; while
                // monitoring but not connected, monitoring ends at once; when not monitoring, only
                // the disconnect and the realtime stop run. Every case resets progress and posts
                // "TEMP_PREHEAT_CANCEL".
                if (ChMeasureController.getInstance().isMonitoring()) {
                    if (ChMeasureController.getInstance().isConnected()) {
                        // One dialog is reused and also serves switchDevices, so the message and
                        // both listeners are set again on every tap to bind the current action.
                        if (remidDialog == null) {
                            remidDialog = new RemidDialog(mContext);
                        }
                        remidDialog.setMessage(getResources().getString(R.string.dialog_tip_2));
                        remidDialog.setCancelable(false);
                        remidDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChMeasureController.getInstance().disConnectDevice();
                                progesss.setProgress(0);
                                endOfTheMonitoring();
                                ChTempRealtimeManager.getInstance().stop(mContext);
                                EventBus.getDefault().post("TEMP_PREHEAT_CANCEL");
                                remidDialog.dismiss();

                            }
                        });
                        remidDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                remidDialog.dismiss();
                            }
                        });
                        remidDialog.setCancelable(false);
                        // The isShowing check keeps a second tap from showing the same dialog
                        // again.
                        if (!remidDialog.isShowing()) {
                            remidDialog.show();
                        }
                    } else {
                        endOfTheMonitoring();
                        progesss.setProgress(0);
                        ChTempRealtimeManager.getInstance().stop(mContext);
                        ChMeasureController.getInstance().disConnectDevice();
                        EventBus.getDefault().post("TEMP_PREHEAT_CANCEL");
                    }
                } else {
                    progesss.setProgress(0);
                    ChMeasureController.getInstance().disConnectDevice();
                    ChTempRealtimeManager.getInstance().stop(mContext);
                    EventBus.getDefault().post("TEMP_PREHEAT_CANCEL");
                }
                break;
            case R.id.tv_title:
                if (ClickUtil.isFastClick()) {
                    if (ChMeasureController.getInstance().isConnected()) {
                        // The displayed status text is compared with the "prepare" string, which
                        // is set when an OXTER_CLOSE sample starts the timer; while it shows,
                        // switching users is refused with a warning.
                        if(TextUtils.equals(tv_temp_status.getText().toString(),getString(R.string.string_prepare))){
                            showMessage(getString(R.string.measure_warn_1));
                        }else{
                            onHeadClick();
                        }
                    } else {
                        // Switching users is offered only while the device is connected.
                        showMessage(getString(R.string.measure_warn_2));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换角色或进入预热界面刷新角色显示
     */
    private void refreshRoleUi() {
        // Picks the idle preheat image by mode, using the same OVULATION test as the rest of the
        // screen.
        if (TypeChooseEvent.monitorType.equals("OVULATION")) {
            iv_preheat_state.setBackground(getActivity().getResources()
                    .getDrawable(R.mipmap.start_pregeat_ovulation));
        } else {
            iv_preheat_state.setBackground(getActivity().getResources()
                    .getDrawable(R.mipmap.start_pregeat));
        }
        // The title shows the selected role's nickname; this method expects both a selected role
        // and a current device to exist.
        MainRoleBean roleBean = MyApplication.getInstance().getSelectRole();
        tv_title.setText(roleBean.getNickname());
        Drawable drawable = getResources().getDrawable(R.drawable.select_connect_status);
        // When the device subType equals 252, the baby image is shown and the status text has no
        // left drawable; any other device gets the status drawable with 4 px padding.
        if (ChMeasureController.getInstance().getCurrentDevice().subType == 252) {
            iv_good_baby.setVisibility(View.VISIBLE);
            tv_connect_status.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        } else {
            iv_good_baby.setVisibility(View.GONE);
            tv_connect_status.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tv_connect_status.setCompoundDrawablePadding(4);
        }
    }

    private void refreshConnectStatus() {
        // Returns when the status view is not bound, so the callbacks can call this at any time.
        if(tv_connect_status==null){
            return;
        }
        // The view is selected only in the connected state; a status other than these three leaves
        // the view unchanged.
        switch (ChMeasureController.getInstance().getDeviceStatus()) {
            case ChMeasureController.DEVICE_STATUS_CONNECTING:
                tv_connect_status.setSelected(false);
                tv_connect_status.setText(getString(R.string.string_connecting));
                break;
            case ChMeasureController.DEVICE_STATUS_DISCONNECT:
                tv_connect_status.setSelected(false);
                tv_connect_status.setText(getString(R.string.string_disconnect));
                break;
            case ChMeasureController.DEVICE_STATUS_CONNECTED:
                tv_connect_status.setSelected(true);
                // Once connected, the device pid is shown in place of a status word.
                tv_connect_status.setText("" + ChMeasureController.getInstance().getCurrentDevice().pid);
                break;
        }
    }

    private void refreshCircleTempDisplay(ChTempData data) {
        if (tv_temp_num != null) {
            // Formats with fnum, so a reading of 36.456 displays as "36.46".
            tv_temp_num.setText("" + fnum.format(data.temp));
        }
    }

    public void setPos() {
        // Track width is the screen width minus 60 dp, which the 30 dp offset below treats as a
        // margin on each side.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(getContext(), 60);
        ViewGroup.MarginLayoutParams mg = (ViewGroup.MarginLayoutParams) progesss_value.getLayoutParams();
        int pos = progesss.getProgress();
        int labelwidth = progesss_value.getMeasuredWidth();
        // Integer pixel position of the progress point; for example, a width of 1000 px at 25%
        // gives 250.
        int schedule = width * pos / 100;
        // At 0% the label's centre sits at the 30 dp track start. Otherwise the label's half width
        // is subtracted, so with 250 px and an 80 px label the left margin becomes 210 px plus 30
        // dp.
        if (schedule <= 0) {
            mg.leftMargin = (DensityUtils.dp2px(getContext(), 30) - labelwidth / 2);
        } else {
            double progress = schedule;
            double progesswidth = labelwidth;
            mg.leftMargin = ((int) (progress - 0.5 * progesswidth) + DensityUtils.dp2px(getContext(), 30));
        }
        progesss_value.setLayoutParams(mg);
    }

    /**
     * 切换设备，重新扫描连接设备
     */
    public void switchDevices() {
        // Same three-way structure as the head tap, but it posts "TEMP_PREHEAT_SEARCH" and calls
        // no disconnect itself.
        if (ChMeasureController.getInstance().isMonitoring()) {
            if (ChMeasureController.getInstance().isConnected()) {
                if (remidDialog == null) {
                    remidDialog = new RemidDialog(mContext);
                }
                remidDialog.setMessage(getString(R.string.measure_warn_5));
                remidDialog.setCancelable(false);
                // Confirming resets progress, stops temperature sharing, posts the search event,
                // closes the dialog and then ends monitoring.
                remidDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progesss.setProgress(0);
                        ChTempRealtimeManager.getInstance().stop(mContext);
                        EventBus.getDefault().post("TEMP_PREHEAT_SEARCH");
                        remidDialog.dismiss();
                        endOfTheMonitoring();
                    }
                });
                remidDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remidDialog.dismiss();
                    }
                });
                remidDialog.setCancelable(false);
                if (!remidDialog.isShowing()) {
                    remidDialog.show();
                }
            } else {
                endOfTheMonitoring();
                progesss.setProgress(0);
                ChTempRealtimeManager.getInstance().stop(mContext);
                EventBus.getDefault().post("TEMP_PREHEAT_SEARCH");
            }
        } else {
            progesss.setProgress(0);
            ChTempRealtimeManager.getInstance().stop(mContext);
            EventBus.getDefault().post("TEMP_PREHEAT_SEARCH");
        }
    }

    /**
     * 切换用户
     */
    private void onHeadClick() {
        // Online, the controller fetches users with this fragment as the view; showUserChoosePop
        // is the callback here that opens the popup.
        if (NetUtil.isNetConnect()) {
            if (mMonitorViewController != null) {
                mMonitorViewController.getUserinfo(this);
            }
        } else {
            // Offline, the old list is emptied and replaced by the cached list stored under
            // "user_info_data"; the empty bean passed in serves as the element type for
            // ListDataSave.
            if (userDetailBean != null && userDetailBean.size() > 0) {
                userDetailBean.clear();
            }
            MainRoleBean bean = new MainRoleBean();
            userDetailBean = ListDataSave.getInstance().getDataList("user_info_data", bean);
            showUserPop(userDetailBean);

        }
    }

    private void showUserPop(final List<MainRoleBean> list) {
        // Copies the list so clicks resolve positions against this fragment's own list.
        roleBeanList.clear();
        roleBeanList.addAll(list);
        // The popup is built once. Its dismiss listener restores full window alpha, and the first
        // highlighted id comes from the warning role; later calls only refresh the data and
        // current title.
        if(switchUserPop==null){
            switchUserPop = new SwitchUserPop(getActivity());
            switchUserPop.setData(list, tv_title.getText().toString());
            switchUserPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0f);
                }
            });
            switchUserPop.setUserInfoId(MyApplication.getInstance().getWarningRole().getUserInfoId());
        }else{
            switchUserPop.setData(list, tv_title.getText().toString());
        }
        // The listener is replaced on every show so it always closes over the current state.
        switchUserPop.setItemOnclickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainRoleBean bean = roleBeanList.get(position);
                // In OVULATION mode only pregnant roles can be picked; otherwise a toast appears
                // and the popup stays open.
                if (TypeChooseEvent.monitorType.equals("OVULATION")) {
                    if (!bean.isPregnant()) {
                        Toast.makeText(mContext, R.string.user_pregnant_off, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if(currentDevice==null){
                    switchUserPop.dismiss();
                    return;
                }
                MainRoleBean roleBean = MyApplication.getInstance().getDetectionRole();
                // Picking the role already being detected just closes the popup.
                if (roleBean != null && bean != null) {
                    if(roleBean.getUserInfoId()!=null&&roleBean.getUserInfoId().equals(bean.getUserInfoId())){
                        switchUserPop.dismiss();
                        return;
                    }
                }
                // While connected, a confirmation dialog guards the switch; when not connected,
                // the switch happens immediately below.
                if (ChMeasureController.getInstance().isConnected()) {
                    showGetuserDialog(bean);
                } else {
                    // Offline switch order: update both roles, stop controller realtime, highlight
                    // and title the new role, then restart temperature sharing with the request
                    // refilled from the new detection role.
                    MyApplication.getInstance().setDetectionRole(bean);
                    MyApplication.getInstance().setSelectRole(bean);
                    if (mMonitorViewController != null) {
                        mMonitorViewController.stopRealtime();
                    }
                    switchUserPop.setUserInfoId(bean.getUserInfoId());
                    tv_title.setText(bean.getNickname());
                    if (!TypeChooseEvent.monitorType.equals("OVULATION")) {
                        ChTempRealtimeManager.getInstance().stop(mContext);
                        MainRoleBean roleBeanW = MyApplication.getInstance().getDetectionRole();
                        if (roleBeanW != null) {
                            request.setAvatar(roleBeanW.getAvatar());
                            request.setUserName(roleBeanW.getNickname());
                            request.setUid(roleBeanW.getUserInfoId());
                            request.setUserId(SPUtils.getUserId(MyApplication.getInstance()));
                        }
                        ChTempRealtimeManager.getInstance().start(mContext, request.getPid(), request.getType(), request);
                    }
                    // Copies the detection role into the selected role, matching the value set
                    // just above.
                    changeRole();
                }
                switchUserPop.dismiss();
            }
        });
        // Dims the window while the popup is open; the dismiss listener set at creation undoes it.
        backgroundAlpha(0.4f);
        switchUserPop.showPopupWindow(tv_title);
    }

    private void showGetuserDialog(final MainRoleBean bean) {
        // A new dialog is made on each call, and the field keeps the latest one so onDestroy can
        // dismiss it. Only the confirm listener is set here.
        switchNoticeDialog = new SwitchNoticeDialog(mContext);
        switchNoticeDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the offline path, confirming also moves the controller's temperature user
                // id, resets its temperature state and posts RefreshRecordEvent before updating
                // roles and restarting sharing.
                switchNoticeDialog.dismiss();
                switchUserPop.setUserInfoId(bean.getUserInfoId());
                mMonitorViewController.setTempUserInfoId(bean.getUserInfoId());
                resetTempStatus();
                EventBus.getDefault().post(new RefreshRecordEvent());
                tv_title.setText(bean.getNickname());
                MyApplication.getInstance().setDetectionRole(bean);
                MyApplication.getInstance().setSelectRole(bean);
                if (mMonitorViewController != null) {
                    mMonitorViewController.stopRealtime();
                }
                if (!TypeChooseEvent.monitorType.equals("OVULATION")) {
                    ChTempRealtimeManager.getInstance().stop(mContext);
                    MainRoleBean roleBeanW = MyApplication.getInstance().getDetectionRole();
                    if (roleBeanW != null) {
                        request.setAvatar(roleBeanW.getAvatar());
                        request.setUserName(roleBeanW.getNickname());
                        request.setUid(roleBeanW.getUserInfoId());
                        request.setUserId(SPUtils.getUserId(MyApplication.getInstance()));
                    }
                    ChTempRealtimeManager.getInstance().start(mContext, request.getPid(), request.getType(), request);
                }
            }
        });
        switchNoticeDialog.show();
    }

    /**
     * 重置体温值
     */
    private void resetTempStatus() {
        if (mMonitorViewController != null) {
            // Delegates to the controller when one is held; with none, nothing is reset.
            mMonitorViewController.resetTempStatus();
        }
    }

    /**
     * 结束预热
     */
    private void endOfTheMonitoring() {
        // Stops monitoring and the share manager started in init; controller realtime is stopped
        // only when it reports itself open.
        ChMeasureController.getInstance().stopMonitor();
        CrMonitorShareManager.getInstance().stop();
        if (mMonitorViewController != null && mMonitorViewController.isRealtimeOpen()) {
            mMonitorViewController.stopRealtime();
        }
    }

    private void changeRole() {
        // Makes the selected role the same as the detection role.
        MyApplication.getInstance().setSelectRole(MyApplication.getInstance().getDetectionRole());
    }

    @Override
    public void onUserRoleChanged() {
        changeRole();
    }

    @Override
    public void onDeviceChanged() {

    }

    @Override
    public void onConnected() {
        refreshConnectStatus();
    }

    @Override
    public void onDisconnected() {
        // Clearing the latch lets the low-battery warning show again after the next connection;
        // the battery view hides until the next onBattery call shows it.
        isBattryLow = false;
        tv_battery.setVisibility(View.INVISIBLE);
        tv_temp_num.setText("--");
        refreshConnectStatus();
    }

    @Override
    public void onConnecting() {
        refreshConnectStatus();
    }

    @Override
    public void onFirmVersion(String version) {

    }

    @Override
    public void onBattery(int percent) {
        if (tv_battery != null) {
            // The first battery report after a disconnect makes the view visible again.
            if (tv_battery.getVisibility() == View.INVISIBLE) {
                tv_battery.setVisibility(View.VISIBLE);
            }
            // Selected below 20%, so 19 is selected and 20 is not.
            tv_battery.setSelected(percent < 20);
            tv_battery.setTextValue(percent);
            tv_battery.setText(percent + "%");
        }
        // Warns once below 5%: a drop from 6% to 4% warns and blanks the temperature, but a later
        // 3% stays silent until onDisconnected clears the latch.
        if (percent < 5 && !isBattryLow) {
            isBattryLow = true;
            showMessage(getString(R.string.measure_warn_6));
            tv_temp_num.setText("--");
        }
    }

    @Override
    public void onHeartrate(ChHeartRate hr) {

    }

    @Override
    public void onResp(ChEcgRespData resp) {

    }

    @Override
    public void onAccintesity(ChEcgAccIntensityData accInten) {

    }

    @Override
    public void onAccReport(ChEcgAccResultData accData) {

    }

    @Override
    public void onRaw(ChEcgSmoothedData filter) {

    }

    @Override
    public void onSleep(ChEcgSleepState sleep) {

    }

    @Override
    public void onTempData(ChTempData data, boolean preheat) {
        // Null and cached samples are dropped, so only live readings move the display or the
        // preheat state.
        if (data == null) {
            return;
        }
        if (data.isCache) {
            return;
        }
        refreshCircleTempDisplay(data);
        // A sample with preheat false means preheating has ended: the timer stops, progress resets
        // and the completion event posts once, guarded by isPreheatfinish.
        if (!preheat) {
            CrLog.i("Temp Preheat complete..." + super.toString());
            if (!isPreheatfinish) {
                isPreheatfinish = true;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                isPreheating = false;
                progesss.setProgress(0);
                CrLog.i("Temp Preheat complete jump..." + super.toString());
                EventBus.getDefault().post("TEMP_PREHEAT_COMPLETE");
            }
        } else {
            CrLog.d("Temp Preheating ...");
            // A preheating sample clears the finish flag so that a later completion is posted
            // again.
            isPreheatfinish = false;
            if (tv_temp_status == null || iv_preheat_state == null || tv_preheat_state == null) {
                return;
            }
            // Out of body, readings of 31.50 or more show the failure styling, while lower
            // readings show the waiting styling; for example, 32.0 fails and 30.0 waits.
            if (data.status == ChTempStatus.OUT_BODY_STATUS) {
                if (data.temp >= 31.50) {
                    tv_temp_status.setText(getResources().getString(R.string.preheat_title_1));
                    iv_c.setBackground(getResources().getDrawable(R.mipmap.centigrade_fail_bg));
                    tv_temp_num.setTextColor(getResources().getColor(R.color.color_posture_fall));
                    tv_temp_status.setTextColor(getResources().getColor(R.color.white));
                    tv_temp_status.setBackground(getResources().getDrawable(R.drawable.temp_pregeat_fail));
                    tv_preheat_state.setText(getResources().getString(R.string.preheat_tip_3));
                    if (TypeChooseEvent.monitorType.equals("OVULATION")) {
                        iv_preheat_state.setBackground(getActivity().getResources()
                                .getDrawable(R.mipmap.fail_pregeat_ovulation));
                    } else {
                        iv_preheat_state.setBackground(getActivity().getResources()
                                .getDrawable(R.mipmap.fail_pregeat));
                    }
                    // Progress and its label are reset only when a timer was running, and
                    // isPreheating is cleared so the next OXTER_CLOSE sample starts a fresh timer.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                        progesss.setProgress(0);
                        progesss_value.setText(progesss.getProgress() + "%");
                        setPos();
                    }
                    isPreheating = false;
                } else {
                    tv_temp_status.setText(getResources().getString(R.string.preheat_title_2));
                    iv_c.setBackground(getResources().getDrawable(R.mipmap.centigrade_bg));
                    tv_temp_num.setTextColor(getResources().getColor(R.color.black));
                    tv_temp_status.setTextColor(getResources().getColor(R.color.text_color_temp));
                    tv_temp_status.setBackground(getResources().getDrawable(R.drawable.temp_pregeat));
                    tv_preheat_state.setText(getResources().getString(R.string.preheat_tip_1));
                    if (TypeChooseEvent.monitorType.equals("OVULATION")) {
                        iv_preheat_state.setBackground(getActivity().getResources()
                                .getDrawable(R.mipmap.start_pregeat_ovulation));
                    } else {
                        iv_preheat_state.setBackground(getActivity().getResources()
                                .getDrawable(R.mipmap.start_pregeat));
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                        progesss.setProgress(0);
                        progesss_value.setText(progesss.getProgress() + "%");
                        setPos();
                    }
                    isPreheating = false;
                }
            } else if (data.status == ChTempStatus.OXTER_CLOSE_STATUS) {
                // The timer and the preparing styles are applied only on the first OXTER_CLOSE
                // sample of a run.
                if (!isPreheating) {
                    timer = new Timer();
                    // The first tick comes after 100 ms and then every 3 s, each adding 1% until
                    // 97%: at 96 the check passes once more, giving 97, the last step after about
                    // 288 s. Reaching 100% is left to the completion branch.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer tasks run off the main thread, so view updates are posted to
                            // the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progesss != null) {
                                        if (progesss.getProgress() <= 96) {
                                            progesss.setProgress(progesss.getProgress() + 1);
                                            progesss_value.setText(progesss.getProgress() + "%");
                                            setPos();
                                        }
                                    }
                                }
                            });

                        }
                    }, 100, 3000);
                    tv_temp_status.setText(getResources().getString(R.string.string_prepare));
                    iv_c.setBackground(getResources().getDrawable(R.mipmap.centigrade_bg));
                    tv_temp_num.setTextColor(getResources().getColor(R.color.black));
                    tv_temp_status.setTextColor(getResources().getColor(R.color.text_color_temp));
                    tv_temp_status.setBackground(getResources().getDrawable(R.drawable.temp_pregeat));
                    tv_preheat_state.setText(getResources().getString(R.string.preheat_tip_2));
                    if (TypeChooseEvent.monitorType.equals("OVULATION")) {
                        iv_preheat_state.setBackground(getActivity().getResources()
                                .getDrawable(R.mipmap.is_pregeat_ovulation));
                    } else {
                        iv_preheat_state.setBackground(getActivity().getResources()
                                .getDrawable(R.mipmap.is_pregeat));
                    }
                }
                // Set on every OXTER_CLOSE sample, keeping later samples from starting another
                // timer.
                isPreheating = true;
            }
        }
    }

    /**
     * Realtime-share callbacks from the controller are not used here; sharing is started and
     * stopped directly through ChTempRealtimeManager.
     */
    @Override
    public void onRealtimeStartRealtimeUi() {

    }

    @Override
    public void onRealtimeOpen(String shareUrl, String shareName) {

    }

    @Override
    public void onRealtimeTime(long time) {

    }

    @Override
    public void onRealtimeRecoverShareBtn() {

    }

    @Override
    public void onStartCmdFinshed() {

    }

    @Override
    public void onStopCmdFinshed() {

    }

    @Override
    public void onFail(String title, String msg) {

    }

    @Override
    public void onTempWarnPush(String msg) {

    }

    @Override
    public void onMonitorStateChanged() {

    }

    @Override
    public void showUserChoosePop(List<MainRoleBean> mainRoleBeans) {
        // Shows the controller-fetched user list through the same popup used offline.
        showUserPop(mainRoleBeans);
    }

    /**
     * FileView callbacks for permissions, files and reports leave this screen unchanged.
     */
    @Override
    public void getPermissionsFailure() {

    }

    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean datePermissionsBean) {

    }

    @Override
    public void uploadFile(FileUploadBean fileUploadBean, String filePath) {

    }

    @Override
    public void downloadFileList(List<FileDownLoadBean> lists) {

    }

    @Override
    public void downloadFile(File file) {

    }

    @Override
    public void getLongReportDetail(List<ReportDetailBean> reportDetailBeans) {

    }

    @Override
    public void onTempReport(List<ReportTemBean> tempReportBeans) {

    }

    @Override
    public void reportShort(ResponseBean responseBean, ReportParam param) {

    }

    @Override
    public void reportLong(ResponseBean responseBean, ReportParam param) {

    }

    @Override
    public void onTodayHighestTemp(String maxTemp) {

    }
}
