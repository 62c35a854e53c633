/*
 * Shows one user's health records on a month calendar and for the selected day: calendar marks for
 * days with temperature or ECG data, lists of short, sleep and long reports, and, for a record
 * role flagged pregnant, a daily record panel plus ovulation-algorithm status. The selected date
 * lives in mathYear, mathMonth and mathDay, which the calendar callbacks update. refreshData and
 * onDateSelected then send requests to the presenters, the three report-merge helpers and
 * OvSdkManager. The answers come back through callbacks (showData, the merge callbacks,
 * getRecordByDate, onOvulations, onInquiryMensesSwitch) that fill the shared lists and views, and
 * each ends by recomputing the empty page. Month marks are drawn only once both the temperature
 * and the ECG month lists have arrived, which loadDataCount counts. initData uses the dialog built
 * in initView and creates the merge helpers that refreshData calls, so it must run after initView.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.PregnantRecordActivity;
import com.melnovio.cherohealth.consumer.activity.WebviewActivity;
import com.melnovio.cherohealth.consumer.activity.records.EventRecordsActivity;
import com.melnovio.cherohealth.consumer.activity.records.TempBasisHistoryActivity;
import com.melnovio.cherohealth.consumer.activity.records.TempTodayHistoryActivity;
import com.melnovio.cherohealth.consumer.activity.report.ConciseReportDetailActivity;
import com.melnovio.cherohealth.consumer.activity.report.MineReportActivity;
import com.melnovio.cherohealth.consumer.activity.report.SleepReportActivity;
import com.melnovio.cherohealth.consumer.adapter.RecordAdapter;
import com.melnovio.cherohealth.consumer.adapter.SleepRecordAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.CYSignBean;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.PopupMenuItem;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.TemperatureBean;
import com.melnovio.cherohealth.consumer.business.LongReportMerge;
import com.melnovio.cherohealth.consumer.business.PregnantRecordManager;
import com.melnovio.cherohealth.consumer.business.PregnantRecordUploadThread;
import com.melnovio.cherohealth.consumer.business.ShortReportMerge;
import com.melnovio.cherohealth.consumer.business.SleepReportMerge;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.dialog.CommonInputDialog;
import com.melnovio.cherohealth.consumer.dialog.OvulationDialog;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.intefaceview.FileView;
import com.melnovio.cherohealth.consumer.intefaceview.PregnancyInformationView;
import com.melnovio.cherohealth.consumer.intefaceview.RecordView;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;
import com.melnovio.cherohealth.consumer.present.FilePresent;
import com.melnovio.cherohealth.consumer.present.PregnancyinformationPresent;
import com.melnovio.cherohealth.consumer.present.RecordPresenter;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.sharedprefer.SchemesListUtil;
import com.melnovio.cherohealth.consumer.sharedprefer.TempListUtil;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.PopMenu;
import com.melnovio.cherohealth.consumer.views.PopSelect;
import com.melnovio.ovulationsdk.OvSdkManager;
import com.melnovio.ovulationsdk.ovulation.model.MenstruationTabModel;
import com.example.libbbtalg.libOvulationDefine;
import com.example.libbbtalg.libOvulationPredictWrapper;
import com.valrovio.commonlib.model.MainRoleBean;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the view for three presenters (the RecordPresenter obtained from MvpFragment, a
 * FilePresent and a PregnancyinformationPresent). It also listens for ovulation-monitor results,
 * for calendar date, year, month and week changes, and for item taps in both report adapters.
 * Every callback writes into the same bound views and list fields, so the order in which answers
 * arrive decides what is on screen.
 */
public class RecordFragment extends MvpFragment<RecordPresenter> implements
        FileView, RecordView, ChOvulationMonitorView,
        PregnancyInformationView, CalendarView.OnDateSelectedListener, CalendarView.OnDateLongClickListener
        , CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener
        , SleepRecordAdapter.OnItemSleepClickListener, RecordAdapter.OnItemClickListener,View.OnClickListener {
    /**
     * Its selection drives the mathYear, mathMonth and mathDay fields. It also receives the red
     * scheme marks from refreshCalendarUi and the per-day ovulation infos from
     * refreshOvulationCalendar.
     */
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    /**
     * Made visible only by refreshTemp when the selected day has temperature data.
     * refreshEmptyPage reads its visibility as the temperature-data flag, so it must be updated
     * before that check runs.
     */
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_yearMonth)
    TextView tvYearMonth;
    @BindView(R.id.tv_date)
    TextView mTextDate;

    /**
     * Its icon is set by the long-report merge callback from the report state: a read icon for
     * state 2, a reading icon while diagnosing, and hidden otherwise.
     */
    @BindView(R.id.iv_long_status)
    ImageView ivLongEcgStatus;
    @BindView(R.id.rv_record_sleep)
    RecyclerView sleepRecyclerView;

    /**
     * Its tag holds the ReportDetailBean of the day's long report, set by the merge callback. A
     * tap on ll_long_report reads it back from here.
     */
    @BindView(R.id.tv_long_ecg)
    TextView tvLongEcg;

    @BindView(R.id.tv_top_user_info_name)
    TextView mTopUserName;

    /**
     * Visible only while getRecordByDate holds a non-null record for the selected day.
     */
    @BindView(R.id.include_pregnancy)
    LinearLayout include_pregnancy;
    /**
     * Acts as an add-record button for today and past dates, and as a back-to-today button for
     * future dates. The same test chooses its icon and text in onDateSelected and onMonthChange,
     * and chooses its action in onViewClicked.
     */
    @BindView(R.id.ll_add_or_back)
    LinearLayout ll_add_or_back;

    @BindView(R.id.iv_add_or_back)
    ImageView iv_add_or_back;

    @BindView(R.id.tv_add_or_back)
    TextView tv_add_or_back;

    @BindView(R.id.tv_temp_curve)
    TextView tv_temp_curve;

    /**
     * Shows the algorithm's ovulationRate for the selected day.
     */
    @BindView(R.id.tv_conception)
    TextView tv_conception;

    /**
     * Shows the algorithm's day2Ovulate value for the selected day.
     */
    @BindView(R.id.tv_oviposit_day)
    TextView tv_oviposit_day;

    /**
     * Shows the phase text chosen from the selected day's ovulation status. Statuses that have no
     * case leave the previous text in place.
     */
    @BindView(R.id.tv_menstrual_state)
    TextView tv_menstrual_state;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_ovulation_label)
    LinearLayout ll_ovulation_label;
    @BindView(R.id.ll_ovulation1)
    LinearLayout ll_ovulation1;
    @BindView(R.id.ll_ovulation2)
    LinearLayout ll_ovulation2;
    /**
     * Unchecked again when the ovulation dialog is cancelled.
     */
    @BindView(R.id.sw_ovulation)
    Switch sw_ovulation;
    /**
     * Its checked state is set only from onInquiryMensesSwitch. A tap saves a period mark and
     * sends the stored day record to the ovulation SDK.
     */
    @BindView(R.id.sw_menstrual)
    Switch sw_menstrual;
    /**
     * Shows the body temperature with two decimals, or "-- --" when the day has no value.
     */
    @BindView(R.id.tv_bodytemp)
    TextView tv_bodytemp;
    /**
     * Labels the menstrual switch as either the start-day or the end-day toggle, depending on the
     * switch state the SDK reports.
     */
    @BindView(R.id.tv_measurel)
    TextView tv_measurel;

    /**
     * Adapter over shortReportList. It is created once in initView, so the list instance it holds
     * must never be replaced.
     */
    RecordAdapter adapter;
    SleepRecordAdapter sleepAdapter;
    /**
     * Shared with its adapter. The merge callbacks clear it and refill it in place, so the adapter
     * keeps seeing the same instance.
     */
    List<ReportDetailBean> shortReportList = new ArrayList<>();
    List<SleepReportParam> sleepReportList = new ArrayList<>();
    /**
     * Used for the online user-info lookup. onHeadClick recreates it if it is null.
     */
    private FilePresent present;
    private PregnancyinformationPresent pregnancyInforPresent;

    /**
     * Panel holding the menstrual switch. It is hidden when the SDK reports MENSES_SWITCH_HIDE or
     * the role is not pregnant.
     */
    @BindView(R.id.rl_ovulation)
    RelativeLayout rl_ovulation;

    /**
     * Id of the role whose records are shown. Several methods fill it lazily from the
     * application's record role when it is empty, and the person selector overwrites it.
     */
    private String userInfoId;
    /**
     * Built in initView; its button listeners are attached in initData.
     */
    private OvulationDialog oulationDialog;

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    /**
     * Parent of the period and pregnancy rows. getRecordByDate shows it when at least one of its
     * four sub-sections is visible, and refreshData hides it again until a new record arrives.
     */
    @BindView(R.id.ll_physiological)
    LinearLayout ll_physiological;
    @BindView(R.id.ll_sleep)
    LinearLayout ll_sleep;
    @BindView(R.id.ll_bodytemp)
    LinearLayout ll_bodytemp;
    @BindView(R.id.ll_Period)
    LinearLayout ll_Period;
    @BindView(R.id.ll_Period_color)
    LinearLayout ll_Period_color;

    @BindView(R.id.tv_Period_color)
    TextView tv_Period_color;
    @BindView(R.id.ll_Period_Flow)
    LinearLayout ll_Period_Flow;
    @BindView(R.id.tv_Period_Flow)
    TextView tv_Period_Flow;
    @BindView(R.id.ll_Period_Pain)
    LinearLayout ll_Period_Pain;
    @BindView(R.id.tv_Period_Pain)
    TextView tv_Period_Pain;
    @BindView(R.id.ll_Period_Blood)
    LinearLayout ll_Period_Blood;
    @BindView(R.id.tv_Period_Blood)
    TextView tv_Period_Blood;
    @BindView(R.id.ll_pregnant)
    LinearLayout ll_pregnant;
    @BindView(R.id.ll_pregnant_Type)
    LinearLayout ll_pregnant_Type;
    @BindView(R.id.tv_pregnant_Type)
    TextView tv_pregnant_Type;
    @BindView(R.id.ll_pregnant_Amount)
    LinearLayout ll_pregnant_Amount;
    @BindView(R.id.tv_pregnant_Amount)
    TextView tv_pregnant_Amount;
    @BindView(R.id.ll_pregnant_Bed)
    LinearLayout ll_pregnant_Bed;
    @BindView(R.id.tv_pregnant_Bed)
    TextView tv_pregnant_Bed;
    @BindView(R.id.ll_pregnant_Paper)
    LinearLayout ll_pregnant_Paper;
    @BindView(R.id.tv_pregnant_Paper)
    TextView tv_pregnant_Paper;
    @BindView(R.id.tv_sleep)
    TextView tv_sleep;
    /**
     * Shown only when refreshEmptyPage finds every data section hidden.
     */
    @BindView(R.id.ll_emptyPage)
    View viewEmptyPage;
    /**
     * Container for the long-report row, shown by the long-report merge callback when a report
     * exists.
     */
    @BindView(R.id.ll_long_report)
    RelativeLayout viewLongReport;
    @BindView(R.id.ll_remarks)
    LinearLayout ll_remarks;
    @BindView(R.id.ll_Emotion)
    LinearLayout ll_Emotion;
    @BindView(R.id.ll_sports)
    LinearLayout ll_sports;
    @BindView(R.id.ll_weight)
    LinearLayout ll_weight;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;
    @BindView(R.id.ll_drinking)
    LinearLayout ll_drinking;//饮酒情况
    @BindView(R.id.ll_daily)
    LinearLayout ll_daily;//日常状态

    @BindView(R.id.tv_Emotion)
    TextView tv_Emotion;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_bmi)
    TextView tv_bmi;
    @BindView(R.id.tv_bmi_indicators)
    TextView tv_bmi_indicators; //bmi指标
    @BindView(R.id.tv_sports)
    TextView tv_sports;
    @BindView(R.id.tv_drinking)
    TextView tv_drinking;
    @BindView(R.id.tv_medicine)
    TextView tv_medicine;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    /**
     * Helpers that load the day's short, sleep and long reports. Each is given a date string, then
     * a user id, and answers through its MergeCall. initData creates new ones each time it runs.
     */
    ShortReportMerge shortReportMerge;
    SleepReportMerge sleepReportMerge;
    LongReportMerge longReportMerge;

    /**
     * Caches each month's temperature day list under the key
     * "temp_list_<userInfoId>_<year>_<month>". The month is not zero-padded in this key.
     */
    private TempListUtil tempListUtil;
    /**
     * Caches each month's calendar scheme list under the key
     * "schemes_<userInfoId>_<year>_<month>".
     */
    private SchemesListUtil listUtil;

    /**
     * Timestamp of the selected day used for record queries and passed to the record editor.
     * refreshData sets it at 10:00:00 and onDateSelected sets it at 00:00:00.
     */
    private long mPregnantTimestamp;

    /**
     * One value per day of the shown month, where a non-zero value means that day has data. The
     * selected day is at index mathDay - 1, so day 5 reads index 4.
     */
    List<Integer> tempList = new ArrayList<>();
    /**
     * ECG day values for the shown month, with the same layout as tempList.
     */
    List<Integer> ecgList = new ArrayList<>();

    /**
     * Built on the first menu tap and kept afterwards.
     */
    PopMenu popMenu;
    PopSelect popSelect;
    @BindView(R.id.iv_menu)
    View menuView;
    List<PopupMenuItem> popMenuList = new ArrayList<>(); //功能list
    /**
     * Reset to 0 in refreshData, in onMonthChange and after each redraw, so a redraw needs two
     * fresh answers.
     */
    int loadDataCount = 0;//用于判断两个数据是否都加载完成
    /**
     * The selected date. The month is 1-based, as the calendar reports it, and is zero-padded only
     * where date strings are built. The day is 1-based, so arrays are read at mathDay - 1.
     */
    private int mathYear;
    private int mathMonth;
    private int mathDay;
    /**
     * Roles offered by the person selector, from the server when online or from the cached
     * "user_info_data" list when offline.
     */
    List<MainRoleBean> userInfoList = new ArrayList<>();
    private ListDataSave dataSave;
    /**
     * Number of days in the month of the last queryOvulation call.
     */
    int length;
    /**
     * Cycle day number taken from the algorithm's info for the selected day. It is passed along
     * with every saved day record and to the record editor.
     */
    private int dayNum = 0;
    /**
     * Last switch state reported by the SDK. It starts at HIDE, and in that state a tap on
     * sw_menstrual saves no period mark because the switch in the click handler has no case for
     * it.
     */
    libOvulationDefine.MENSES_SHOW_SWITCH menses_show_switch = libOvulationDefine.MENSES_SHOW_SWITCH.MENSES_SWITCH_HIDE;


    protected ImmersionBar mImmersionBar;
    /**
     * Applies the status-bar style once the view exists. Subclasses that return false from
     * isImmersionBarEnabled skip it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        if (isImmersionBarEnabled()){
            initImmersionBar();
        }
    }


    /**
     * Re-applies the stored bar settings each time the fragment is shown again. Nothing happens
     * before initImmersionBar has run.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (mImmersionBar != null){
                mImmersionBar.init();
            }
        }
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // White status bar with dark text, with keyboard handling turned on so the window adjusts
        // while the keyboard is open.
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();

    }

    /**
     * 是否可以实现沉浸式，默认为true
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        // Subclasses override this to keep the activity's own status bar.
        return true;
    }

    @Override
    protected RecordPresenter createPresenter() {
        // MvpFragment uses this to create the presenter field used throughout the fragment.
        return new RecordPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads everything for the selected date and role. It resets the month load counter, asks
     * for the pregnant-role day record, asks for both month lists, starts all three report merges,
     * updates the nickname, and shows or hides the ovulation panels. Its last step hides the
     * physiological and daily sections; they come back only when getRecordByDate fills them.
     */
    public void refreshData() {
        loadDataCount = 0;
        // Zero-pads the month and the day, so month 3 and day 5 give "Y-03-05" for year Y. The
        // merge helpers and the record query expect this padded form.
        String date = mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay;
        if (TextUtils.isEmpty(userInfoId)) {
            userInfoId = MyApplication.getInstance().getRecordRole().getUserInfoId();
        }
        if (MyApplication.getInstance().getRecordRole().isPregnant()) {
            // The record query uses 10:00 of the selected day. onDateSelected uses 00:00 instead.
            mPregnantTimestamp = TimeUtil.dateToStampLong(date + " 10:00:00");
            presenter.getRecordByDate(header, userInfoId, mPregnantTimestamp);
        }
        String strDate = mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth;
        // Month key without the day, for example "Y-03". The presenter answers once per type
        // through showData.
        getData(strDate);
        shortReportMerge.setDate(date);
        shortReportMerge.getShortReportData(userInfoId);
        sleepReportMerge.setDate(date);
        sleepReportMerge.getSleepReportList(userInfoId);
        longReportMerge.setDate(date);
        longReportMerge.getLongReportData(userInfoId);
        mTopUserName.setText(MyApplication.getInstance().getRecordRole().getNickname());

        // Only pregnant roles ask the SDK for the menses switch state and show the ovulation rows.
        // The date title is shrunk from 20 to 16 to make room for them.
        if (MyApplication.getInstance().getRecordRole().isPregnant()) {
            OvSdkManager.getInstance().inquiryMensesSwitch(userInfoId, TimeUtil.getStartTime(mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay));
            rl_ovulation.setVisibility(View.VISIBLE);
            ll_ovulation_label.setVisibility(View.VISIBLE);
            ll_ovulation1.setVisibility(View.VISIBLE);
            ll_ovulation2.setVisibility(View.VISIBLE);
            tv_menstrual_state.setVisibility(View.VISIBLE);
            mTextDate.setTextSize(16);
        } else {
            rl_ovulation.setVisibility(View.GONE);
            ll_ovulation_label.setVisibility(View.GONE);
            ll_ovulation1.setVisibility(View.GONE);
            ll_ovulation2.setVisibility(View.GONE);
            tv_menstrual_state.setVisibility(View.GONE);
            mTextDate.setTextSize(20);
        }
        // Both sections stay hidden until the next record answer sets them, so data from the
        // previous day never lingers.
        ll_physiological.setVisibility(View.GONE);
        ll_daily.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread because the handler changes views. It reloads the day data and
     * the month's ovulation status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecordEvent(RefreshRecordEvent event) {
        refreshData();
        queryOvulation();
    }

    @Override
    protected void init() {
        super.init();
        EventBus.getDefault().register(this);
        present = new FilePresent();
        present.attachView(this);
        pregnancyInforPresent = new PregnancyinformationPresent();
        pregnancyInforPresent.attachView(this);

        //注册排卵监测的状态接口
        ChMeasureController.getInstance().getMonitorViewController().registerOvulationMonitorView(this);
        listUtil = SchemesListUtil.getInstance();
        if (null == listUtil) {
            listUtil = new SchemesListUtil(mContext, "schemes_info_list");
        }
        tempListUtil = TempListUtil.getInstance();
        if (null == tempListUtil) {
            tempListUtil = new TempListUtil(mContext, "temp_info_list");
        }
        dataSave = ListDataSave.getInstance();
        // Takes the role the application currently marks for records. The person selector later
        // replaces it.
        userInfoId = MyApplication.getInstance().getRecordRole().getUserInfoId();
        // Obtains the shared upload thread instance early; the returned value is not kept.
        PregnantRecordUploadThread.getInstance();
    }

    @Override
    protected void  initView() {
        super.initView();
        // The cast requires the spacer's parent to be a LinearLayout. The spacer's height is set
        // to the system status-bar height so the content starts below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(mContext);
        status_bar_view.setLayoutParams(layoutParams);
        GridLayoutManager layoutManager = new GridLayoutManager(
                getActivity().getApplicationContext(), 1);
        recycler_view.setLayoutManager(layoutManager);
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnDateLongClickListener(this);
        mCalendarView.setMinimumHeight(2);
        mCalendarView.setWeeColor(mContext.getResources().getColor(R.color.backgoundRed),
                mContext.getResources().getColor(R.color.white));
        // In English mode, titles are converted with TimeUtil from the source pattern yyyy-M to
        // MMM.yyyy, and from yyyy-M-d to MMM.d yyyy. Two labels are also shrunk to size 10.
        if (isEn) {
            tv_temp_curve.setTextSize(10);
            tv_add_or_back.setTextSize(10);
            String yearMonth = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth();
            String date = TimeUtil.ChDateToEnDate(yearMonth, "yyyy-M", "MMM.yyyy");
            tvYearMonth.setText(date);
            String dateTitle = TimeUtil.ChDateToEnDate(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay(), "yyyy-M-d", "MMM.d yyyy");
            mTextDate.setText(dateTitle);
        } else {
            tvYearMonth.setText(mCalendarView.getCurYear() + "年" +
                    mCalendarView.getCurMonth() + "月");
            mTextDate.setText(mCalendarView.getCurYear() + "年" +
                    mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        }
        // The selected date starts at today, so the first refreshData loads today's data.
        mathYear = mCalendarView.getCurYear();
        mathMonth = mCalendarView.getCurMonth();
        mathDay = mCalendarView.getCurDay();
        adapter = new RecordAdapter(shortReportList);
        recycler_view.setAdapter(adapter);
        sleepAdapter = new SleepRecordAdapter(sleepReportList);
        sleepAdapter.setOnItemClickListener(this);
        sleepRecyclerView.setAdapter(sleepAdapter);
        GridLayoutManager sleepLayoutManager = new GridLayoutManager(
                getActivity().getApplicationContext(), 1);
        sleepRecyclerView.setLayoutManager(sleepLayoutManager);
        adapter.setOnItemClickListener(this);
        mTopUserName.setText(MyApplication.getInstance().getRecordRole().getNickname());
        oulationDialog = new OvulationDialog(getActivity());

        // A tap works in two steps. First, if ovulation day infos are held and the day is not
        // MENSES_END, it saves the day's codes and a period mark. It then reads the stored row for
        // the date and sends it to the SDK as related info. When no day infos are held, only the
        // second step runs.
        sw_menstrual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MonthView.mOvulation_day_infos!=null){
                    // A tap on an end-of-menses day saves nothing and sends nothing.
                    if (MonthView.mOvulation_day_infos[mathDay-1].status == libOvulationDefine.OVULATION_STATUS.MENSES_END){
                        return;
                    }

                    String time = mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay;
                    // Cycle codes: 1 by default, 2 for CYCLE_LOW, 3 for CYCLE_HIGH and 4 for
                    // CYCLE_END. The same mapping appears in every place that saves a record.
                    int cycleStatus = 1;
                    switch (MonthView.mOvulation_day_infos[mathDay-1].cycleStatus) {
                        case CYCLE_LOW:
                            cycleStatus = 2;
                            break;
                        case CYCLE_HIGH:
                            cycleStatus = 3;
                            break;
                        case CYCLE_END:
                            cycleStatus = 4;
                            break;

                    }

                    // Phase codes: 1 easy period, 2 hard period, 3 ovulation day, 4 easy begin and
                    // 5 easy end. Every other status, including the menses statuses, gives 0.
                    int currentPeriod = 0;
                    switch (MonthView.mOvulation_day_infos[mathDay-1].status) {
                        case EASY_PERIOD:
                            currentPeriod = 1;
                            break;

                        case HARD_PERIOD:
                            currentPeriod = 2;
                            break;
                        case OVULATION_DAY:
                            currentPeriod = 3;
                            break;
                        case EASY_BEGIN:
                            currentPeriod = 4;
                            break;
                        case EASY_END:
                            currentPeriod = 5;
                            break;
                        default:
                            break;
                    }

                    // menses_show_switch still holds the state the SDK reported before this tap. A
                    // tap on a switch reported as begin-off saves mark 1, a tap on end-off saves
                    // mark 2, and a tap on either ON state saves mark 0.
                    switch (menses_show_switch) {
                        case MENSES_BEGIN_SWITCH_ON:
                            PregnantRecordManager.getInstance().saveRecordToDb(userInfoId, time,  currentPeriod,0,cycleStatus,dayNum);
                            break;
                        case MENSES_END_SWITCH_ON:
                            PregnantRecordManager.getInstance().saveRecordToDb(userInfoId, time,  currentPeriod,0,cycleStatus,dayNum);
                            break;
                        case MENSES_BEGIN_SWITCH_OFF:
                            PregnantRecordManager.getInstance().saveRecordToDb(userInfoId, time, currentPeriod,1,cycleStatus,dayNum);
                            break;
                        case MENSES_END_SWITCH_OFF:
                            PregnantRecordManager.getInstance().saveRecordToDb(userInfoId, time, currentPeriod,2,cycleStatus,dayNum);
                            break;
                        default:
                            break;

                    }
                }


                // The stored record for this user and date is turned into the algorithm's
                // related-info input. Nothing is sent when no row exists for that date.
                List<PregnantRecordDatabase> list = PregnantRecordDatabase.selectByUserInfoIdAndDate(userInfoId, mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay);
                if (list.isEmpty()) {
                    return;
                }
                // RELATED_INFO is an inner class, so it is created through the wrapper's
                // glibOvulationDefine instance.
                libOvulationDefine.RELATED_INFO mRELATED_INFO = libOvulationPredictWrapper.glibOvulationDefine.new RELATED_INFO();
                // Only the first stored row is used. A code that no case covers leaves that field
                // at its initial value.
                switch (list.get(0).getPregnantFluidType()) {
                    case 0:
                        mRELATED_INFO.mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_INVALID;
                        break;
                    case 1:
                        mRELATED_INFO.mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_DRY;
                        break;
                    case 2:
                        mRELATED_INFO.mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_THICH;
                        break;
                    case 3:
                        mRELATED_INFO.mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_WIRE;
                        break;
                    default:
                        break;

                }

                switch (list.get(0).getPregnantFluidAmount()) {
                    case 0:
                        mRELATED_INFO.mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_NONE;
                        break;
                    case 1:
                        mRELATED_INFO.mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_LESS;
                        break;
                    case 2:
                        mRELATED_INFO.mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_NORMAL;
                        break;
                    case 3:
                        mRELATED_INFO.mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_MUCH;
                        break;
                    default:
                        break;

                }


                // Codes 0 and 1 both send ROOM_NONE. Code 2 sends ROOM_DRUG and code 3 sends
                // ROOM_RUBBER.
                switch (list.get(0).getPregnantBed()) {
                    case 0:
                        mRELATED_INFO.room = libOvulationDefine.ROOM_RECORD.ROOM_NONE;
                        break;
                    case 1:
                        mRELATED_INFO.room = libOvulationDefine.ROOM_RECORD.ROOM_NONE;
                        break;
                    case 2:
                        mRELATED_INFO.room = libOvulationDefine.ROOM_RECORD.ROOM_DRUG;
                        break;
                    case 3:
                        mRELATED_INFO.room = libOvulationDefine.ROOM_RECORD.ROOM_RUBBER;
                        break;
                    default:
                        break;
                }


                // Codes 0 and 1 both send OVULATION_INVALID. Code 2 sends positive and code 3
                // sends negative.
                switch (list.get(0).getPregnantPaper()) {
                    case 0:
                        mRELATED_INFO.paper = libOvulationDefine.OVULATION_PAPER.OVULATION_INVALID;
                        break;
                    case 1:
                        mRELATED_INFO.paper = libOvulationDefine.OVULATION_PAPER.OVULATION_INVALID;
                        break;
                    case 2:
                        mRELATED_INFO.paper = libOvulationDefine.OVULATION_PAPER.OVULATION_POSITIVE;
                        break;
                    case 3:
                        mRELATED_INFO.paper = libOvulationDefine.OVULATION_PAPER.OVULATION_NEGATIVE;
                        break;
                    default:
                        break;
                }
                // Codes 0 and 2 both send SLEEP_GENERAL. Code 1 sends SLEEP_BAD and code 3 sends
                // SLEEP_GOOD.
                switch (list.get(0).getDailySleep()) {
                    case 0:
                        mRELATED_INFO.sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_GENERAL;
                        break;
                    case 1:
                        mRELATED_INFO.sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_BAD;
                        break;
                    case 2:
                        mRELATED_INFO.sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_GENERAL;
                        break;
                    case 3:
                        mRELATED_INFO.sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_GOOD;
                        break;
                    default:
                        break;
                }
                // Codes 0 and 1 both send MOOD_CALM. Codes 2 through 8 map to happy, anxious, sad,
                // depressed, fret, anger and other, in that order.
                switch (list.get(0).getDailyEmotion()) {
                    case 0:
                        mRELATED_INFO.mood = libOvulationDefine.MOOD_STATUS.MOOD_CALM;
                        break;
                    case 1:
                        mRELATED_INFO.mood = libOvulationDefine.MOOD_STATUS.MOOD_CALM;
                        break;
                    case 2:
                        mRELATED_INFO.mood = libOvulationDefine.MOOD_STATUS.MOOD_HAPPY;
                        break;
                    case 3:
                        mRELATED_INFO.mood = libOvulationDefine.MOOD_STATUS.MOOD_ANXIOUS;
                        break;
                    case 4:
                        mRELATED_INFO.mood = libOvulationDefine.MOOD_STATUS.MOOD_SAD;
                        break;
                    case 5:
                        mRELATED_INFO.mood = libOvulationDefine.MOOD_STATUS.MOOD_DEPRESSED;
                        break;
                    case 6:
                        mRELATED_INFO.mood = libOvulationDefine.MOOD_STATUS.MOOD_FRET;
                        break;
                    case 7:
                        mRELATED_INFO.mood = libOvulationDefine.MOOD_STATUS.MOOD_ANGER;
                        break;
                    case 8:
                        mRELATED_INFO.mood = libOvulationDefine.MOOD_STATUS.MOOD_OTHER;
                        break;
                    default:
                        break;
                }
                // Codes 0 and 1 both send EXERCISE_NONE. Code 2 sends little and code 3 sends
                // large.
                switch (list.get(0).getDailySports()) {
                    case 0:
                        mRELATED_INFO.exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_NONE;
                        break;
                    case 1:
                        mRELATED_INFO.exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_NONE;
                        break;
                    case 2:
                        mRELATED_INFO.exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_LITTLE;
                        break;
                    case 3:
                        mRELATED_INFO.exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_LARGE;
                        break;
                    default:
                        break;
                }

                switch (list.get(0).getDailyWine()) {
                    case 0:
                        mRELATED_INFO.drink = libOvulationDefine.DRINK_LEVEL.DRINK_NONE;
                        break;
                    case 1:
                        mRELATED_INFO.drink = libOvulationDefine.DRINK_LEVEL.DRINK_LITTLE;
                        break;
                    case 2:
                        mRELATED_INFO.drink = libOvulationDefine.DRINK_LEVEL.DRINK_TIPSY;
                        break;
                    case 3:
                        mRELATED_INFO.drink = libOvulationDefine.DRINK_LEVEL.DRINK_DRUNK;
                        break;
                    default:
                        break;
                }
                // Each digit 1 to 6 found in the medicine string sets bit (digit - 1), so "1,3"
                // gives 1 + 4 = 5. A null string gives 0.
                int bit = 0;
                if (list.get(0).getDailyMedicine() != null) {
                    if (list.get(0).getDailyMedicine().contains("1")) {
                        bit = bit + 1;
                    }
                    if (list.get(0).getDailyMedicine().contains("2")) {
                        bit = bit + 2;
                    }
                    if (list.get(0).getDailyMedicine().contains("3")) {
                        bit = bit + 4;
                    }
                    if (list.get(0).getDailyMedicine().contains("4")) {
                        bit = bit + 8;
                    }
                    if (list.get(0).getDailyMedicine().contains("5")) {
                        bit = bit + 16;
                    }
                    if (list.get(0).getDailyMedicine().contains("6")) {
                        bit = bit + 32;
                    }
                }

                mRELATED_INFO.drug = bit;
                // The SDK expects seconds, so the start of the day in milliseconds is divided by
                // 1000.
                mRELATED_INFO.tempTimeStamp = TimeUtil.getDayStartTime(mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay) / 1000;
                // The stored temperature is in hundredths of a degree: 3652 becomes 36.52, rounded
                // to two decimals.
                mRELATED_INFO.bbtSetVal = (float) Math.round(list.get(0).getBodyTemp() / 100f * 100) / 100;
                // A stored value of 0 means no temperature was entered, so the value is flagged as
                // unset rather than sent as zero degrees.
                if (list.get(0).getBodyTemp() == 0) {
                    mRELATED_INFO.bbtSetFlag = false;
                } else {
                    mRELATED_INFO.bbtSetFlag = true;
                }


                // Period mark 1 flags the start of menses and 2 flags the end. Any other value
                // clears both flags.
                if (list.get(0).getPeriodMark() == 1) {
                    mRELATED_INFO.mensesBeginFlag = true;
                    mRELATED_INFO.mensesEndFlag = false;
                } else if (list.get(0).getPeriodMark() == 2) {
                    mRELATED_INFO.mensesBeginFlag = false;
                    mRELATED_INFO.mensesEndFlag = true;
                } else {
                    mRELATED_INFO.mensesBeginFlag = false;
                    mRELATED_INFO.mensesEndFlag = false;
                }
                // Hands the assembled day info to the ovulation algorithm for this user.
                OvSdkManager.getInstance().recordRelatedInfo(userInfoId, mRELATED_INFO);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initData() {
        shortReportMerge = new ShortReportMerge(new ShortReportMerge.MergeCall() {
            @Override
            public void onMergeFinish(List<ReportDetailBean> mergeList) {
                // The answer can arrive after the views are unbound, so it stops before touching
                // any of them.
                if (null == recycler_view) return;
                // On a null or empty answer, the list view is hidden and its old items stay in the
                // list unseen.
                if (null != mergeList && mergeList.size() > 0) {
                    shortReportList.clear();
                    shortReportList.addAll(mergeList);
                    adapter.notifyDataSetChanged();
                    recycler_view.setVisibility(View.VISIBLE);
                } else {
                    recycler_view.setVisibility(View.GONE);
                }
                // Each merge answer rechecks the empty page, so the page reflects whichever
                // sources have answered so far.
                refreshEmptyPage();
            }
        });
        sleepReportMerge = new SleepReportMerge(new SleepReportMerge.MergeCall() {
            @Override
            public void onMergeFinish(List<SleepReportParam> mergeList) {
                if (null == sleepRecyclerView) return;
                if (null != mergeList && mergeList.size() > 0) {
                    sleepReportList.clear();
                    sleepReportList.addAll(mergeList);
                    sleepAdapter.notifyDataSetChanged();
                    sleepRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    sleepRecyclerView.setVisibility(View.GONE);
                }
                refreshEmptyPage();
            }
        });

        longReportMerge = new LongReportMerge(new LongReportMerge.MergeCall() {
            @Override
            public void onMergeFinish(ReportDetailBean bean) {
                if (null == viewLongReport) return;
                if (null != bean) {//有数据
                    viewLongReport.setVisibility(View.VISIBLE);
                    tvLongEcg.setTag(bean);
                    int reportState = bean.getReportState();
                    // Report state 2 shows the read icon. States that ReportParam treats as
                    // diagnosing show the reading icon, and any other state hides the icon.
                    if (reportState == 2) {
                        ivLongEcgStatus.setVisibility(View.VISIBLE);
                        ivLongEcgStatus.setBackgroundResource(R.mipmap.record_item_have_read);
                    } else if (ReportParam.isReportDiagnosing(reportState)) {
                        ivLongEcgStatus.setBackgroundResource(R.mipmap.record_item_have_reading);
                        ivLongEcgStatus.setVisibility(View.VISIBLE);
                    }else {
                        ivLongEcgStatus.setVisibility(View.GONE);
                    }
                } else {//为null不显示ui
                    viewLongReport.setVisibility(View.GONE);
                }
                refreshEmptyPage();
            }
        });

        oulationDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });
        // Cancelling unchecks the ovulation switch so it matches the dismissed dialog.
        oulationDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sw_ovulation.setChecked(false);
                oulationDialog.dismiss();
            }
        });
        // Confirming passes the switch action on to the calendar view before closing.
        oulationDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.setOnRvulationSwitchClickListener();
                oulationDialog.dismiss();
            }
        });

        // First load for the seeded date.
        refreshData();
        queryOvulation();
    }

    /**
     * Requests the month's temperature list (type 1) and ECG list (type 2). Each answer comes back
     * through showData with the same type, and refreshCalendarUi draws marks once both have
     * arrived.
     */
    private void getData(String strDate) {
        if (TextUtils.isEmpty(userInfoId)) {
            userInfoId = MyApplication.getInstance().getRecordRole().getUserInfoId();
        }
        presenter.getData(1, userInfoId, strDate);
        presenter.getData(2, userInfoId, strDate);
    }

    /**
     * Builds one calendar mark for a single day in the given colour.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        return calendar;
    }

    @Override
    public void onDateLongClick(Calendar calendar) {
        // Only logs the day and month; a long press has no other effect.
        Log.e("onDateLongClick", "  -- " + calendar.getDay() + "  --  " + calendar.getMonth());

    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        mathYear = calendar.getYear();
        mathMonth = calendar.getMonth();
        mathDay = calendar.getDay();
        if (isClick) {
            if (mContext.getString(R.string.report_sleep_timeTag).equals("EN")) {
                String dateTitle = TimeUtil.ChDateToEnDate(mathYear + "-" + mathMonth + "-" + mathDay, "yyyy-M-d", "MMM.d yyyy");
                mTextDate.setText(dateTitle);
            } else {
                mTextDate.setText(mathYear + "年" + mathMonth
                        + "月" + mathDay + "日");
            }
            //查询当前的体温数据情况
            refreshTemp();
            //根据时间刷新短报告数据
            String strDay = mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay;
            shortReportMerge.setDate(strDay);
            shortReportMerge.getShortReportData(userInfoId);
            sleepReportMerge.setDate(strDay);
            sleepReportMerge.getSleepReportList(userInfoId);
            longReportMerge.setDate(strDay);
            longReportMerge.getLongReportData(userInfoId);

            if (MyApplication.getInstance().getRecordRole().isPregnant()) {
                // Today or any earlier date shows the add-record button, and any later date shows
                // the back-to-today button. A date in an earlier month with a larger day number
                // fails the first test and is caught by the second.
                if (mathYear == mCalendarView.getCurYear() && mathMonth <= mCalendarView.getCurMonth() && mathDay <= mCalendarView.getCurDay()) {
                    iv_add_or_back.setBackground(getResources().getDrawable(R.mipmap.add_pregnant_record));
                    tv_add_or_back.setText(getString(R.string.add_pregnancy_record));
                } else if (mathYear == mCalendarView.getCurYear() && mathMonth < mCalendarView.getCurMonth()) {
                    iv_add_or_back.setBackground(getResources().getDrawable(R.mipmap.add_pregnant_record));
                    tv_add_or_back.setText(getString(R.string.add_pregnancy_record));
                } else if (mathYear < mCalendarView.getCurYear()) {
                    iv_add_or_back.setBackground(getResources().getDrawable(R.mipmap.add_pregnant_record));
                    tv_add_or_back.setText(getString(R.string.add_pregnancy_record));
                } else {
                    iv_add_or_back.setBackground(getResources().getDrawable(R.mipmap.back_today));
                    tv_add_or_back.setText(getString(R.string.back_today));
                }

                String date = mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay;
                // This query uses midnight of the day, and the same timestamp is sent to both SDK
                // inquiries.
                mPregnantTimestamp = TimeUtil.dateToStampLong(date + " 00:00:00");
                presenter.getRecordByDate(header, userInfoId, mPregnantTimestamp);
                OvSdkManager.getInstance().inquiryOvulationDayStatus(userInfoId, mPregnantTimestamp);
                OvSdkManager.getInstance().inquiryMensesSwitch(userInfoId, mPregnantTimestamp);
            }
        }
    }

    /**
     * Decides whether the selected day has temperature data. It first checks the month list, then
     * falls back to the stored local temperature files between 00:00:00 and 23:59:59 of that day.
     */
    public void refreshTemp() {
        boolean hasTemp = false;
        // The month list is trusted only when it has at least 28 entries, the shortest month. Day
        // 5, for example, reads index 4.
        if (tempList!= null && tempList.size()>=28 && tempList.get(mathDay - 1) > 0) {
            hasTemp = true;
        } else {
            String dayStart = mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay + " 00:00:00";
            String dayEnd = mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay + " 23:59:59";
            List<ProtoFile> resultGRBeans = ProtoFile.selectFileToday(CommonUtils.parseLong
                            (TimeUtil.dateToStamp(dayStart)), CommonUtils.parseLong(TimeUtil.dateToStamp(dayEnd))
                    , userInfoId, ProtoFile.TYPE_TEMP);
            if (resultGRBeans.size() > 0) {
                hasTemp = true;
            }
        }

        if (hasTemp) {
            tvTemp.setVisibility(View.VISIBLE);
        } else {
            tvTemp.setVisibility(View.GONE);
        }
    }

    /**
     * Updates only the year and the month title. Data is not reloaded here.
     */
    @Override
    public void onYearChange(int year) {
        mathYear = year;
        if (isEn) {
            String yearMonth = mathYear + "-" + mathMonth;
            String date = TimeUtil.ChDateToEnDate(yearMonth, "yyyy-M", "MMM.yyyy");
            tvYearMonth.setText(date);
        } else {
            tvYearMonth.setText(year + "年" +
                    mathMonth + "月");
        }

    }

    @Override
    public void showData(List<Integer> list, int type) {
        TimeUtil.getMonthStartAndEndTime(mathYear, mathMonth);
        boolean isEmptyData = false;
        if (null == list || list.size() <= 0) {
            int dayCount = TimeUtil.getMonthDay(mathYear, mathMonth);
            list = new ArrayList<>();
            for (int i = 0; i < dayCount; i++) {
                list.add(0);
            }
            isEmptyData = true;
        }
        // The ECG list is always replaced, with zeros when the month had no data, and the ECG
        // answer is not cached here.
        if (type == 2) {
            loadDataCount++;
            if (null != list && list.size() > 0) {
                ecgList.clear();
                ecgList.addAll(list);
            }
        } else {
            // Real temperature data replaces tempList and is saved under the user and month key,
            // for example "temp_list_<id>_Y_3".
            if (null != list && list.size() > 0 && !isEmptyData) {//如果当前月有值，则保存SP
                tempList.clear();
                tempList.addAll(list);
                if (null != tempListUtil) {
                    if (TextUtils.isEmpty(userInfoId)) {
                        userInfoId = MyApplication.getInstance().getRecordRole().getUserInfoId();
                    }
                    tempListUtil.setDataList("temp_list_" + userInfoId + "_" + mathYear + "_" + mathMonth, tempList);
                }
            } else {
                Integer t = new Integer(0);
                // Without fresh data, the cached list for this user and month is used; if there is
                // none, the padded zeros are used.
                List<Integer> temLists = tempListUtil.getDataList("temp_list_" + userInfoId + "_" + mathYear + "_" + mathMonth, t);
                if (null != temLists && temLists.size() > 0) {
                    tempList.clear();
                    tempList.addAll(temLists);
                } else {
                    tempList.clear();
                    tempList.addAll(list);
                }
            }
            // The temperature flag is recomputed only after tempList holds this month's values.
            refreshTemp();
            loadDataCount++;
        }
        // Called after every answer. It draws only once the counter reaches 2.
        refreshCalendarUi();

    }

    /**
     * Merges the ECG and temperature marks once both month lists are in. Online with at least one
     * mark, the result is saved to the scheme cache. Otherwise the cached marks for this user and
     * month replace it, and offline the freshly computed ECG marks are added on top. The
     * calendar's marks are then replaced in full and the counter is reset.
     */
    public void refreshCalendarUi() {
        if (loadDataCount == 2) {
            List<Calendar> ecgCalenders = findScheme(ecgList, 2);
            List<Calendar> calendars = findScheme(tempList, 1);
            List<Calendar> schemes = new ArrayList<>();
            if (null != ecgCalenders && ecgCalenders.size() > 0) {
                schemes.addAll(ecgCalenders);
            }
            if (null != calendars && calendars.size() > 0) {
                schemes.addAll(calendars);
            }
            if (schemes.size() > 0 && null != listUtil && NetUtil.isNetConnect()) {
                if (TextUtils.isEmpty(userInfoId)) {
                    userInfoId = MyApplication.getInstance().getRecordRole().getUserInfoId();
                }
                listUtil.setDataList("schemes_" + userInfoId + "_" + mathYear + "_" + mathMonth, schemes);
            } else {
                Calendar t = new Calendar();
                schemes = listUtil.getDataList("schemes_" + userInfoId + "_" + mathYear + "_" + mathMonth, t);
            }

            if (!NetUtil.isNetConnect() && ecgCalenders.size() > 0) {
                schemes.addAll(ecgCalenders);
            }

            // Clearing first keeps marks from the previously shown month off this one.
            mCalendarView.clearSchemeDate();
            mCalendarView.setSchemeDate(schemes);
            loadDataCount = 0;
        }
    }

    /**
     * Returns one red mark for every day with a non-zero value. For ECG (type 2), a zero day is
     * still marked when a report not yet uploaded ends on that date. Each matching report adds its
     * own mark, so one day can be marked several times.
     */
    public List<Calendar> findScheme(List<Integer> dayValues, int type) {
        List<Calendar> schemes = new ArrayList<>();
        if (null != dayValues && dayValues.size() > 0) {
            // This local list shadows the ecgList field. For temperature it stays empty, so days
            // with a zero value get no mark.
            List<ReportParam> ecgList = new ArrayList<>();
            if (type == 2) {
                ecgList = ReportParam.selectUnUpload(userInfoId, 1);
            }
            int length = dayValues.size();
            for (int i = 0; i < length; i++) {
                if (dayValues.get(i) != 0) {
                    schemes.add(getSchemeCalendar(mathYear, mathMonth, i + 1, getResources().getColor(R.color.word_red)));
                } else {
                    for (int j = 0; j < ecgList.size(); j++) {
                        String endTime = TimeUtil.stampToDate(ecgList.get(j).getEndTime(), "yyyy-MM-dd");
                        int day = i + 1;
                        String days;
                        if (day < 10) {
                            days = "0" + day;
                        } else {
                            days = day + "";
                        }
                        String months;
                        if (mathMonth < 10) {
                            months = "0" + mathMonth;
                        } else {
                            months = mathMonth + "";
                        }
                        // Built in the same padded yyyy-MM-dd form as the report end time, for
                        // example "Y-03-05" for index 4 in month 3.
                        String currentTime = mathYear + "-" + months + "-" + days;
                        if (currentTime.equals(endTime)) {
                            schemes.add(getSchemeCalendar(mathYear, mathMonth, day, getResources().getColor(R.color.word_red)));
                        }
                    }
                }
            }
        }
        return schemes;
    }

    @Override
    public void reportShort(ResponseBean bean, ReportParam param) {

    }

    @Override
    public void reportLong(ResponseBean bean, ReportParam param) {

    }

    @Override
    public void uploadFile(FileUploadBean bean, String path) {

    }

    @Override
    public void downloadFileList(List<FileDownLoadBean> list) {

    }

    @Override
    public void downloadFile(File file) {

    }

    @Override
    public void onFail(String code, String errorMsg) {

    }

    @Override
    public void onItemClickListener(int position) {
        if (ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.checkPermission();
            return;
        }

        ReportDetailBean report = shortReportList.get(position);
        // Mode 0 opens a short report; the long-report row uses 1. A false result means the report
        // could not be opened, and a toast says it does not exist.
        boolean result = ConciseReportDetailActivity.startReportActivity(mContext, report, 0);
        if (!result) {
            Toast.makeText(mContext, R.string.report_is_unexists, Toast.LENGTH_SHORT).show();
            return;
        }
    }


    @Override
    public void setOnItemSleepClickListener(int position) {
        if (ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.checkPermission();
            return;
        }
        SleepReportParam sleep = sleepReportList.get(position);
        Intent intent = new Intent();
        intent.setClass(mContext, SleepReportActivity.class);
        intent.putExtra("sleepReport", sleep);
        startActivity(intent);
    }


    @OnClick({R.id.tv_event_record, R.id.tv_temp, R.id.tv_top_user_info_name, R.id.ll_bodytemp
            , R.id.ll_long_report, R.id.iv_menu, R.id.ll_basis_temp, R.id.ll_add_or_back, R.id.iv_last, R.id.iv_next})
    public void onViewClicked(View view) {
        String startTime = mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay + " 00:00:00";
        String endTime = mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay + " 23:59:59";
        //转换时间戳
        String startTimes = TimeUtil.dateToStamp(startTime);
        String endTimes = TimeUtil.dateToStamp(endTime);
        switch (view.getId()) {
            case R.id.tv_event_record://事件记录
                // The activity opens only when ClickUtil.isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    Intent eventRecord = new Intent(mContext, EventRecordsActivity.class);
                    eventRecord.putExtra("person_userInfoId", userInfoId);
                    eventRecord.putExtra("startTime", CommonUtils.parseLong(startTimes));
                    eventRecord.putExtra("endTime", CommonUtils.parseLong(endTimes));
                    startActivity(eventRecord);
                }
                break;
            case R.id.tv_temp://体温
                if (ContextCompat.checkSelfPermission(
                        mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                        mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.checkPermission();
                    return;
                }
                Intent temdayHistory = new Intent(mContext, TempTodayHistoryActivity.class);
                temdayHistory.putExtra("startTime", CommonUtils.parseLong(startTimes));
                temdayHistory.putExtra("endTime", CommonUtils.parseLong(endTimes));
                temdayHistory.putExtra("userInfoId", userInfoId);
                startActivity(temdayHistory);
                break;
            case R.id.tv_top_user_info_name://顶部用户名称
                onHeadClick();
                break;
            case R.id.ll_basis_temp:
                Intent intent = new Intent();
                intent.putExtra("userInfoId", userInfoId);
                // The end date sent is today, zero-padded, not the selected day.
                intent.putExtra("end_date", mCalendarView.getCurYear() + "-" + (mCalendarView.getCurMonth() < 10 ? "0" : "") + mCalendarView.getCurMonth() + "-" + (mCalendarView.getCurDay() < 10 ? "0" : "") + mCalendarView.getCurDay());
                intent.setClass(mContext, TempBasisHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_add_or_back:
                boolean mensesBeginFlag = false;
                boolean mensesEndFlag = false;


                // Past or today opens the record editor; a future date scrolls the calendar back
                // to today.
                if (mathYear < mCalendarView.getCurYear() || (mathYear == mCalendarView.getCurYear() && mathMonth == mCalendarView.getCurMonth() && mathDay <= mCalendarView.getCurDay()) || (mathYear == mCalendarView.getCurYear() && mathMonth < mCalendarView.getCurMonth())) {
                    // Without the month's ovulation day infos the editor is not opened.
                    if (MonthView.mOvulation_day_infos == null) {
                        break;
                    }
                    if (MonthView.mOvulation_day_infos[mathDay-1].status == libOvulationDefine.OVULATION_STATUS.MENSES_BEGIN) {
                        mensesBeginFlag = true;
                    }

                    if (MonthView.mOvulation_day_infos[mathDay-1].status == libOvulationDefine.OVULATION_STATUS.MENSES_END) {
                        mensesEndFlag = true;
                    }
                    int cycleStatus = 1;
                    switch (MonthView.mOvulation_day_infos[mathDay-1].cycleStatus) {
                        case CYCLE_LOW:
                            cycleStatus = 2;
                            break;
                        case CYCLE_HIGH:
                            cycleStatus = 3;
                            break;
                        case CYCLE_END:
                            cycleStatus = 4;
                            break;

                    }

                    int currentPeriod = 0;
                    switch (MonthView.mOvulation_day_infos[mathDay-1].status) {
                        case EASY_PERIOD:
                            currentPeriod = 1;
                            break;

                        case HARD_PERIOD:
                            currentPeriod = 2;
                            break;
                        case OVULATION_DAY:
                            currentPeriod = 3;
                            break;
                        case EASY_BEGIN:
                            currentPeriod = 4;
                            break;
                        case EASY_END:
                            currentPeriod = 5;
                            break;
                        default:
                            break;
                    }

                    // Mark 1 flags menses begin and mark 2 flags menses end. The editor also
                    // receives the same two facts as booleans.
                    int periodMark = 0;
                    switch (MonthView.mOvulation_day_infos[mathDay - 1].status) {
                        case MENSES_END:
                            periodMark = 2;
                            break;
                        case MENSES_BEGIN:
                            periodMark = 1;
                            break;
                    }

                    Intent record = new Intent();
                    // Uses the timestamp from the last record load, not one recomputed for this
                    // tap.
                    record.putExtra("timestamp", mPregnantTimestamp);
                    record.putExtra("userInfoId", userInfoId);
                    record.putExtra("height", MyApplication.getInstance().getRecordRole().getHeight());
                    record.putExtra("mensesBeginFlag", mensesBeginFlag);
                    record.putExtra("mensesEndFlag", mensesEndFlag);
                    record.putExtra("cycleStatus",cycleStatus);
                    record.putExtra("mathMonth",mathMonth);
                    record.putExtra("date", mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay);
                    record.putExtra("currentPeriod",currentPeriod);
                    record.putExtra("dayNum",dayNum);
                    record.putExtra("periodMark",periodMark);

                    record.setClass(mContext, PregnantRecordActivity.class);
                    startActivity(record);
                } else {
                    //回到当前时间
                    mCalendarView.scrollToCurrent();
                }
                break;
            case R.id.ll_bodytemp://基础体温
                // Temperatures can be entered only for today or past dates; future dates get a
                // toast.
                if (!(mathYear < mCalendarView.getCurYear() || (mathYear == mCalendarView.getCurYear() && mathMonth == mCalendarView.getCurMonth() && mathDay <= mCalendarView.getCurDay()) || (mathYear == mCalendarView.getCurYear() && mathMonth < mCalendarView.getCurMonth()))) {
                    Toast.makeText(getActivity(), getString(R.string.add_temp_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonInputDialog commonDialog = new CommonInputDialog(mContext, getString(R.string.bassis_temp));
                commonDialog.setText(getString(R.string.input_bassis_temp), "°C");
                commonDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the month's day infos nothing is saved and the dialog stays
                        // open.
                        if (MonthView.mOvulation_day_infos == null) {
                            return;
                        }
                        float inputTemp;
                        // Input that is not a number is ignored and leaves the dialog open.
                        try {
                            inputTemp = Float.parseFloat(commonDialog.getText());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // This pattern prints 36.5 as "36.50" but prints values below 1 without a
                        // leading zero. The record view uses "0.00" instead.
                        DecimalFormat df = new DecimalFormat(".00");
                        tv_bodytemp.setText(df.format(inputTemp));
                        // Stored in hundredths, rounded: 36.5 becomes 3650. The same value is
                        // passed in all four temperature slots of the record.
                        int bodyTemp = Math.round(inputTemp * 100);
                        int cycleStatus = 1;
                        switch (MonthView.mOvulation_day_infos[mathDay - 1].cycleStatus) {
                            case CYCLE_LOW:
                                cycleStatus = 2;
                                break;
                            case CYCLE_HIGH:
                                cycleStatus = 3;
                                break;
                            case CYCLE_END:
                                cycleStatus = 4;
                                break;
                            default:
                                break;
                        }
                        int currentPeriod = 0;
                        switch (MonthView.mOvulation_day_infos[mathDay - 1].status) {
                            case EASY_PERIOD:
                                currentPeriod = 1;
                                break;
                            case HARD_PERIOD:
                                currentPeriod = 2;
                                break;
                            case OVULATION_DAY:
                                currentPeriod = 3;
                                break;
                            case EASY_BEGIN:
                                currentPeriod = 4;
                                break;
                            case EASY_END:
                                currentPeriod = 5;
                                break;
                            default:
                                break;
                        }
                        int periodMark = 0;
                        switch (MonthView.mOvulation_day_infos[mathDay - 1].status) {
                            case MENSES_BEGIN:
                                periodMark = 1;
                                break;
                            case MENSES_END:
                                periodMark = 2;
                                break;
                            default:
                                break;
                        }
                        // Saves under the current application role with the start of the selected
                        // day and the current time, then asks the upload thread to send pending
                        // records.
                        PregnantRecordManager.getInstance().saveRecordToDb(MyApplication.getInstance().getRecordRole().getUserInfoId(),
                                TimeUtil.dateToStampLong(startTime), System.currentTimeMillis(), bodyTemp, bodyTemp, bodyTemp, bodyTemp,
                                cycleStatus, currentPeriod, periodMark, dayNum);
                        PregnantRecordUploadThread.getInstance().uploadRelease();
                        MvpFragment.hideKeyboard(commonDialog.etHeight);
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
            case R.id.ll_long_report:
                if (ContextCompat.checkSelfPermission(
                        mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                        mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.checkPermission();
                    return;
                }
                // The tag holds the bean set by the long-report merge callback. Mode 1 opens it as
                // a long report.
                ReportDetailBean report = (ReportDetailBean) tvLongEcg.getTag();
                boolean result = ConciseReportDetailActivity.startReportActivity(mContext, report, 1);
                if (!result) {
                    Toast.makeText(mContext, R.string.report_is_unexists, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.iv_menu:
                // The menu is built once and reused. The window is dimmed to 0.4 while it shows
                // and restored to full opacity when it closes.
                if (popMenu == null) {
                    popMenu = initPopMenu();
                    popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundAlpha(1f);
                        }
                    });
                }
                backgroundAlpha(0.4f);
                popMenu.showPopupWindow(menuView);
                break;
            case R.id.iv_last:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_next:
                mCalendarView.scrollToNext();
                break;
            default:
                break;
        }
    }

    /**
     * head 点击事件
     */
    private void onHeadClick() {
        if (NetUtil.isNetConnect()) {
            if (null == present) {
                present = new FilePresent();
                present.attachView(this);
            }
            present.getUserInfo(header, userInfoId);
        } else {
            if (null != userInfoList && userInfoList.size() > 0) {
                userInfoList.clear();
            }
            MainRoleBean item = new MainRoleBean();

            if (dataSave != null) {
                //从sp获取
                userInfoList = dataSave.getDataList("user_info_data", item);
            } else {
                //从sp获取
                userInfoList = ListDataSave.getInstance().getDataList("user_info_data", item);
            }
            initPopSelect(userInfoList);
        }
    }

    /**
     * 初始化顶部菜单
     */
    private PopMenu initPopMenu() {
        PopMenu popMenu = new PopMenu((Activity) mContext);
        PopupMenuItem menuItemReport = new PopupMenuItem();
        menuItemReport.imageId = R.mipmap.ic_my_report;
        menuItemReport.title = getResources().getString(R.string.my_record);
        Intent intent = new Intent(mContext, MineReportActivity.class);
        intent.putExtra("userInfoId", userInfoId);
        menuItemReport.intent = intent;
        //添加菜单项
        popMenuList.add(menuItemReport);

        popMenu.backgroundResourceId = R.mipmap.bg_record_menu;
        popMenu.initPopupWindow(0);
        popMenu.setData(popMenuList);
        popMenu.setItemOnclickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PopupMenuItem item = popMenuList.get(position);
                // Items without an intent request a sign from the presenter instead; the answer
                // arrives in getSign.
                if (item.intent != null) {
                    item.intent.putExtra("userInfoId", userInfoId);
                    startActivity(item.intent);
                } else {
                    presenter.getCYSign(header, userInfoId);
                }
                popMenu.dismiss();
            }
        });
        return popMenu;
    }

    /**
     * Copy of the roles behind the selector. A tapped position indexes this list.
     */
    List<MainRoleBean> roleBeanList = new ArrayList<>();

    /**
     * 初始化顶部人物选中
     */
    private void initPopSelect(List<MainRoleBean> userInfoList) {
        roleBeanList.clear();
        roleBeanList.addAll(userInfoList);
        if (null == popSelect) {
            popSelect = new PopSelect((Activity) mContext);
            popSelect.initPopupWindow();
            popSelect.setData(roleBeanList, mTopUserName.getText().toString());
            popSelect.setUserInfoId(userInfoId);
        } else {
            popSelect.setData(roleBeanList, mTopUserName.getText().toString());
        }
        popSelect.setItemOnclickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching roles updates the application's record role and the local id, reloads
                // all data through initData, and initialises the ovulation algorithm for the
                // chosen role.
                MyApplication.getInstance().setRecordRole(roleBeanList.get(position));
                userInfoId = roleBeanList.get(position).getUserInfoId();
                popSelect.setUserInfoId(userInfoId);
                initData();
                //初始化排卵算法
                ChOvulationController.getInstance().initOvulationAlg(roleBeanList.get(position));
                mTopUserName.setText(roleBeanList.get(position).getNickname());
                popSelect.dismiss();
            }
        });

        popSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popSelect.showPopupWindow(mTopUserName);
        backgroundAlpha(0.4f);
    }

    @Override
    public void onMonthChange(int year, int month) {
        if (mCalendarView.getCurMonth() == month && mCalendarView.getCurYear() == year) {
            mathDay = mCalendarView.getCurDay();
        } else {
            mathDay = 1;
        }
        // Reset so the two month answers for the new month are counted from zero.
        loadDataCount = 0;
        mathMonth = month;
        mathYear = year;
        if (isEn) {
            String yearMonth = mathYear + "-" + mathMonth;
            String date = TimeUtil.ChDateToEnDate(yearMonth, "yyyy-M", "MMM.yyyy");
            tvYearMonth.setText(date);
            String dateTitle = TimeUtil.ChDateToEnDate(mathYear + "-" + mathMonth + "-" + mathDay, "yyyy-M-d", "MMM.d yyyy");
            mTextDate.setText(dateTitle);
        } else {
            tvYearMonth.setText(mathYear + "年" +
                    mathMonth + "月");
            mTextDate.setText(mathYear + "年" +
                    mathMonth + "月" + mathDay + "日");
        }
        //刷新所有数据
        refreshData();

        if (MyApplication.getInstance().getRecordRole().isPregnant()) {
            //刷新当前日历页面数据
            if (mathYear == mCalendarView.getCurYear() && mathMonth <= mCalendarView.getCurMonth() && mathDay <= mCalendarView.getCurDay()) {
                iv_add_or_back.setBackground(getResources().getDrawable(R.mipmap.add_pregnant_record));
                tv_add_or_back.setText(getString(R.string.add_pregnancy_record));
            } else if (mathYear == mCalendarView.getCurYear() && mathMonth < mCalendarView.getCurMonth()) {
                iv_add_or_back.setBackground(getResources().getDrawable(R.mipmap.add_pregnant_record));
                tv_add_or_back.setText(getString(R.string.add_pregnancy_record));
            } else if (mathYear < mCalendarView.getCurYear()) {
                iv_add_or_back.setBackground(getResources().getDrawable(R.mipmap.add_pregnant_record));
                tv_add_or_back.setText(getString(R.string.add_pregnancy_record));
            } else {
                iv_add_or_back.setBackground(getResources().getDrawable(R.mipmap.back_today));
                tv_add_or_back.setText(getString(R.string.back_today));
            }

            queryOvulation();
        }
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        Calendar first = weekCalendars.get(0);
        Calendar end = weekCalendars.get(6);

        queryOvulation();
    }

    /**
     * Shows the empty page only when all six sections are hidden: temperature, short reports,
     * sleep, long report, physiological record and daily record. Its result depends on the
     * visibility the other callbacks have set by the time it runs.
     */
    public void refreshEmptyPage() {
        boolean tempHasData = false;
        boolean shortReportHasData = false;
        boolean sleepHasData = false;
        boolean ecgLongHasData = false;
        boolean menstruationHasData = false;
        boolean dailyHasData = false;

        if (tvTemp.getVisibility() == View.VISIBLE) {
            tempHasData = true;
        }
        if (recycler_view.getVisibility() == View.VISIBLE) {
            shortReportHasData = true;
        }
        if (sleepRecyclerView.getVisibility() == View.VISIBLE) {
            sleepHasData = true;
        }
        if (viewLongReport.getVisibility() == View.VISIBLE) {
            ecgLongHasData = true;
        }
        if (ll_physiological.getVisibility() == View.VISIBLE) {
            menstruationHasData = true;
        }
        if(ll_daily.getVisibility() == View.VISIBLE) {
            dailyHasData = true;
        }

        if (!tempHasData && !shortReportHasData && !ecgLongHasData && !sleepHasData && !menstruationHasData && !dailyHasData) {
            viewEmptyPage.setVisibility(View.VISIBLE);
        } else {
            viewEmptyPage.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ChMeasureController.getInstance().getMonitorViewController().unregisterOvulationView(this);
        if(mImmersionBar != null){
            mImmersionBar.destroy();
        }
        if(ecgList != null){
            ecgList.clear();
            ecgList = null;
        }
        if(tempList != null){
            tempList.clear();
            tempList = null;
        }
        if(popMenu != null){
            popMenu.dismiss();
        }
        popMenu = null;
        if(popSelect != null){
            popSelect.dismiss();
        }
        popSelect = null;
    }

    /**
     * 乘阅获取签名回调
     *
     * @param cySignBean
     */
    @Override
    public void getSign(CYSignBean cySignBean) {
        String url = "https://developer.chunyuyisheng.com//cooperation/wap/login/?user_id=" + cySignBean.getUser_id() + "&partner=" + cySignBean.getPartner() + "&sign=" + cySignBean.getSign() + "&atime=" + cySignBean.getAtime();
        WebviewActivity.startAction(mContext, url);
    }


    @Override
    public void getRecordByDate(PregnantRecordBean bean) {
        tv_bodytemp.setText("-- --");
        if (bean != null) {
            include_pregnancy.setVisibility(View.VISIBLE);
            if (bean.getBodyTemp() != 0) {
                // Stored in hundredths, so 3650 is shown as "36.50".
                float temp = bean.getBodyTemp()/100f;
                DecimalFormat df = new DecimalFormat("0.00");
                tv_bodytemp.setText(df.format(temp));
            } else {
                tv_bodytemp.setText("-- --");
            }

            // Codes 1 and 2 choose specific labels, and every other non-zero code falls to the
            // third label.
            if (bean.getPeriodColor() != 0 || bean.getPeriodFlow() != 0 || bean.getPeriodPain() != 0 || bean.getPeriodBlood() != 0) {
                ll_Period.setVisibility(View.VISIBLE);
                if (bean.getPeriodColor() != 0) {
                    ll_Period_color.setVisibility(View.VISIBLE);
                    if (bean.getPeriodColor() == 1) {
                        tv_Period_color.setText(getString(R.string.menstrual_color1));
                    } else if (bean.getPeriodColor() == 2) {
                        tv_Period_color.setText(getString(R.string.menstrual_color2));
                    } else {
                        tv_Period_color.setText(getString(R.string.menstrual_color3));
                    }
                } else {
                    ll_Period_color.setVisibility(View.GONE);
                }

                if (bean.getPeriodFlow() != 0) {
                    ll_Period_Flow.setVisibility(View.VISIBLE);
                    if (bean.getPeriodFlow() == 1) {
                        tv_Period_Flow.setText(getString(R.string.menstrual_amount1));
                    } else if (bean.getPeriodFlow() == 2) {
                        tv_Period_Flow.setText(getString(R.string.menstrual_amount2));
                    } else {
                        tv_Period_Flow.setText(getString(R.string.menstrual_amount3));
                    }
                } else {
                    ll_Period_Flow.setVisibility(View.GONE);
                }
                if (bean.getPeriodPain() != 0) {
                    ll_Period_Pain.setVisibility(View.VISIBLE);
                    if (bean.getPeriodPain() == 1) {
                        tv_Period_Pain.setText(getString(R.string.dysmenorrhea1));
                    } else if (bean.getPeriodPain() == 2) {
                        tv_Period_Pain.setText(getString(R.string.dysmenorrhea2));
                    } else {
                        tv_Period_Pain.setText(getString(R.string.dysmenorrhea3));
                    }
                } else {
                    ll_Period_Pain.setVisibility(View.GONE);
                }
                if (bean.getPeriodBlood() != 0) {
                    ll_Period_Blood.setVisibility(View.VISIBLE);
                    if (bean.getPeriodBlood() == 1) {
                        tv_Period_Blood.setText(getString(R.string.menstrual_blood1));
                    } else if (bean.getPeriodBlood() == 2) {
                        tv_Period_Blood.setText(getString(R.string.menstrual_amount1));
                    } else {
                        tv_Period_Blood.setText(getString(R.string.menstrual_amount3));
                    }
                } else {
                    ll_Period_Blood.setVisibility(View.GONE);
                }
            } else {
                ll_Period.setVisibility(View.GONE);
                ll_Period_color.setVisibility(View.GONE);
                ll_Period_Flow.setVisibility(View.GONE);
                ll_Period_Pain.setVisibility(View.GONE);
                ll_Period_Blood.setVisibility(View.GONE);

            }
            if (bean.getPregnantFluidType() != 0 || bean.getPregnantFluidAmount() != 0) {
                ll_pregnant.setVisibility(View.VISIBLE);
                if (bean.getPregnantFluidType() != 0) {
                    ll_pregnant_Type.setVisibility(View.VISIBLE);
                    if (bean.getPregnantFluidType() == 1) {
                        tv_pregnant_Type.setText(getString(R.string.pregnancy_character1));
                    } else if (bean.getPregnantFluidType() == 2) {
                        tv_pregnant_Type.setText(getString(R.string.pregnancy_character2));
                    } else {
                        tv_pregnant_Type.setText(getString(R.string.pregnancy_character3));
                    }
                } else {
                    ll_pregnant_Type.setVisibility(View.GONE);
                }
                if (bean.getPregnantFluidAmount() != 0) {
                    ll_pregnant_Amount.setVisibility(View.VISIBLE);
                    if (bean.getPregnantFluidAmount() == 1) {
                        tv_pregnant_Amount.setText(getString(R.string.menstrual_amount1));
                    } else if (bean.getPregnantFluidAmount() == 2) {
                        tv_pregnant_Amount.setText(getString(R.string.menstrual_amount2));
                    } else {
                        tv_pregnant_Amount.setText(getString(R.string.menstrual_amount3));
                    }
                } else {
                    ll_pregnant_Amount.setVisibility(View.GONE);
                }
            } else {
                ll_pregnant.setVisibility(View.GONE);
                ll_pregnant_Type.setVisibility(View.GONE);
                ll_pregnant_Amount.setVisibility(View.GONE);
            }
            if (bean.getPregnantBed() != 0) {
                ll_pregnant_Bed.setVisibility(View.VISIBLE);
                if (bean.getPregnantBed() == 1) {
                    tv_pregnant_Bed.setText(getString(R.string.her_record1));
                } else if (bean.getPregnantBed() == 2) {
                    tv_pregnant_Bed.setText(getString(R.string.her_record2));
                } else {
                    tv_pregnant_Bed.setText(getString(R.string.her_record3));
                }
            } else {
                ll_pregnant_Bed.setVisibility(View.GONE);
            }
            if (bean.getPregnantPaper() != 0) {
                ll_pregnant_Paper.setVisibility(View.VISIBLE);
                if (bean.getPregnantPaper() == 1) {
                    tv_pregnant_Paper.setText(getString(R.string.oviposit_paper1));
                } else if (bean.getPregnantPaper() == 2) {
                    tv_pregnant_Paper.setText(getString(R.string.oviposit_paper2));
                } else {
                    tv_pregnant_Paper.setText(getString(R.string.oviposit_paper3));
                }
            } else {
                ll_pregnant_Paper.setVisibility(View.GONE);
            }

            if (bean.getDailySleep() != 0) {
                ll_sleep.setVisibility(View.VISIBLE);
                if (bean.getDailySleep() == 1) {
                    tv_sleep.setText(getString(R.string.sleep_quality3));
                } else if (bean.getDailySleep() == 2) {
                    tv_sleep.setText(getString(R.string.sleep_quality2));
                } else {
                    tv_sleep.setText(getString(R.string.sleep_quality1));
                }
            } else {
                ll_sleep.setVisibility(View.GONE);
            }
            // Each digit 1 to 6 in the stored string adds its label with a trailing space, so
            // "2,5" shows two labels.
            if (bean.getDailyMedicine() != null && !TextUtils.isEmpty(bean.getDailyMedicine())) {
                ll_medicine.setVisibility(View.VISIBLE);
                String medicine = "";
                if (bean.getDailyMedicine().contains("1")) {
                    medicine = medicine + getString(R.string.daily_medicine1) + " ";
                }
                if (bean.getDailyMedicine().contains("2")) {
                    medicine = medicine + getString(R.string.daily_medicine2) + " ";
                }
                if (bean.getDailyMedicine().contains("3")) {
                    medicine = medicine + getString(R.string.daily_medicine3) + " ";
                }
                if (bean.getDailyMedicine().contains("4")) {
                    medicine = medicine + getString(R.string.daily_medicine4) + " ";
                }
                if (bean.getDailyMedicine().contains("5")) {
                    medicine = medicine + getString(R.string.daily_medicine5) + " ";
                }
                if (bean.getDailyMedicine().contains("6")) {
                    medicine = medicine + getString(R.string.daily_medicine6);
                }
                tv_medicine.setText(medicine);
            } else {
                ll_medicine.setVisibility(View.GONE);
            }

            // Codes 1 to 8 each choose a label. A higher code shows the row with its previous
            // text.
            if (bean.getDailyEmotion() != 0) {
                ll_Emotion.setVisibility(View.VISIBLE);
                if (bean.getDailyEmotion() == 1) {
                    tv_Emotion.setText(getString(R.string.daily_mood1));
                } else if (bean.getDailyEmotion() == 2) {
                    tv_Emotion.setText(getString(R.string.daily_mood2));
                } else if (bean.getDailyEmotion() == 3) {
                    tv_Emotion.setText(getString(R.string.daily_mood6));
                } else if (bean.getDailyEmotion() == 4) {
                    tv_Emotion.setText(getString(R.string.daily_mood3));
                } else if (bean.getDailyEmotion() == 5) {
                    tv_Emotion.setText(getString(R.string.daily_mood4));
                } else if (bean.getDailyEmotion() == 6) {
                    tv_Emotion.setText(getString(R.string.daily_mood5));
                } else if (bean.getDailyEmotion() == 7) {
                    tv_Emotion.setText(getString(R.string.daily_mood7));
                } else if (bean.getDailyEmotion() == 8) {
                    tv_Emotion.setText(getString(R.string.oviposit_other));
                }
            } else {
                ll_Emotion.setVisibility(View.GONE);
            }

            if (bean.getDailyWeight() != 0) {
                ll_weight.setVisibility(View.VISIBLE);
                // The weight is shown as stored, followed by "kg". The BMI is shown with one
                // decimal.
                tv_weight.setText(bean.getDailyWeight() + "kg");
                DecimalFormat df = new DecimalFormat("##0.0");
                tv_bmi.setText(df.format(bean.getDailyWeightBmi()));
                // For example, a BMI of 22.0 falls in the normal band (18.5 to 23.9), 25 in heavy
                // (above 23.9 up to 27), 30 in obese (above 27 up to 32), and anything above 32 in
                // the last band.
                if( bean.getDailyWeightBmi() < 18.5){
                    tv_bmi_indicators.setText(getString(R.string.weight_bmi_light));
                }else if( bean.getDailyWeightBmi() >= 18.5 && bean.getDailyWeightBmi() <= 23.9){
                    tv_bmi_indicators.setText(getString(R.string.weight_bmi_normal));
                }else if( bean.getDailyWeightBmi() > 23.9 && bean.getDailyWeightBmi() <= 27.0){
                    tv_bmi_indicators.setText(getString(R.string.weight_bmi_heavy));
                }else if( bean.getDailyWeightBmi() > 27.0 && bean.getDailyWeightBmi() <= 32.0){
                    tv_bmi_indicators.setText(getString(R.string.weight_bmi_obesity));
                }else{
                    tv_bmi_indicators.setText(getString(R.string.weight_bmi_very_obesity));
                }
            } else {
                ll_weight.setVisibility(View.GONE);
            }

            if (bean.getDailySports() != 0) {
                ll_sports.setVisibility(View.VISIBLE);
                // Codes 1, 2 and higher give the ranges "<0.5", "0.5-1" and ">1", each followed by
                // the time unit string.
                if (bean.getDailySports() == 1) {
                    tv_sports.setText("<0.5" + getString(R.string.sports_time));
                } else if (bean.getDailySports() == 2) {
                    tv_sports.setText("0.5-1" + getString(R.string.sports_time));
                } else {
                    tv_sports.setText(">1" + getString(R.string.sports_time));
                }
            } else {
                ll_sports.setVisibility(View.GONE);
            }

            if (bean.getDailyWine() != 0) {
                ll_drinking.setVisibility(View.VISIBLE);
                if (bean.getDailyWine() == 1) {
                    tv_drinking.setText(getString(R.string.daily_drinking1));
                } else if (bean.getDailyWine() == 2) {
                    tv_drinking.setText(getString(R.string.daily_drinking2));
                } else {
                    tv_drinking.setText(getString(R.string.daily_drinking3));
                }
            } else {
                ll_drinking.setVisibility(View.GONE);
            }
            if (bean.getRemarks() != null && !TextUtils.isEmpty(bean.getRemarks())) {
                ll_remarks.setVisibility(View.VISIBLE);
                tv_remarks.setText(bean.getRemarks());
            } else {
                ll_remarks.setVisibility(View.GONE);
            }

            // The physiological section is visible when any of its four sub-sections is.
            if (ll_Period.getVisibility() == View.GONE && ll_pregnant.getVisibility() == View.GONE && ll_pregnant_Bed.getVisibility() == View.GONE && ll_pregnant_Paper.getVisibility() == View.GONE) {
                ll_physiological.setVisibility(View.GONE);
            } else {
                ll_physiological.setVisibility(View.VISIBLE);
            }

            // The daily section is visible when any of its seven rows is.
            if (ll_sleep.getVisibility() == View.GONE && ll_Emotion.getVisibility() == View.GONE && ll_sports.getVisibility() == View.GONE&& ll_weight.getVisibility() == View.GONE && ll_medicine.getVisibility() == View.GONE&& ll_drinking.getVisibility() == View.GONE && ll_remarks.getVisibility() == View.GONE) {
                ll_daily.setVisibility(View.GONE);
            } else {
                ll_daily.setVisibility(View.VISIBLE);
            }
        } else {
            include_pregnancy.setVisibility(View.GONE);
            ll_physiological.setVisibility(View.GONE);
            ll_daily.setVisibility(View.GONE);
        }
        // Runs last so the empty page sees the section visibility just set.
        refreshEmptyPage();
    }


    @Override
    public void addOrUpdateOnSuccess(PregnancyInformationBean bean) {

    }

    /**
     * 更新个人信息
     *
     * @param list
     */
    @Override
    public void showUserInfoDetail(List<MainRoleBean> list) {
        if (null != userInfoList && userInfoList.size() > 0) {
            userInfoList.clear();
        }
        if (null != list && list.size() > 0) {
            userInfoList = list;
            if (TextUtils.isEmpty(userInfoId)) {
                userInfoId = MyApplication.getInstance().getRecordRole().getUserInfoId();
            }
            //存储在sp
            dataSave.setDataList("user_info_data", list);
        } else {
            MainRoleBean item = new MainRoleBean();
            //从sp获取
            userInfoList = dataSave.getDataList("user_info_data", item);
        }
        initPopSelect(userInfoList);
    }

    @Override
    public void getListRecordByDate(List<PregnantRecordBean> list) {

    }

    @Override
    public void getListTemp(List<TemperatureBean> list) {

    }

    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean downFileDatePermissionsBean) {

    }

    @Override
    public void getPermissionsFailure() {

    }

    @Override
    public void getLongReportDetail(List<ReportDetailBean> list) {

    }

    /**
     * Asks the SDK for the status of every day of the shown month, starting at the first day in
     * seconds. A 30-day month sends length 30. The answer arrives in onOvulations.
     */
    private void queryOvulation() {
        length = TimeUtil.getMonthDay(mathYear, mathMonth);
        // The month is not zero-padded here, for example "Y-3-01 00:00:00".
        long timeStamp = TimeUtil.dateToStampLong(mathYear + "-" + mathMonth + "-01 00:00:00");
        OvSdkManager.getInstance().inquiryOvulationTimesStatus(userInfoId, timeStamp / 1000, length);
    }



    /**
     * Takes the selected day's entry at mathDay - 1 for the cycle day, rate and days-to-ovulation
     * texts. It passes the whole array to the calendar for colouring and picks the phase text from
     * the entry's status.
     */
    private void refreshOvulationCalendar(libOvulationDefine.OVULATION_DAY_INFO[] mOvulation_day_infos) {
        dayNum = mOvulation_day_infos[mathDay-1].dayNum;
        tv_conception.setText(mOvulation_day_infos[mathDay-1].ovulationRate + "");
        tv_oviposit_day.setText(mOvulation_day_infos[mathDay - 1].day2Ovulate + "");
        mCalendarView.setMenstrualDate(mOvulation_day_infos);
        // All three menses statuses show the period text and all three easy statuses show the
        // easy-pregnancy text. Statuses without a case leave the text unchanged.
        switch (mOvulation_day_infos[mathDay - 1].status) {
            case MENSES_BEGIN:
                tv_menstrual_state.setText(getString(R.string.menstrual_period));
                break;
            case MENSES_PERIOD:
                tv_menstrual_state.setText(getString(R.string.menstrual_period));
                break;
            case MENSES_END:
                tv_menstrual_state.setText(getString(R.string.menstrual_period));
                break;
            case EASY_BEGIN:
                tv_menstrual_state.setText(getString(R.string.easy_pregnancy));
                break;
            case EASY_PERIOD:
                tv_menstrual_state.setText(getString(R.string.easy_pregnancy));
                break;
            case EASY_END:
                tv_menstrual_state.setText(getString(R.string.easy_pregnancy));
                break;
            case HARD_PERIOD:
                tv_menstrual_state.setText(getString(R.string.safety_period));
                break;
            case OVULATION_DAY:
                tv_menstrual_state.setText(getString(R.string.oviposit_day));
                break;
            default:
                break;
        }
    }

    @Override
    public void onMeasureOvulations(libOvulationDefine.OVULATION_DAY_INFO[] mOvulation_day_infos) {

    }

    @Override
    public void onTempOvulations(libOvulationDefine.OVULATION_DAY_INFO[] mOvulation_day_infos) {

    }

    @Override
    public void onOvulation(libOvulationDefine.OVULATION_DAY_INFO mOvulation_day_info) {
        dayNum = mOvulation_day_info.dayNum;
        tv_conception.setText(mOvulation_day_info.ovulationRate + "");
        tv_oviposit_day.setText(mOvulation_day_info.day2Ovulate + "");
        switch (mOvulation_day_info.status) {
            case MENSES_BEGIN:
                tv_menstrual_state.setText(getString(R.string.menstrual_period));
                break;
            case MENSES_PERIOD:
                tv_menstrual_state.setText(getString(R.string.menstrual_period));
                break;
            case MENSES_END:
                tv_menstrual_state.setText(getString(R.string.menstrual_period));
                break;
            case EASY_BEGIN:
                tv_menstrual_state.setText(getString(R.string.easy_pregnancy));
                break;
            case EASY_PERIOD:
                tv_menstrual_state.setText(getString(R.string.easy_pregnancy));
                break;
            case EASY_END:
                tv_menstrual_state.setText(getString(R.string.easy_pregnancy));
                break;
            case HARD_PERIOD:
                tv_menstrual_state.setText(getString(R.string.safety_period));
                break;
            case OVULATION_DAY:
                tv_menstrual_state.setText(getString(R.string.oviposit_day));
                break;
            default:
                break;
        }

    }

    @Override
    public void onOvulations(libOvulationDefine.OVULATION_DAY_INFO[] ovulation_day_infos) {
        refreshOvulationCalendar(ovulation_day_infos);
    }

    @Override
    public void onTempReport(List<ReportTemBean> list) {

    }

    @Override
    public void onTempWarnPush(String body) {

    }

    @Override
    public void onBbtSaveToDb(libOvulationDefine.BODY_TEMP mBODY_TEMP) {
        if (tv_bodytemp != null) {
            float temp = mBODY_TEMP.bodyTemp/100f;
            DecimalFormat df = new DecimalFormat("0.00");
            tv_bodytemp.setText(df.format(temp));
        }
    }

    @Override
    public void onInquiryMensesSwitch(libOvulationDefine.MENSES_SHOW_SWITCH mMENSES_SHOW_SWITCH) {
        menses_show_switch = mMENSES_SHOW_SWITCH;
        switch (mMENSES_SHOW_SWITCH) {
            case MENSES_SWITCH_HIDE:
                rl_ovulation.setVisibility(View.GONE);
                break;
            case MENSES_BEGIN_SWITCH_OFF:
                rl_ovulation.setVisibility(View.VISIBLE);
                tv_measurel.setText(getString(R.string.menstrual_start_day));
                sw_menstrual.setChecked(false);
                break;
            case MENSES_BEGIN_SWITCH_ON:
                rl_ovulation.setVisibility(View.VISIBLE);
                tv_measurel.setText(getString(R.string.menstrual_start_day));
                sw_menstrual.setChecked(true);
                break;
            case MENSES_END_SWITCH_OFF:
                rl_ovulation.setVisibility(View.VISIBLE);
                tv_measurel.setText(getString(R.string.menstrual_end));
                sw_menstrual.setChecked(false);
                break;
            case MENSES_END_SWITCH_ON:
                rl_ovulation.setVisibility(View.VISIBLE);
                tv_measurel.setText(getString(R.string.menstrual_end));
                sw_menstrual.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMenstruationTab(MenstruationTabModel model) {
        int currentPeriod ;
        for (int i = 0; i < model.getLen()[0]; i++) {
            currentPeriod = 0;
            switch (model.getDay_infos()[i].status) {

                case EASY_PERIOD:
                    currentPeriod = 1;
                    break;

                case HARD_PERIOD:
                    currentPeriod = 2;
                    break;
                case OVULATION_DAY:
                    currentPeriod = 3;
                    break;
                case EASY_BEGIN:
                    currentPeriod = 4;
                    break;
                case EASY_END:
                    currentPeriod = 5;
                    break;
            }
            int cycleStatus = 1;
            switch (model.getDay_infos()[i].cycleStatus) {
                case CYCLE_LOW:
                    cycleStatus = 2;
                    break;
                case CYCLE_HIGH:
                    cycleStatus = 3;
                    break;
                case CYCLE_END:
                    cycleStatus = 4;
                    break;

            }
            int periodMark = 0;
            switch (model.getDay_infos()[i].status) {
                case MENSES_END:
                    periodMark = 2;
                    break;
                case MENSES_BEGIN:
                    periodMark = 1;
                    break;
                // A day inside the menses period gets mark 0, the same as any other status that
                // has no case.
                case MENSES_PERIOD:
                    periodMark = 0;
                    break;
            }

            long dayTimeStamp = model.getDay_infos()[i].tempTimeStamp;
            String time = TimeUtil.stampToDateEng(dayTimeStamp * 1000, "yyyy-MM-dd");
            PregnantRecordManager.getInstance().saveRecordToDb(userInfoId, time,currentPeriod,periodMark,cycleStatus,model.getDay_infos()[i].dayNum);
        }
        // A single upload request follows the whole loop rather than one per day.
        PregnantRecordUploadThread.getInstance().uploadRelease();

        queryOvulation();
        OvSdkManager.getInstance().inquiryMensesSwitch(userInfoId, mPregnantTimestamp);
    }

    @Override
    public void onClick(View view) {

    }

}
