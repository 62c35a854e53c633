package com.melnovio.cherohealth.consumer.fragment.service;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.service.ServiceActivity;
import com.melnovio.cherohealth.consumer.activity.service.ServiceBuyDetailActivity;
import com.melnovio.cherohealth.consumer.adapter.SmsServiceAdapter;
import com.melnovio.cherohealth.consumer.bean.MemMessageBean;

import java.util.List;

/**
 * The SMS tab of ServiceActivity: the user's valid SMS packages with what is left of each, or an
 * empty page; the buy button opens the SMS package purchase.
 */
public class SMSServiceFragment extends BaseFragment {

    @BindView(R.id.sms_service_list)
    RecyclerView sms_service_list;
    @BindView(R.id.sms_service_default_page)
    LinearLayout sms_service_default_page;
    @BindView(R.id.bt_buy_sms)
    Button bt_buy_sms;

    private SmsServiceAdapter smsServiceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sms_service;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is created here, so setListData must run after initView.
        smsServiceAdapter = new SmsServiceAdapter();
        sms_service_list.setLayoutManager(new LinearLayoutManager(mContext));
        sms_service_list.setAdapter(smsServiceAdapter);
    }

    /**
     * isLost 0 shows the time left on each package, 1 the expiry date. Null or empty input shows
     * the empty page.
     */
    public void setListData(List<MemMessageBean> messageList, int isLost) {
        // The pager creates this tab only next to the one shown; selecting it loads the list again.
        if (sms_service_list == null || smsServiceAdapter == null) {
            return;
        }
        if (messageList != null && messageList.size() > 0) {
            sms_service_list.setVisibility(View.VISIBLE);
            sms_service_default_page.setVisibility(View.GONE);
            smsServiceAdapter.setDataList(messageList, isLost);
            smsServiceAdapter.notifyDataSetChanged();
        } else {
            sms_service_list.setVisibility(View.GONE);
            sms_service_default_page.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bt_buy_sms)
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ServiceBuyDetailActivity.class);
        intent.putExtra("ServiceType", ServiceActivity.SMS_SERVICE);
        startActivity(intent);
    }
}
