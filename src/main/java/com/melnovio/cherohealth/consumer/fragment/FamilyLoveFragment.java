/*
 * Shows the selected role's family circle as a non-scrolling list inside a ScrollView, and opens a
 * chat when an entry is tapped. initView wires the adapter to familyLoveBeanList and registers
 * with EventBus. initData then asks FamilyLovePresenter for family info, passing a bearer token
 * and the selected role's user-info id. The presenter answers through showFamilyLoveList, which
 * rebuilds the list with the current role first and the other roles after it. Any UserEvent
 * received while the view exists repeats the same request, and onDestroyView undoes the EventBus
 * registration, so the two lifecycle calls must stay paired.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.circle.ChatActivity;
import com.melnovio.cherohealth.consumer.adapter.FamilyLoveAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.RoleCircleBean;
import com.melnovio.cherohealth.consumer.bean.UserFamiyLoveBean;
import com.melnovio.cherohealth.consumer.db.DBOperate;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.FamilyLoveView;
import com.melnovio.cherohealth.consumer.present.FamilyLovePresenter;
import com.melnovio.cherohealth.consumer.views.CircleMessageView;
import com.valrovio.commonlib.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyLoveFragment extends MvpFragment<FamilyLovePresenter> implements FamilyLoveView, FamilyLoveAdapter.OnItemClickListener {
    private static final String TAG = FamilyLoveFragment.class.getSimpleName();
    @BindView(R.id.family_love_recycler)
    RecyclerView familyLoveRecycler;
    @BindView(R.id.family_love_sercie_img)
    ImageView familyLoveSercieImg;
    @BindView(R.id.family_love_service_time)
    TextView familyLoveServiceTime;
    @BindView(R.id.family_love_service_message_count)
    CircleMessageView familyLoveServiceMessageCount;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    private FamilyLoveAdapter adapter;
    /**
     * The adapter holds this same list object. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the current contents.
     */
    private List<RoleCircleBean> familyLoveBeanList = new ArrayList<>();
    private DBOperate dbOperate = new DBOperate();

    @Override
    protected FamilyLovePresenter createPresenter() {
        return new FamilyLovePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_love;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new FamilyLoveAdapter(mContext, familyLoveBeanList);
        adapter.setOnItemClickListener(this);
        // Vertical scrolling is switched off in the layout manager so that drag gestures go to the
        // enclosing ScrollView instead of the list.
        familyLoveRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        familyLoveRecycler.setAdapter(adapter);
        // Pull-to-refresh and load-more are both disabled here, so showRefreshFinish only finishes
        // a refresh that was started some other way.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setEnableRefresh(false);
        //点击空白处获取焦点
        scrollview.setFocusableInTouchMode(true);
        scrollview.requestFocus();

        // This registration is matched by the unregister in onDestroyView; registering the same
        // subscriber twice without it would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    private void getData() {
        // The token and the selected role are read again on each call, so a fetch triggered by a
        // UserEvent uses the current stored values.
        header = "bearer " + SPUtils.getAccessToken(getActivity());
        presenter.getFamilyInfo(header, MyApplication.getInstance().getSelectRole().getUserInfoId());
    }

    @Override
    public void showFamilyLoveList(UserFamiyLoveBean userFamiyLoveBean) {
        // Position 0 is always the current role, and the following positions are the other roles
        // in the order the bean returns them; onItemClick relies on these positions matching the
        // adapter rows.
        familyLoveBeanList.clear();
        familyLoveBeanList.add(userFamiyLoveBean.getCurrentRole());
        familyLoveBeanList.addAll(userFamiyLoveBean.getOtherRoles());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRefreshFinish() {
        if (smartrefresh.isRefreshing()) {
            smartrefresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {
        dbOperate.getNickName(MyApplication.getInstance().getSelectRole().getUserInfoId(), familyLoveBeanList.get(position).getRoleId());
        //点击进入聊天室
        String nickname = TextUtils.isEmpty(familyLoveBeanList.get(position).getNickname()) ? "" : familyLoveBeanList.get(position).getNickname();
        ChatActivity.startAction(mContext, familyLoveBeanList.get(position).getRoleId(), nickname);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; every UserEvent, whatever it carries, triggers a fresh fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        getData();
    }
}
