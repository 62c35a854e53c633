/*
 * Bottom-anchored dialog for choosing one of four options named by string resources. The
 * constructor builds the names and the preselected name. onCreate binds the views; initData turns
 * the names into PromptSelectBean rows and marks the preselected one; addListeners sets up the
 * window, the list and the row handler. Tapping a row makes it the only selected row and calls
 * play. OK calls save with the current choice and dismisses, while close dismisses without saving.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import com.melnovio.cherohealth.consumer.adapter.DialogSettingPromptSelectAdapter;
import com.melnovio.cherohealth.consumer.bean.PromptSelectBean;

import java.util.ArrayList;
import java.util.List;

public class PromptSelectDialog extends Dialog {
    /**
     * Fixed order; each row's position in the list equals its index here.
     */
    private String[] times;
    private OnViewClick mOnViewClick = null;
    private Context context;
    /**
     * The current choice, matched by string equality against the names in times.
     */
    private String selectItem;

    @BindView(R.id.dialog_top_title)
    TextView topTitle;
    @BindView(R.id.dialog_recycler_view)
    RecyclerView recyclerView;

    /**
     * One bean for each entry of times, built in initData.
     */
    private List<PromptSelectBean> selectList = new ArrayList<>();
    private DialogSettingPromptSelectAdapter adapter;

    public PromptSelectDialog(@NonNull Context context, String select) {
        super(context, R.style.MyDialog);
        this.context = context;
        // The names come from resources, so they follow the device's language.
        times = new String[4];
        times[0] = context.getString(R.string.mine_setting_default);
        times[1] = context.getString(R.string.mine_setting_alarm);
        times[2] = context.getString(R.string.mine_setting_clock);
        times[3] = context.getString(R.string.mine_setting_doctor_voice);
        // Null falls back to the first name, which initData then marks as selected.
        if (select != null) this.selectItem = select;
        else this.selectItem = context.getString(R.string.mine_setting_default);
    }

    /**
     * Marks the bean whose name equals the new choice and clears the rest; a name that matches
     * none leaves every row unselected.
     */
    public void setSelect(String select) {
        if (select != null) this.selectItem = select;
        else this.selectItem = context.getString(R.string.mine_setting_default);
        for (PromptSelectBean p : selectList) {
            if (selectItem.equals(p.getPromptName()))
                p.setSelect(true);
            else
                p.setSelect(false);
        }
        // Needs the adapter that addListeners creates, so call setSelect only after onCreate.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_gain);
        ButterKnife.bind(this);
        initData();
        addListeners();
    }

    private void initData() {
        // A selectItem equal to none of the names leaves every row unselected.
        for (String str : times) {
            if (str.equals(selectItem)) selectList.add(new PromptSelectBean(str, true));
            else selectList.add(new PromptSelectBean(str));
        }
    }

    private void addListeners() {
        topTitle.setText(context.getString(R.string.mine_setting_beep));
        // Full width, height fitted to the content, anchored at the bottom: a panel along the foot
        // of the screen.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        lp.gravity = Gravity.BOTTOM;   //设置对齐方式
        dialogWindow.setAttributes(lp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DialogSettingPromptSelectAdapter(R.layout.item_dlalog_setting_gain, selectList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every row first, so exactly one row ends up selected.
                for (PromptSelectBean p : selectList) {
                    p.setSelect(false);
                }
                // position is the row index and also the index into times; for example, tapping
                // the third row picks times[2].
                selectItem = times[position];
                selectList.get(position).setSelect(true);
                // play runs on each tap before anything is saved; saving happens only on OK.
                mOnViewClick.play(selectItem);
                // This adapter is the callback's parameter, the one that owns the rows.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_ok, R.id.ib_dialog_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Saves the last tapped choice, or the preset one if no row was tapped; close
                // skips this.
                mOnViewClick.save(selectItem);
                dismiss();
                break;
            case R.id.ib_dialog_close:
                dismiss();
                break;
        }
    }

    public void setmOnViewClick(OnViewClick mOnViewClick) {
        this.mOnViewClick = mOnViewClick;
    }

    public interface OnViewClick {
        /**
         * Called with the name of each tapped row.
         */
        abstract public void play(String value);

        /**
         * Called with the chosen name when OK is pressed.
         */
        abstract public void save(String value);
    }
}
