/*
 * Shows a sheet anchored to the bottom of the screen that lists MainRoleBean users for
 * multi-selection. Each tap flips a user's select flag. OK sends the userInfoId of every selected
 * user, joined by commas in list order, to OnViewClick.showUI and then dismisses. The private
 * ArrayList holds the caller's bean objects, so selection changes appear on those beans. setList
 * depends on the adapter built in onCreate.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.DialogPushUserAdapter;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.ArrayList;
import java.util.List;

public class PushUserShowDialog extends Dialog {

    @BindView(R.id.ib_dialog_close)
    TextView ibClose;

    @BindView(R.id.dialog_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_ok)
    TextView btnOk;
    private OnViewClick mOnViewClick = null;

    /**
     * Same list instance the adapter displays; clicks index into it by position.
     */
    private List<MainRoleBean> userList = new ArrayList<>();

    private Context context;

    private DialogPushUserAdapter adapter;
    private String userInfoId;

    public PushUserShowDialog(@NonNull Context context , List<MainRoleBean> list) {
        super(context,R.style.MyDialog);
        this.context = context;
        // A null list throws, and the beans are added by reference.
        userList.addAll(list);
    }

    public void setList(List<MainRoleBean> list){
        // Null or empty input keeps the old users and only refreshes the adapter.
        if(list != null && list.size() > 0){
            userList.clear();
            userList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_user_show);
        ButterKnife.bind(this);
        addListeners();
    }

    private String getSelect(){
        // Users with ids 7 (selected), 9 (not selected) and 12 (selected) give "7,12"; no
        // selection gives "".
        String selectId = "";
        for(MainRoleBean bean:userList){
            if(bean.isSelect()){
               if(TextUtils.isEmpty(selectId)){
                   selectId += bean.getUserInfoId();
               }else{
                   selectId += ("," + bean.getUserInfoId()) ;
               }
            }
        }
        if(TextUtils.isEmpty(selectId)){
            selectId = "";
        }

        return selectId;
    }

    private void addListeners() {
        // Makes the window full width, sized to its content and pinned to the bottom edge.
        Window d = getWindow();
        WindowManager.LayoutParams p = d.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        d.setAttributes(p);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new DialogPushUserAdapter(R.layout.item_dlalog_push_user_rv, userList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped bean in place and redraws the list; the selection is read only
                // when OK is pressed.
                MainRoleBean data = userList.get(position);
                boolean selected = data.isSelect();
                if(selected){
                    data.setSelect(false);
                }else{
                    data.setSelect(true);
                }
                adapter.notifyDataSetChanged();

            }
        });

    }

    @OnClick({R.id.ib_dialog_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_dialog_close:
                dismiss();
                break;
            case R.id.btn_ok:
                if (mOnViewClick != null) {
                    // OK reports to the listener if one is set and always dismisses.
                    mOnViewClick.showUI(getSelect());
                }
                dismiss();
        }
    }

    public void setmOnViewClick(OnViewClick mOnViewClick) {
        this.mOnViewClick = mOnViewClick;
    }


    public interface OnViewClick {
        public void showUI(String s);
    }
}
