/*
 * Builds the personal-centre page: it shows the current user's name and round avatar from the
 * app-wide MyApplication state, shows a badge with the number of doctor-application entries, and
 * turns taps on its rows into activity launches or presenter requests. Data goes through
 * MinePresent: the fragment calls presenter methods with header, and results come back through the
 * MineView callbacks getRole, getDoctorApplySuccess, getHelpUrl and getDXYLoginWebUrl. Name and
 * avatar are redrawn on every resume and after a UserEvent refetches the role. The doctor badge
 * refreshes on resume and when the fragment is shown again. ImmersionBar makes the status bar
 * transparent with dark icons.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.AboutUsActivity;
import com.melnovio.cherohealth.consumer.activity.DeviceManageActivity;
import com.melnovio.cherohealth.consumer.activity.FeedBackActivity;
import com.melnovio.cherohealth.consumer.activity.PersonalnfomationActivity;
import com.melnovio.cherohealth.consumer.activity.WebSupportActivity;
import com.melnovio.cherohealth.consumer.activity.WebviewpayActivity;
import com.melnovio.cherohealth.consumer.activity.account.AccountManagementActivity;
import com.melnovio.cherohealth.consumer.activity.order.MyOrderActivity;
import com.melnovio.cherohealth.consumer.activity.service.ServiceActivity;
import com.melnovio.cherohealth.consumer.activity.settings.MyDoctorActivity;
import com.melnovio.cherohealth.consumer.activity.settings.PurchaseServiceActivity;
import com.melnovio.cherohealth.consumer.activity.settings.SettingsActivity;
import com.melnovio.cherohealth.consumer.activity.settings.WarningSettingActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.MineView;
import com.melnovio.cherohealth.consumer.present.MinePresent;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.valrovio.commonlib.model.MainRoleBean;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MvpFragment<MinePresent> implements MineView, View.OnClickListener {
    @BindView(R.id.main_mine_head_img)
    ImageView ivIcon;
    /**
     * Holds "1" or "0" as computed in getData, and only getData reads it.
     */
    String gender;
    @BindView(R.id.main_mine_user_name)
    TextView tvTitle;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.lv_mall)
    ImageView lvMall;
    @BindView(R.id.lv_cede_manage)
    ImageView lvCedeManage;
    @BindView(R.id.rl_code_manage)
    LinearLayout rlCodeManage;
    @BindView(R.id.lv_device_manage)
    ImageView lvDeviceManage;
    @BindView(R.id.rl_device_manage)
    RelativeLayout rlDeviceManage;
    @BindView(R.id.lv_about_we)
    ImageView lvAboutWe;
    @BindView(R.id.rl_about_mine)
    RelativeLayout rlAboutMine;
    @BindView(R.id.lv_detailed_design)
    ImageView lvDetailedDesign;
    @BindView(R.id.rl_mine_item_setting)
    RelativeLayout rlDetailedDesign;
    @BindView(R.id.rl_code_my_doctor)
    RelativeLayout rlMyDoctor;
    @BindView(R.id.tv_doctor_icon)
    TextView tv_doctor_icon;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.rv_mall)
    RelativeLayout rvMall;
    /**
     * Created in initImmersionBar and reused by onHiddenChanged; it stays null when
     * isImmersionBarEnabled returns false, which is why both later uses check for null.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected void initView() {
        super.initView();
        //头部下移到状态栏下方
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_head.getLayoutParams();
        // Margins are in pixels: 38 on the left and the status-bar height plus 10 on top, so with
        // a 72 px status bar the header starts 82 px down, just below the transparent bar set up
        // in initImmersionBar.
        params.setMargins(38, DensityUtils.getStatusBarHeight(mContext) + 10, 0, 0);
        ll_head.setLayoutParams(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting a listener makes the root view clickable, so taps on its blank area are consumed
        // by the root and handed to the empty onClick below.
        view.setOnClickListener(this);
        if (isImmersionBarEnabled())
            initImmersionBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only destroyed if initImmersionBar ran; otherwise the field is still null.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again. It re-applies the status-bar style and refreshes
        // the doctor badge, but not the name and avatar, which onResume handles. The badge refresh
        // depends on mImmersionBar being non-null, so with immersion disabled the badge refreshes
        // only in onResume.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
            presenter.getDoctorApply(header);
        }

    }

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        // keyboardEnable(true) and the dark-font setting take effect only once init() is applied
        // at the end of this chain.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)  //指定状态栏图标变成深色
                .transparentStatusBar()
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads name and avatar each time the page returns to the foreground, so changes that
        // other screens store in MyApplication appear here without an event.
        getData();
        // The result comes back in getDoctorApplySuccess.
        presenter.getDoctorApply(header);
    }

    @Override
    protected void initData() {
        super.initData();

        Log.d("mineFragment", "onViewCreated");
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so initData must run at most once between view creation and
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void getData() {
        // Gender 1 gives "1" and every other value, including 0, gives "0"; for example, gender 2
        // loads the girl default image below.
        gender = MyApplication.getInstance().getMainRole().getGender() == 1 ? "1" : "0";
        // A null name is replaced by an empty string before it is displayed.
        tvTitle.setText(MyApplication.getInstance().getMainName() == null ? "" : MyApplication.getInstance().getMainName());
        //设置头像，mipmap.xx参数为默认图片
        if (TextUtils.equals(gender, "0"))//女
            GlideUtils.LoadCircleImage(mContext, MyApplication.getInstance().getHeadUrl(), ivIcon, R.mipmap.default_my_doctor_girl_head_add);
        else if (TextUtils.equals(gender, "1"))//男
            GlideUtils.LoadCircleImage(mContext, MyApplication.getInstance().getHeadUrl(), ivIcon, R.mipmap.default_my_doctor_man_head_add);
        else
            GlideUtils.LoadCircleImage(mContext, MyApplication.getInstance().getHeadUrl(), ivIcon, R.mipmap.user_info_head_default);
    }

    /**
     * Every id listed here is wired by MineFragment_ViewBinding to a listener that forwards to
     * this method. An id added to the switch must also be added to this list, or the binding never
     * calls this method for it.
     */
    @OnClick({R.id.ll_service, R.id.rl_about_mine, R.id.rl_code_manage, R.id.rl_code_my_doctor, R.id.rl_device_manage, R.id.rl_problem_feedback
            , R.id.rl_use_direction, R.id.rl_mine_item_setting, R.id.rv_title, R.id.rv_mall_service, R.id.rv_mall, R.id.rv_doctor, R.id.rl_warning_item_ecg, R.id.rl_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_title:
                // This row, feedback and help open only when ClickUtil.isFastClick() returns true;
                // a false result drops the tap silently.
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(mContext, PersonalnfomationActivity.class));
                }
                break;
            case R.id.ll_service:
                startActivity(new Intent(mContext, ServiceActivity.class));
                break;
            case R.id.rv_mall://商城
                // isEn picks both the address and the title string passed to WebviewpayActivity.
                if (isEn) {//这里先判断语言
                    WebviewpayActivity.startAction(mContext, "http://www.company.example/", getString(R.string.mine_zhirou_title));
                } else {
                    WebviewpayActivity.startAction(mContext, "https://store.example/home", getString(R.string.mine_store_title));
                }
                break;
            case R.id.rv_mall_service:
                startActivity(new Intent(mContext, PurchaseServiceActivity.class));
                break;
            case R.id.rl_about_mine:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.rl_code_manage:

                startActivity(new Intent(mContext, AccountManagementActivity.class));
                break;
            case R.id.rl_device_manage:
                startActivity(new Intent(mContext, DeviceManageActivity.class));
                break;

            case R.id.rl_mine_item_setting:
                startActivity(new Intent(mContext, SettingsActivity.class));
                break;
            case R.id.rl_code_my_doctor:
                startActivity(new Intent(mContext, MyDoctorActivity.class));
                break;
            case R.id.rv_doctor://医生
                // Does not navigate directly: the presenter fetches a URL, and getDXYLoginWebUrl
                // opens it.
                presenter.getDXYLoginWebUrl(header);
                break;
            case R.id.rl_warning_item_ecg://报警设置

                startActivity(new Intent(mContext, WarningSettingActivity.class));

                break;
            case R.id.rl_problem_feedback://问题反馈
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(mContext, FeedBackActivity.class));
                }
                break;
            case R.id.rl_use_direction://使用说明
                if (ClickUtil.isFastClick()) {
                    // The presenter resolves the page URL for argument "2" and hands it to
                    // getHelpUrl(String), which opens it.
                    presenter.getHelpUrl(header, "2");
                }
                break;

            case R.id.rl_order://我的订单
                startActivity(new Intent(mContext, MyOrderActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresent createPresenter() {
        return new MinePresent();
    }

    /**
     * 获取 eventbus 发送过来的消息，重新拉取用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        // Any UserEvent triggers a refetch, whatever it contains. The path is built from the
        // current main role's user-info id, and the reply arrives in getRole(MainRoleBean).
        presenter.getRole("users/me/infos/" + MyApplication.getInstance().getMainRole().getUserInfoId(), header);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with register in initData. After this, UserEvents no longer reach the fragment,
        // even though the fragment object may still exist without a view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getRole(MainRoleBean mainRoleBean) {
        // A null reply leaves the stored role, avatar and name as they were.
        if (mainRoleBean != null) {
            // Role, avatar URL and nickname are saved to MyApplication before getData runs,
            // because getData reads only from there.
            MyApplication.getInstance().setMainRole(mainRoleBean);
            MyApplication.getInstance().setHeadUrl(mainRoleBean.getAvatar());
            MyApplication.getInstance().setMainName(mainRoleBean.getNickname());
            getData();
        }
    }

    @Override
    public void getDoctorApplySuccess(List<DoctorInformationBean> info) {
        // For example, three entries show the badge with the text "3"; a null or empty list hides
        // it with GONE, so it takes up no space.
        if (info != null && info.size() > 0) {
            tv_doctor_icon.setVisibility(View.VISIBLE);
            tv_doctor_icon.setText("" + info.size());
        } else {
            tv_doctor_icon.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHelpUrl(String url) {
        // Opens whatever URL the presenter returned, under the support title.
        WebSupportActivity.startAction(mContext, url, getString(R.string.mine_support));
    }

    @Override
    public void getDXYLoginWebUrl(String url) {
        // Uses the same web screen as the mall row, under the doctor title.
        WebviewpayActivity.startAction(mContext, url, getString(R.string.mine_doctor_title));
    }

    @Override//根视图的点击不做处理
    public void onClick(View v) {

    }
}
