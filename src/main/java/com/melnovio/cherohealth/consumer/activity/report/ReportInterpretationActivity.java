/*
 * Shows a bottom-anchored, dimmed, dialog-style screen that lists allowance entries fetched by the
 * presenter and, on confirm, submits a diagnosis request for the report passed in through the
 * intent extras. init requests the first page, getPageDataSuccess fills the list through
 * setAdapter, and the confirm button reads the chosen detail id from the adapter and hands it to
 * the presenter. The presenter answers through applyForDiagnosisStatus, which returns the state to
 * the caller and closes the screen, or through getResult, which can reopen the button. The isClick
 * flag is shared by the click handler and these callbacks so that only one request is pending at a
 * time.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.ReportInterpretationAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.intefaceview.ReportInterpretationView;
import com.melnovio.cherohealth.consumer.present.ReportInterpretationPresent;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;

import java.util.List;

/**
 * 报告解读的弹出页
 */

public class ReportInterpretationActivity extends MvpActivity<ReportInterpretationPresent> implements ReportInterpretationView {

    @BindView(R.id.report_interpretation_cancel_button)
    TextView mCancelButton;
    @BindView(R.id.report_interpretation_sure_button)
    TextView mSureButton;
    @BindView(R.id.report_interpretation_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.report_interpretation_main_linlay)
    LinearLayout mainLinlay;
    private LinearLayoutManager manager;
    /**
     * Page size sent with each list request; init always asks for page 0, so only the first 20
     * entries are requested.
     */
    private int size = 20; //每页20条数据
    private ReportInterpretationAdapter adapter;
    /**
     * Set when a submit starts and cleared only by getResult(1) or by goToDiagnosis finding no
     * adapter, so taps in between are ignored.
     */
    private boolean isClick = false;
    private int reportType;
    private String reportCode, reportId;


    @Override
    protected ReportInterpretationPresent createPresenter() {
        return new ReportInterpretationPresent();
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        // A tap outside the window closes the screen, as a dialog would.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initView() {
        super.initView();

        // A measure spec of 0 is unspecified mode with size 0, so the layout reports its natural
        // height with no parent limit, and that height becomes the window height.
        mainLinlay.measure(0,0);
        int height = mainLinlay.getMeasuredHeight();
        // Full width, content height, pinned to the bottom; 0.5 is not 1.0, so the dim-behind flag
        // is set.
        setWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM, 0.5f);


        manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * @param width        宽度 单位px
     * @param height       高度 单位px
     * @param gravity      位置
     * @param dimOpacity   背景透明度
     */
    public void setWindowParams(int width, int height, int gravity, float dimOpacity) {
        Window window = getWindow();
        //获取对话框属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dim strength stays 0.5 whatever dimOpacity is; that argument only picks the flag below.
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.gravity = gravity;
        // 添加透明效果
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // Only exactly 1.0 clears dimming; any other value, including 0, turns it on.
        if (dimOpacity == 1.0f) {
            //取消背景全黑
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            //设置透明度
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        //更新参数
        window.setAttributes(layoutParams);
    }

    @Override
    protected void init() {
        super.init();

        int page = 0;       //首次请求固定为0
        long addtime = 0;
        // The list request goes out before the extras are read; the extras are needed only later,
        // when the user confirms.
        mPresenter.getServersAllownce(header, page, size, addtime);

        // Missing extras leave reportType at 0 and the two strings null, and they are passed on
        // unchanged to the presenter on confirm.
        reportType = getIntent().getIntExtra("reportType", 0);
        reportCode = getIntent().getStringExtra("reportCode");
        reportId = getIntent().getStringExtra("reportId");


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_report_interpretation;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @OnClick({R.id.report_interpretation_cancel_button, R.id.report_interpretation_sure_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.report_interpretation_cancel_button:
                finish();
                break;
            case R.id.report_interpretation_sure_button:

                // Both checks must pass: the utility's rate check and no submit already pending.
                if (ClickUtil.isFastClick() && !isClick) {

                    isClick = true;

                    goToDiagnosis();
                }
                break;
        }
    }

    /**
     * 获取所在的recyclerview 布局的滑动距离
     * 需要在需要的地方去调用，方可获取数值
     */
    public int getScollYDistance() {
        //找到第一个展示的item 的position
        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
        View firstVisiableChildView = manager.findViewByPosition(firstVisiblePosition);
        //item 的高度
        int itemHeight = firstVisiableChildView.getHeight();
        // Offset is the first visible position times that row's height, minus its top; for
        // example, position 3, height 100 px and top -40 give 340. This assumes every row is as
        // tall as the first visible one and needs at least one visible row.
        return (firstVisiblePosition) * itemHeight - firstVisiableChildView.getTop();
    }


    /**
     * 去创建服务配置表
     */
    private void goToDiagnosis() {

        // With no adapter nothing can be chosen, so the flag is reset here to let a later tap try
        // again.
        if (adapter == null) {
            isClick = false;
            return;
        }
        // The request is made for the role currently selected in the application.
        String userId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String serviceInfoDetailId = adapter.getServiceInfoDetailId();

        mPresenter.applyForDiagnosisStatus(header, userId, reportType, reportId, serviceInfoDetailId, reportCode);

    }


    /**
     * 设置适配器
     */
    private void setAdapter(List<ServersAllowanceBean> data) {
        // The first non-empty page creates the adapter, and later pages replace its list and
        // refresh it; setAdapter runs each time and rebinds the same adapter.
        if (adapter == null) {
            adapter = new ReportInterpretationAdapter(this, data);
        } else {
            adapter.setDataList(data);
            adapter.notifyDataSetChanged();
        }
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void getPageDataSuccess(List<ServersAllowanceBean> result) {

        // An empty page changes nothing, so with no earlier data the adapter stays null and
        // confirm does nothing.
        if (result.size() > 0) {
            setAdapter(result);
        }

    }

    @Override
    public void applyForDiagnosisStatus(int submitState) {
        //提交成功，界面关闭
        Intent intent = new Intent();

        // The caller receives result code 200, with the submitted state under "reportState".
        intent.putExtra("reportState", submitState);
        setResult(200, intent);

        finish();
    }

    @Override
    public void getResult(int result) {
        // Only 1 reopens the confirm button; any other value keeps it locked.
        if (result == 1) {
            isClick = false;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Each start plays the bottom slide pair, matching the sheet's position on screen.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so it replaces the default exit transition.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
    }
}
