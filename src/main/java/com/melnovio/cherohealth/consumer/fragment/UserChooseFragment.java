/*
 * Lets the user pick a role from a list, then either starts the device search or first asks about
 * turning on pregnancy monitoring. When online, the role list comes from the LoginPresent
 * presenter and arrives in getRoleList; when offline, it is read from the list cached under
 * "user_info_data". Each path builds a new UserSelectAdapter whose item clicks go to
 * setOnItemClick. A pick stores the role as the app's selected, detection and warning role, and
 * follow-ups are announced by posting strings and events on the default EventBus. Pregnancy
 * details are saved either through pregnantInformationActivity or through
 * PregnancyinformationPresent, and both paths end in the same algorithm reset and "SEARCH_DEVICE"
 * post.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.account.AddInformationActivity;
import com.melnovio.cherohealth.consumer.activity.pregnantInformationActivity;
import com.melnovio.cherohealth.consumer.adapter.UserSelectAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;
import com.melnovio.cherohealth.consumer.bean.UserInfoBean;
import com.melnovio.cherohealth.consumer.bean.UserOnLineInfoBean;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.intefaceview.GetSmsView;
import com.melnovio.cherohealth.consumer.intefaceview.PregnancyInformationView;
import com.melnovio.cherohealth.consumer.present.LoginPresent;
import com.melnovio.cherohealth.consumer.present.PregnancyinformationPresent;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.views.RemidDialog;
import com.melnovio.cherosdk.ChSdkManager;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserChooseFragment extends MvpFragment<LoginPresent> implements GetSmsView, PregnancyInformationView {
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;
    @BindView(R.id.user_select_add)
    Button user_select_add;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_tab_title)
    TextView tv_tab_title;
    private UserSelectAdapter userSelectAdapter;
    /**
     * This is the backing list for the adapter. It is replaced as a whole when a new list loads,
     * and setOnItemClick toggles each entry's select flag.
     */
    private List<MainRoleBean> mainRoleList = new ArrayList<>();
    /**
     * A second presenter, attached in init and used only to save pregnancy information. Its
     * success result arrives in addOrUpdateOnSuccess.
     */
    private PregnancyinformationPresent pregnancyinformationPresent;

    /**
     * This screen leaves these interface callbacks empty; getRoleList and addOrUpdateOnSuccess are
     * the only results it acts on.
     */
    @Override
    public void getSmsView(GetSmsBean getSmsBean) {

    }

    @Override
    public void loginCode(LoginSuccessBean loginSuccessBean) {

    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void getUserOnLineInfo(List<UserOnLineInfoBean> userOnLineInfoBeans) {

    }

    @Override
    protected void init() {
        // Creates the adapter on the still-empty list so the RecyclerView has one before any data
        // loads. initData or getRoleList later replace it, and onStart relies on an adapter
        // already existing.
        super.init();
        pregnancyinformationPresent = new PregnancyinformationPresent();
        pregnancyinformationPresent.attachView(this);
        userSelectAdapter = new UserSelectAdapter(R.layout.item_user, mainRoleList);
        rl_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rl_recycler.setAdapter(userSelectAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_choose;
    }

    @Override
    protected LoginPresent createPresenter() {
        return new LoginPresent();
    }




    @Override
    protected void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height. The cast assumes the spacer's layout
        // params are LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(mContext);
        status_bar_view.setLayoutParams(layoutParams);
        // The title follows the monitor type chosen elsewhere. Any type other than these four
        // leaves the layout's default text in place.
        switch (TypeChooseEvent.monitorType) {
            case "ECG":
                tv_tab_title.setText(getResources().getString(R.string.ECG_monitor));
                break;
            case "SLEEP":
                tv_tab_title.setText(getResources().getString(R.string.SLEEP_monitor));
                break;
            case "TEMP":
                tv_tab_title.setText(getResources().getString(R.string.TEMP_monitor));
                break;
            case "OVULATION":
                tv_tab_title.setText(getResources().getString(R.string.pregnant_monitor));
                break;
        }
    }



    @Override
    protected void initData() {
        super.initData();
        // When online, the list arrives later through getRoleList. When offline, the cached copy
        // is read and shown at once.
        if (NetUtil.isNetConnect()) {
            presenter.getRoleList(header);
        } else {
            MainRoleBean mainRoleBean = new MainRoleBean();
            // Reads the role list last stored under this key.
            mainRoleList = ListDataSave.getInstance().getDataList("user_info_data", mainRoleBean);
            userSelectAdapter = new UserSelectAdapter(R.layout.item_user, mainRoleList);
            userSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    setOnItemClick(adapter,position);

                }
            });
            rl_recycler.setLayoutManager(new LinearLayoutManager(mContext));
            rl_recycler.setAdapter(userSelectAdapter);
        }
    }

    /**
     * Attaches the item listener to whichever adapter exists at start. Adapters built afterwards
     * in getRoleList or initData set their own listener.
     */
    @Override
    public void onStart() {
        super.onStart();
        userSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setOnItemClick(adapter,position);
            }
        });
    }

    @OnClick({R.id.user_select_add, R.id.tv_cancel})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.user_select_add:
                // onActivityResult matches request code 101 and reloads the list after a role is
                // added.
                startActivityForResult(new Intent(mContext, AddInformationActivity.class), 101);
                break;
            case R.id.tv_cancel:
                // This is posted as a plain string, so subscribers must match on its exact text.
                EventBus.getDefault().post("USER_CHOOSE_CANCEL");
                break;
        }
    }

    @Override
    public void getRoleList(List<MainRoleBean> mainRoleBeans) {
        // Also keeps the list in mainRoleList, because selectUser and setOnItemClick index into it
        // by adapter position.
        mainRoleList = mainRoleBeans;
        userSelectAdapter = new UserSelectAdapter(R.layout.item_user, mainRoleBeans);
        userSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               setOnItemClick(adapter,position);
            }
        });
        rl_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rl_recycler.setAdapter(userSelectAdapter);
    }

    //选择用户并且赋值
    private void selectUser(int position) {
        // All three roles are set to the same entry, so position must be within mainRoleList.
        MyApplication.getInstance().setSelectRole(mainRoleList.get(position));
        MyApplication.getInstance().setDetectionRole(mainRoleList.get(position));
        MyApplication.getInstance().setWarningRole(mainRoleList.get(position));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 comes from the item-click dialog that opens pregnantInformationActivity.
        // Saving there re-initialises the ovulation algorithm for the detection role, refreshes
        // records and starts the device search.
        if (requestCode == 1000 && resultCode == pregnantInformationActivity.RESULT_SAVED) {
            ChOvulationController.getInstance().initOvulationAlg(MyApplication.getInstance().getDetectionRole());
            EventBus.getDefault().post(new RefreshRecordEvent());
            EventBus.getDefault().post("SEARCH_DEVICE");
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            presenter.getRoleList(header);
        }
    }

    @Override
    public void addOrUpdateOnSuccess(PregnancyInformationBean pregnancyInformation) {
        // Copies the saved pregnant flag into the detection role. It then replaces the record,
        // main and select roles with that bean wherever they share its user info id. For example,
        // if the main role is the same user as the detection role, getMainRole afterwards returns
        // the updated bean.
        MainRoleBean mainRoleBean = MyApplication.getInstance().getDetectionRole();
        mainRoleBean.setPregnant(pregnancyInformation.isPregnant());
        MyApplication.getInstance().setDetectionRole(mainRoleBean);
        if (TextUtils.equals(MyApplication.getInstance().getRecordRole().getUserInfoId(), pregnancyInformation.getUserInfoId())) {
            MyApplication.getInstance().setRecordRole(mainRoleBean);
        }

        if (TextUtils.equals(MyApplication.getInstance().getMainRole().getUserInfoId(), pregnancyInformation.getUserInfoId())) {
            MyApplication.getInstance().setMainRole(mainRoleBean);
        }

        if (TextUtils.equals(MyApplication.getInstance().getSelectRole().getUserInfoId(), pregnancyInformation.getUserInfoId())) {
            MyApplication.getInstance().setSelectRole(mainRoleBean);
        }

        ChOvulationController.getInstance().initOvulationAlg(MyApplication.getInstance().getDetectionRole());
        EventBus.getDefault().post(new RefreshRecordEvent());
        EventBus.getDefault().post("SEARCH_DEVICE");
    }

    private void setOnItemClick(final BaseQuickAdapter adapter, final int position) {
        // Clears every row's select flag before marking the new one.
        for (int i = 0; i < mainRoleList.size(); i++) {
            mainRoleList.get(i).setSelect(false);
        }
        // For temperature and ovulation monitoring, picking a different user than the current
        // detection role restarts the SDK with argument 1. Picking the same user leaves the SDK
        // untouched.
        if (TypeChooseEvent.monitorType == "TEMP" || TypeChooseEvent.monitorType == "OVULATION") {
            if (!mainRoleList.get(position).getUserInfoId().equals(MyApplication.getInstance().getDetectionRole().getUserInfoId())) {
                ChSdkManager.getInstance().reStart(1);
            }
        }
        // selectUser runs before the follow-up, so getDetectionRole inside the delayed task
        // returns the new pick.
        selectUser(position);
        mainRoleList.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        // The Handler uses the calling thread's looper, and the follow-up runs about 100 ms after
        // the tap.
        Handler handler = new Handler();
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                // Ovulation monitoring has three cases. With no last-period date, the user is sent
                // to the information form. A role that is already pregnant goes straight to the
                // device search. Otherwise the user is asked to confirm before the pregnant flag
                // is saved as true.
                if (TypeChooseEvent.monitorType.equals("OVULATION")) {
                    if (MyApplication.getInstance().getDetectionRole().getPeriodLastCome().equals("")) {
                        final RemidDialog dialog = new RemidDialog(mContext);
                        dialog.setMessage(String.format(getResources().getString(R.string.is_open_monitor),  MyApplication.getInstance().getDetectionRole().getNickname()));
                        dialog.setCancelable(false);
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The result comes back with request code 1000 in
                                // onActivityResult.
                                startActivityForResult(new Intent(getActivity(), pregnantInformationActivity.class), 1000);
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling only closes the dialog. The role stays selected, but
                                // no search starts.
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    } else if (MyApplication.getInstance().getDetectionRole() != null && MyApplication.getInstance().getDetectionRole().isPregnant()) {
                        EventBus.getDefault().post("SEARCH_DEVICE");
                    } else {
                        final RemidDialog dialog = new RemidDialog(mContext);
                        dialog.setMessage(String.format(getResources().getString(R.string.is_open_monitor), MyApplication.getInstance().getDetectionRole().getNickname()));
                        dialog.setCancelable(false);
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saves true for the detection role, and the success callback
                                // addOrUpdateOnSuccess then starts the device search.
                                pregnancyinformationPresent.addOrUpdateMenstruationUserInfo(header, MyApplication.getInstance().getDetectionRole().getUserInfoId(), true);
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else {
                    // Other monitor types go straight to the device search.
                    EventBus.getDefault().post("SEARCH_DEVICE");
                }
                // Clears every select flag again after the follow-up has run, so no row stays
                // marked.
                for (int i = 0; i < mainRoleList.size(); i++) {
                    mainRoleList.get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
        }, SystemClock.uptimeMillis() + 100);
    }


}
