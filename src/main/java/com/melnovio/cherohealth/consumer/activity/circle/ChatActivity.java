/*
 * Shows the message history between the currently selected role and another role, whose id and
 * display name arrive as intent extras set by startAction. initData reads the extras and, when the
 * network is up, asks ChatPresent for the history. The presenter answers through getHistroyList,
 * which refills the list behind the RecyclerView built in init. initView hides the report and
 * profile controls when the other id equals the selected role's own id, and onViewClicked routes
 * the back, send-report and profile taps.
 */
package com.melnovio.cherohealth.consumer.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.report.MyReportActivity;
import com.melnovio.cherohealth.consumer.adapter.ChatAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.db.DBOperate;
import com.melnovio.cherohealth.consumer.db.table.ReportTable;
import com.melnovio.cherohealth.consumer.intefaceview.ChatView;
import com.melnovio.cherohealth.consumer.present.ChatPresent;
import com.melnovio.cherohealth.consumer.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends MvpActivity<ChatPresent> implements ChatView {

    @BindView(R.id.chat_username)
    TextView chatUsername;
    @BindView(R.id.chat_recycler)
    RecyclerView chatRecycler;
    @BindView(R.id.chat_send_report)
    TextView chatSendReport;
    @BindView(R.id.chat_username_info)
    ImageView chatUsernameInfo;
    private ChatAdapter chatAdapter;
    /**
     * Backing list handed to ChatAdapter in init; getHistroyList clears and refills it, then
     * notifies the adapter.
     */
    private List<ReportTable> chatBeans = new ArrayList<>();
    private String roleId;
    private String name;
    private DBOperate dbOperate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_chat;
    }

    @Override
    protected ChatPresent createPresenter() {
        return new ChatPresent();
    }

    @Override
    protected void init() {
        super.init();
        dbOperate = new DBOperate();
        chatAdapter = new ChatAdapter(this, chatBeans);
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatRecycler.setAdapter(chatAdapter);

    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to an empty title when no name was passed in the intent.
        chatUsername.setText(TextUtils.isEmpty(name) ? "" : name);
        // When the other role is the selected role itself, the send-report button and profile icon
        // are hidden and the title becomes a fixed self label, replacing the name set just above.
        if (MyApplication.getInstance().getSelectRole().getUserInfoId()
                .equals(roleId)) {
            chatSendReport.setVisibility(View.GONE);
            chatUsernameInfo.setVisibility(View.GONE);
            chatUsername.setText("我");
        }

    }

    @Override
    protected void initData() {
        super.initData();
        roleId = getIntent().getStringExtra("roleId");
        name = getIntent().getStringExtra("name");
        // History is requested only while a network connection exists; otherwise a network error
        // message is shown and the list stays as it was.
        if (NetUtil.isNetConnect()) {
            mPresenter.getHistroyList(MyApplication.getInstance().
                    getSelectRole().getUserInfoId(), roleId);
        } else {
            showMessage(getString(R.string.alert_net_error));
        }

    }

    @OnClick({R.id.chat_back, R.id.chat_send_report, R.id.chat_username_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_back:
                finish();
                break;
            case R.id.chat_send_report:
                startActivity(new Intent(mContext, MyReportActivity.class));
                break;
            case R.id.chat_username_info:
                UserDetailActivity.startAction(this, roleId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the intent carrying the roleId and name extras that initData reads back under the
     * same keys.
     */
    public static void startAction(Context context, String roleId, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("roleId", roleId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void getHistroyList(List<ReportTable> list) {
        // Clearing before addAll replaces earlier results instead of appending, so a repeated
        // callback does not duplicate entries; the list then scrolls to its last entry, for
        // example position 4 when five records arrive.
        chatBeans.clear();
        chatBeans.addAll(list);
        chatAdapter.notifyDataSetChanged();
        chatRecycler.getLayoutManager().scrollToPosition(chatBeans.size() - 1);
    }

}
