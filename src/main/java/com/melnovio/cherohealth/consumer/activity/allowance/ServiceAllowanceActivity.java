/*
 * Service-allowance screen. It lists purchasable service products, shows the total remaining
 * allowance with how much expires soonest, and lets the user redeem a card number plus code.
 * Buying opens PayDialogActivity. A PayEvent with status 1, received on the main thread, reloads
 * the allowance, as does a successful recharge. Both list and allowance requests use a bearer
 * header built in initData. EventBus registration in initData is paired with unregistration in
 * onDestroy.
 */
package com.melnovio.cherohealth.consumer.activity.allowance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.pay.PayDialogActivity;
import com.melnovio.cherohealth.consumer.adapter.ServiceAllowanceAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServiceAcllowance;
import com.melnovio.cherohealth.consumer.bean.ServiceCommodity;
import com.melnovio.cherohealth.consumer.event.PayEvent;
import com.melnovio.cherohealth.consumer.intefaceview.ServiceAcllowanceView;
import com.melnovio.cherohealth.consumer.present.ServiceAcllowancePresenter;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 服务额度页面
 */

public class ServiceAllowanceActivity extends MvpActivity<ServiceAcllowancePresenter> implements ServiceAcllowanceView {
    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_going)
    RelativeLayout rlGoing;
    @BindView(R.id.rv_allowance)
    RecyclerView rvAllowance;
    @BindView(R.id.rl_report_calender)
    RelativeLayout rlReportCalender;
    @BindView(R.id.service_allwance_null)
    LinearLayout serviceAllwanceNull;
    @BindView(R.id.service_acllowance_all_amount)
    TextView serviceAcllowanceAllAmount;
    @BindView(R.id.service_acllowance_recetly)
    TextView serviceAcllowanceRecetly;
    @BindView(R.id.service_allowance_card_num)
    EditText serviceAllowanceCardNum;
    @BindView(R.id.service_acllowance_card_code)
    EditText serviceAcllowanceCardCode;
    @BindView(R.id.service_allwance_card_button)
    Button serviceAllwanceCardButton;
    @BindView(R.id.service_acllowance_card)
    TextView serviceAcllowanceCard;
    @BindView(R.id.top_tab)
    LinearLayout topTab;
    @BindView(R.id.service_acllowance_no_null)
    LinearLayout serviceAcllowanceNoNull;

    /**
     * Shared with the adapter; onBuy indexes it by the clicked position, so it must stay in step
     * with what the adapter shows.
     */
    private List<ServiceCommodity> commodityList;

    private String header;
    private ServiceAllowanceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_service_allowance;
    }

    @Override
    protected ServiceAcllowancePresenter createPresenter() {
        return new ServiceAcllowancePresenter();
    }

    @Override
    protected void initView() {
        // The adapter is built on this exact list, which getServiceList refills in place.
        commodityList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAllowance.setLayoutManager(manager);
        adapter = new ServiceAllowanceAdapter(this, commodityList);
        rvAllowance.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registering again without the onDestroy unregister would make EventBus reject the
        // duplicate subscriber.
        EventBus.getDefault().register(this);

        header = "bearer " + SPUtils.getAccessToken(this);

        // The product list and the allowance summary are requested independently and may arrive in
        // either order.
        mPresenter.getServiceList(header);
        mPresenter.getServiceAcllowanceList(header,null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if(event!= null){
            // Only status 1 triggers a reload; other statuses and null events are ignored.
            if(event.getStatus() == 1){
                mPresenter.getServiceAcllowanceList(header,null);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemViewClick(new ServiceAllowanceAdapter.OnItemViewClick() {
            @Override
            public void onBuy(int pos) {
                // The price is turned into text by string concatenation before being handed to the
                // payment screen.
                PayDialogActivity.startAction(ServiceAllowanceActivity.this, commodityList.get(pos).getProductId(), commodityList.get(pos).getPrice() + "");
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_going, R.id.service_acllowance_card,R.id.service_allwance_card_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_going:
                startActivity(new Intent(this, BillFlowActivity.class));
                break;
            case R.id.service_acllowance_card:
                // Tapping the card link swaps the summary panel for the redeem form; the next
                // allowance response swaps them back.
                serviceAcllowanceNoNull.setVisibility(View.GONE);
                serviceAllwanceNull.setVisibility(View.VISIBLE);
                break;
            case R.id.service_allwance_card_button:
                // Input is trimmed, so whitespace-only entries count as empty and are rejected
                // below.
                String cardNum = serviceAllowanceCardNum.getText().toString().trim();
                String cardCode = serviceAcllowanceCardCode.getText().toString().trim();

                if(TextUtils.isEmpty(cardNum)){
                    Toast.makeText(mContext, "请输入卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(cardCode)){
                    Toast.makeText(mContext, "请输入兑换码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when both fields are non-empty; on success the view's
                // rechargeService reloads the allowance.
                mPresenter.rechargeService(header,cardNum,cardCode);
                break;

        }
    }

    @Override
    public void getServiceList(List<ServiceCommodity> list) {

        // A null or empty response keeps the products already shown.
        if (list != null && list.size() != 0) {
            commodityList.clear();
            commodityList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getServiceAcllowance(List<ServiceAcllowance> list) {
        // Every allowance response shows the summary and hides the redeem form, even after a
        // recharge.
        serviceAcllowanceNoNull.setVisibility(View.VISIBLE);
        serviceAllwanceNull.setVisibility(View.GONE);

        // When the total is 0, the amount text shows the zero total and the expiry line is hidden.
        if(ServiceAcllowancePresenter.getAllAcllowance(list) == 0){
            serviceAcllowanceAllAmount.setText(ServiceAcllowancePresenter.getAllAcllowance(list)+"");
            serviceAcllowanceRecetly.setVisibility(View.GONE);
            return;
        } else {
            // For a non-zero total the expiry line shows the presenter's soonest-expiring count,
            // then "次将在", the formatted earliest expiry time, then "过期".
            serviceAcllowanceRecetly.setVisibility(View.VISIBLE);
            serviceAcllowanceAllAmount.setText(ServiceAcllowancePresenter.getAllAcllowance(list)+"");
            serviceAcllowanceRecetly.setText(ServiceAcllowancePresenter.getRecentlyService(list)+"次将在"+ServiceAcllowancePresenter.long2string(ServiceAcllowancePresenter.getMinServieAcllowance(list))+"过期");
        }

    }

    @Override
    public void rechargeService() {
        // After a recharge, the summary is refreshed with the same request as the initial load.
        mPresenter.getServiceAcllowanceList(header,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops PayEvents from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

}
