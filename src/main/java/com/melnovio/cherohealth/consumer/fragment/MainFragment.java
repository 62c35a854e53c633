/*
 * Drives the home screen: a rotating banner of three advert images, a horizontal row of
 * online-user entries, a one-time reminder dialog, and tiles that lead to monitoring. The
 * LoginPresent presenter fetches the online-user list on the first data load, whenever the
 * fragment is shown again, and when the REFRESH_FAMILY_TEMP EventBus string arrives, then hands it
 * back through getUserOnLineInfo to the adapter. Every tile click passes a permission check first.
 * Four tiles publish a TypeChooseEvent, while the entrance icon asks a second presenter for the
 * community user and, when the audit is approved, opens MonitorActivity and re-initialises the
 * measure controller after it returns.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.altelio.cherohealth.monitor.activity.AuditInfoActivity;
import com.altelio.cherohealth.monitor.activity.MonitorActivity;
import com.altelio.cherohealth.monitor.utils.PermissionUtils;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.BackgroundSetActivity;
import com.melnovio.cherohealth.consumer.activity.WebSupportActivity;
import com.melnovio.cherohealth.consumer.adapter.UserOnLineAdapter;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.UserInfoBean;
import com.melnovio.cherohealth.consumer.bean.UserOnLineInfoBean;
import com.melnovio.cherohealth.consumer.dialog.BackgroundSetDialog;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.intefaceview.CurrentCommunityUserView;
import com.melnovio.cherohealth.consumer.intefaceview.GetSmsView;
import com.melnovio.cherohealth.consumer.present.CurrentCommunityPresenter;
import com.melnovio.cherohealth.consumer.present.LoginPresent;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.PermissionController;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends MvpFragment<LoginPresent> implements GetSmsView, UserOnLineAdapter.OnItemClickListener, CurrentCommunityUserView {

    @BindView(R.id.main_banner)
    Banner main_banner;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    private UserOnLineAdapter adapter;

    /**
     * Reused by every postEvent call: it is cleared, refilled from stored data, then handed to the
     * posted event as the same object.
     */
    private List<MainRoleBean> mainRoleBeanList;

    /**
     * Second presenter, separate from the MVP-managed one; it is attached in init, detached in
     * onDestroy, and reports back through CurrentCommunityUserSuccess.
     */
    private CurrentCommunityPresenter communityPresenter;


    /**
     * EventBus string payload that makes SwitchEvent reload the online-user list; any other string
     * is ignored.
     */
    public static final String REFRESH_FAMILY_TEMP = "REFRESH_FAMILY_TEMP";

    /**
     * Runs the delayed measure-controller init after MonitorActivity returns; its pending
     * callbacks are cleared before a new monitor session starts and in onDestroy, so that init
     * cannot fire late.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected LoginPresent createPresenter() {
        return new LoginPresent();
    }


    /**
     * Toggle state of the reminder dialog's remind option; it is reset to false each time the
     * dialog is built.
     */
    private boolean isSelect;

    @Override
    protected void init() {
        super.init();

        // EventBus rejects a second registration of the same subscriber, so the guard keeps a
        // repeated init from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mainRoleBeanList = new ArrayList<>();

        adapter = new UserOnLineAdapter(mContext);
        adapter.setOnItemClickListener(this);

        communityPresenter = new CurrentCommunityPresenter();
        communityPresenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the online-user entries out as a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.setLayoutManager(linearLayoutManager);
        recycle_view.setAdapter(adapter);

        // The dialog is built only while the stored remind flag is false; once the remind option
        // leaves it true, later inits skip the dialog.
        if (!SPUtils.getRemind(getActivity())) {
            isSelect = false;
            BackgroundSetDialog dialog = new BackgroundSetDialog(getActivity(), R.style.dim_dialog);
            dialog.setOnConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), BackgroundSetActivity.class));
                    dialog.dismiss();
                }
            });
            // Each click flips isSelect and writes the matching flag: the first click stores true,
            // so the dialog is skipped next time, and a second click stores false again.
            dialog.setOnremind(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSelect) {
                        isSelect = false;
                        dialog.setTv_remind(true);
                        SPUtils.setRemind(getActivity(), false);
                    } else {
                        isSelect = true;
                        dialog.setTv_remind(false);
                        SPUtils.setRemind(getActivity(), true);
                    }
                }
            });
            // Even with the flag unset, the dialog is shown only when this check returns true.
            if (PermissionController.getDefaultAdapter(getActivity()).isEnabled())
                dialog.show();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The cast requires the status bar view's parent to be a LinearLayout; the view's height
        // is set to the device status bar height so the content below starts under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(mContext);
        status_bar_view.setLayoutParams(layoutParams);


        int[] images;
        // isEn picks either the English or the default set of the same three adverts.
        if (isEn) {
            images = new int[]{R.mipmap.ecg_advert_en, R.mipmap.temp_advert_en, R.mipmap.sleep_advert_en};
        } else {
            images = new int[]{R.mipmap.ecg_advert, R.mipmap.temp_advert, R.mipmap.sleep_advert};
        }
        // The banner receives resource ids as boxed Integers, which MyLoader passes to Glide as
        // load targets.
        List list = new ArrayList();
        for (int image : images) {
            list.add(image);
        }

        main_banner.setImageLoader(new MyLoader());
        main_banner.setImages(list);
        // Each image stays for 5000 ms before the banner moves to the next one.
        main_banner.setDelayTime(5000);
        main_banner.start();
    }

    @Override
    protected void initData() {
        super.initData();
        // First load of the online-user list; the result returns asynchronously through
        // getUserOnLineInfo.
        presenter.getUserOnLineInfo(header);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, so switching back to it refreshes the
        // list.
        if (!hidden) {
            presenter.getUserOnLineInfo(header);
        }
    }

    /**
     * Delivered on the main thread for any String posted on the default bus; only
     * REFRESH_FAMILY_TEMP triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchEvent(String type) {
        if (REFRESH_FAMILY_TEMP.equals(type)) {
            presenter.getUserOnLineInfo(header);
        }
    }

    /**
     * Empty callbacks required by the view interfaces; this screen uses only the online-user and
     * community-user results.
     */
    @Override
    public void getSmsView(GetSmsBean mData) {

    }

    @Override
    public void getRoleList(List<MainRoleBean> list) {

    }

    @OnClick({R.id.ll_ecg, R.id.ll_sleep, R.id.ll_temp, R.id.ll_beiyun, R.id.iv_entrance_icon})
    void onClicked(View view) {
        // Every tile goes through the external-storage permission check; the switch runs only once
        // permission is held, and it branches on the clicked view's id.
        PermissionUtils.checkAndRequestMorePermissions(mContext, PermissionUtils.PERMISSIONS_EXTERNAL, 0,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        switch (view.getId()) {
                            case R.id.ll_beiyun:
                                postEvent("OVULATION");
                                break;
                            case R.id.ll_ecg:
                                postEvent("ECG");
                                break;
                            case R.id.ll_temp:
                                postEvent("TEMP");
                                break;
                            case R.id.ll_sleep:
                                postEvent("SLEEP");
                                break;
                            case R.id.iv_entrance_icon:
                                // Without Bluetooth enabled, the user is asked to turn it on and
                                // no community lookup is made, so the icon has to be tapped again
                                // afterwards.
                                if (PermissionUtils.isEnableBluetooth(mContext)) {
                                    communityPresenter.getCurrentCommunityUser(header);
                                } else {
                                    PermissionController.enableBluetooth(mContext);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * 记录所选的监测类型，并发布已保存的角色列表
     */
    private void postEvent(String type) {
        // The type is stored in a static field on the event class rather than on the event
        // instance, so the last click decides what subscribers read.
        TypeChooseEvent.monitorType = type;
        MainRoleBean mainRoleBean = new MainRoleBean();
        mainRoleBeanList.clear();
        // The list is cleared before it is refilled, so entries from an earlier click never carry
        // over into the new event.
        mainRoleBeanList.addAll(ListDataSave.getInstance().getDataList("user_info_data", mainRoleBean));
        TypeChooseEvent event = new TypeChooseEvent();
        event.setMainRoleBeanList(mainRoleBeanList);
        EventBus.getDefault().post(event);
    }

    @Override
    public void getUserInfo(UserInfoBean mData) {

    }

    @Override
    public void loginCode(LoginSuccessBean mData) {

    }

    @Override
    public void getUserOnLineInfo(List<UserOnLineInfoBean> mData) {
        // Replaces the adapter's data with each response from the presenter.
        adapter.setData(mData);
    }

    @Override
    public void onItemClick(UserOnLineInfoBean bean) {
        // Only the exact type "temp" opens the page with the temperature real-time title; any
        // other type uses the ECG title with the same share URL.
        if (bean.getType().equals("temp")) {
            WebSupportActivity.startAction(mContext, bean.getShareUrl(), getString(R.string.temp_Real_time_view));
        } else {
            WebSupportActivity.startAction(mContext, bean.getShareUrl(), getString(R.string.ecg_Real_time_view));
        }
    }

    @Override
    public void CurrentCommunityUserSuccess(CurrentCommunityUserBean bean) {
        // A null bean opens AuditInfoActivity with no extra; audit status "2" opens monitoring,
        // and any other status opens AuditInfoActivity with the bean attached.
        if (bean == null) {
            startActivity(new Intent(mContext, AuditInfoActivity.class));
        } else {
            if (bean.getAuditStatus().equals("2")) {
                // Cancels a still-pending delayed init from an earlier monitor session so that it
                // cannot run while the new session starts.
                mHandler.removeCallbacksAndMessages(null);
                Sputil.setIsolateUserId(mContext, bean.getIsolateUserId());
                // Request code 200 is the value onActivityResult matches to schedule the
                // controller init.
                startActivityForResult(new Intent(mContext, MonitorActivity.class), 200);
            } else {
                Intent intent = new Intent(mContext, AuditInfoActivity.class);
                intent.putExtra("CurrentCommunityUserInfo", bean);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // Runs 1000 ms after MonitorActivity returns, whatever its resultCode.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChMeasureController.getInstance().init(mContext);
                }
            }, 1000);
        }
    }

    /**
     * Static, so the loader holds no reference to the fragment; Glide is bound to the application
     * context rather than to the view's context.
     */
    private static class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops any pending delayed init so that it cannot run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        // Detaches the separately created presenter, passing the fragment's retain-instance flag.
        communityPresenter.detachView(getRetainInstance());
    }
}
