/*
 * Shows a list of communities and returns the one the user picked to the activity that started it.
 * init() creates the adapter, registers this activity as its item listener and asks the presenter
 * for data with header, and initView() attaches that adapter to the RecyclerView. CommunityInfo
 * receives a list of CommunityBean and hands it to the adapter. A tap on an item only records it;
 * tv_confirm then returns it as the result, or shows a toast asking for a choice when nothing was
 * picked.
 */
package com.altelio.cherohealth.monitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.adapter.CommunityAdapter;
import com.altelio.cherohealth.monitor.base.BaseActivity;
import com.altelio.cherohealth.monitor.interfaceView.CommunityView;
import com.altelio.cherohealth.monitor.model.CommunityBean;
import com.altelio.cherohealth.monitor.present.CommunityPresent;

import java.util.List;

public class CommunityActivity extends BaseActivity<CommunityPresent> implements CommunityView, CommunityAdapter.OnItemClickListener {
    private CommunityAdapter communityAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    /**
     * Last item tapped; it stays null until the first tap, and each later tap replaces it.
     */
    private CommunityBean community;

    @Override
    public int getRootViewId() {
        return R.layout.activity_community;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected CommunityPresent createPresenter() {
        return new CommunityPresent();
    }

    @Override
    protected void init() {
        super.init();
        // The adapter is created and wired before the presenter request, so CommunityInfo always
        // has an adapter to pass results to.
        communityAdapter = new CommunityAdapter();
        communityAdapter.setOnItemClickListener(this);
        mPresenter.getCommunityinfo(header);
    }

    @Override
    protected void initView() {
        super.initView();
        recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_view.setAdapter(communityAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                if (community!=null){
                    Intent intent=new Intent();
                    // Sent under the key communityInfo; putExtra accepts a CommunityBean only if
                    // it is Serializable or Parcelable.
                    intent.putExtra("communityInfo",community);
                    // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK.
                    setResult(1,intent);
                    finish();
                }else {
                    Toast.makeText(mContext,"请选择社区",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void CommunityInfo(List<CommunityBean> communityBeans) {
        communityAdapter.setCommunityInfos(communityBeans);
    }

    @Override
    public void onItemClick(CommunityBean communityBean) {
        this.community = communityBean;
    }
}
