/*
 * Shows a sheet anchored to the bottom of the screen that lists SettingPushType entries for
 * multi-selection. Tapping a row flips its select flag. OK joins the type numbers of all selected
 * rows with commas and passes the result to OnViewClick.showUI before dismissing. The dialog keeps
 * its own ArrayList, but that list holds the caller's entry objects, so toggles change those
 * objects. The adapter is created during onCreate, so setList must not run before it.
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
import com.melnovio.cherohealth.consumer.adapter.DialogPushTypeAdapter;
import com.melnovio.cherohealth.consumer.bean.SettingPushType;

import java.util.ArrayList;
import java.util.List;

public class PushTypeDialog extends Dialog {

    @BindView(R.id.ib_dialog_close)
    TextView ibClose;
    @BindView(R.id.dialog_top_title)
    TextView topTitle;
    @BindView(R.id.dialog_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_ok)
    TextView btnOk;


    private OnViewClick mOnViewClick = null;

    /**
     * Backing list shared with the adapter; item clicks read from it by position, so both must
     * stay in step.
     */
    private List<SettingPushType> pushTypeList = new ArrayList<>();

    private Context context;

    private DialogPushTypeAdapter adapter;


    public PushTypeDialog(@NonNull Context context , List<SettingPushType> list) {
        super(context,R.style.MyDialog);
        this.context = context;
        // A null list throws here, and entries are added by reference.
        pushTypeList.addAll(list);
    }

    public void setList(List<SettingPushType> list){
        // Null or empty input keeps the current entries but still refreshes the adapter.
        if(list != null && list.size() > 0){
            pushTypeList.clear();
            pushTypeList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_user_show);
        ButterKnife.bind(this);
        topTitle.setText(context.getString(R.string.mine_alarm_push_type));
        addListeners();
    }

    private String getSelect(){
        // Builds the result in list order, with a comma before each entry but the first: types 1
        // and 3 selected and 2 not gives "1,3", and no selection gives "".
        String selectNumber = "";
        for(SettingPushType type:pushTypeList){
            if(type.isSelect()){
               if(TextUtils.isEmpty(selectNumber)){
                   selectNumber += type.getTypeNumber();
               }else{
                   selectNumber += ("," + type.getTypeNumber()) ;
               }
            }
        }
        if(TextUtils.isEmpty(selectNumber)){
            selectNumber = "";
        }

        return selectNumber;
    }

    private void addListeners() {
        // Stretches the window to full width, wraps its height and pins it to the bottom edge;
        // this runs from onCreate after setContentView.
        Window d = getWindow();
        WindowManager.LayoutParams p = d.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        d.setAttributes(p);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new DialogPushTypeAdapter(R.layout.item_dlalog_push_type_rv, pushTypeList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is toggled in place and the whole list redrawn; nothing is
                // reported until OK.
                SettingPushType data = pushTypeList.get(position);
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
                    // Unlike close, OK reports the selection when a listener is set, and it
                    // dismisses either way.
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
