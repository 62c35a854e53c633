package com.melnovio.cherohealth.consumer.fragment.service;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.service.ServiceActivity;
import com.melnovio.cherohealth.consumer.activity.service.ServiceBuyDetailActivity;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.MemStorageBean;
import com.melnovio.cherohealth.consumer.present.MyServicePresent;

import java.util.List;

/**
 * Shows either the user's current cloud-storage plan or a prompt to buy one, and opens the
 * purchase screen.
 */
public class CloudStorageFragment extends MvpFragment<MyServicePresent> {
    @BindView(R.id.ll_cloud_allowance)
    RelativeLayout ll_cloud_allowance;
    @BindView(R.id.rl_cloud_total)
    RelativeLayout rl_cloud_total;
    @BindView(R.id.tv_cloud_title)
    TextView tv_cloud_title;
    @BindView(R.id.tv_cloud_infor)
    TextView tv_cloud_infor;
    private List<MemStorageBean> mMemStorageBean;

    @Override
    protected MyServicePresent createPresenter() {
        return new MyServicePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_service;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mMemStorageBean != null) {
            setListData(mMemStorageBean);
        }
    }

    /**
     * A list that arrives before the views are bound is kept and shown by initView. Only the first
     * entry is shown, and its day count fills
     * the format argument of cloud_Expired. On null or empty input the plan panel is hidden and
     * the stored list is kept, but onClick then takes the no-plan path and does not read it.
     */
    public void setListData(List<MemStorageBean> memStorage) {
        if (ll_cloud_allowance == null) {
            mMemStorageBean = memStorage;
            return;
        }
        if (memStorage != null && memStorage.size() > 0) {
            mMemStorageBean = memStorage;
            ll_cloud_allowance.setVisibility(View.VISIBLE);
            rl_cloud_total.setVisibility(View.GONE);
            tv_cloud_title.setText(memStorage.get(0).getMealName());
            int dayNum = memStorage.get(0).getFailureDaysNum();
            tv_cloud_infor.setText(String.format(getResources().getString(R.string.cloud_Expired), dayNum));
        } else {
            ll_cloud_allowance.setVisibility(View.GONE);
            rl_cloud_total.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bt_buy_service)
    public void onClick(View v) {
        if (v.getId() == R.id.bt_buy_service) {
            Intent intent = new Intent();
            // While the plan panel is showing, the purchase screen also receives the current plan;
            // without a stored list the click does nothing. The no-plan path sends only
            // ServiceType.
            if (rl_cloud_total.getVisibility() == View.GONE || ll_cloud_allowance.getVisibility() == View.VISIBLE) {
                if (mMemStorageBean == null) return;
                intent.putExtra("CloudService", 1);
                intent.putExtra("MemStorageBean", mMemStorageBean.get(0));
            }
            intent.putExtra("ServiceType", ServiceActivity.CLOUD_SERVICE);
            intent.setClass(getActivity(), ServiceBuyDetailActivity.class);
            startActivity(intent);
        }
    }
}
