/*
 * Bottom-anchored dialog that lets the user pick exactly one gain from 1, 2.5, 5, 10, 20 and 40 in
 * a RecyclerView. Tapping a row moves the selection and updates the gain field. OK converts that
 * gain to an mm/mV label, passes it to the OnViewClick callback and dismisses; the close button
 * dismisses without calling back.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.DialogSettingGainAdapter;
import com.melnovio.cherohealth.consumer.bean.GainBean;

import java.util.ArrayList;
import java.util.List;

public class GainShowDialog extends Dialog {
    /**
     * Currently selected gain; it stays 0 until a value other than -1 is supplied or a row is
     * tapped.
     */
    private float gain;

    @BindView(R.id.dialog_recycler_view)
    RecyclerView recyclerView;
    private List<GainBean> gainBeanList=new ArrayList<>();
    private DialogSettingGainAdapter adapter;

    private OnViewClick mOnViewClick = null;

    /**
     * Passing -1 leaves the gain at its current value, so no row is preselected.
     */
    public GainShowDialog(Context context, float gain) {
        super(context, R.style.MyDialog);
        if (gain != -1) {
            this.gain = gain;
        }
    }

    /**
     * Uses the adapter created in onCreate, so it must be called after the dialog has been
     * created. Rows are marked by comparing them with the argument itself, and the whole list is
     * then redrawn.
     */
    public void setGain(float gain) {
        if (gain != -1) {
            this.gain = gain;
        }
        for (GainBean gainBean : gainBeanList) {
            if (gain == gainBean.getGain()) {
                gainBean.setSelect(true);
            } else {
                gainBean.setSelect(false);
            }
        }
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
        gainBeanList.add(new GainBean(1));
        // Doubling from 2.5 while the value is at most 40 adds 2.5, 5, 10, 20 and 40; the next
        // value, 80, ends the loop, so the list has six rows counting the leading 1.
        for (float i = 2.5f;i<=40.f;i*=2) {
            gainBeanList.add(new GainBean(i));
        }
        // Selection uses exact float equality, so a gain that does not exactly equal an entry
        // leaves every row unselected.
        for (GainBean gainBean : gainBeanList) {
            if (gain == gainBean.getGain()) {
                gainBean.setSelect(true);
            }
        }
    }

    private void addListeners() {

        // The window is stretched to full width and anchored to the bottom of the screen, and its
        // height wraps the list.
        Window mWindow = getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DialogSettingGainAdapter(R.layout.item_dlalog_setting_gain, gainBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every row before selecting the tapped one keeps exactly one row
                // selected.
                for (GainBean gainBean : gainBeanList) {
                    gainBean.setSelect(false);
                }
                GainBean gainBean = gainBeanList.get(position);
                gain = gainBean.getGain();
                gainBean.setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The close button dismisses without calling back; OK reports the selected gain truncated to
     * int and then dismisses.
     */
    @OnClick({R.id.ib_dialog_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_dialog_close:
                dismiss();
                break;
            case R.id.btn_ok:
                selectChange((int)gain);
                dismiss();
                break;
            default:
                selectChange(0);
                break;
        }
    }

    // The gain is truncated to int, so 2.5 arrives here as 2
    private void selectChange(int regainFromView) {
        // Maps 1, 2, 5, 10, 20 and 40 to their labels. Any other value, such as 0 when nothing was
        // chosen, reports "5mm/mV". Nothing is reported when no callback is set.
        switch (regainFromView) {
            case 1:
                if (mOnViewClick != null)
                    mOnViewClick.selectGain("1mm/mV");
                break;
            case 2:
                if (mOnViewClick != null)
                    mOnViewClick.selectGain("2.5mm/mV");
                break;
            case 5:
                if (mOnViewClick != null)
                    mOnViewClick.selectGain("5mm/mV");
                break;
            case 10:
                if (mOnViewClick != null)
                    mOnViewClick.selectGain("10mm/mV");
                break;
            case 20:
                if (mOnViewClick != null)
                    mOnViewClick.selectGain("20mm/mV");
                break;
            case 40:
                if (mOnViewClick != null)
                    mOnViewClick.selectGain("40mm/mV");
                break;
            default:
                if (mOnViewClick != null)
                    mOnViewClick.selectGain("5mm/mV");
                break;
        }

    }

    /**
     * Sets the receiver of the label chosen with OK; it may be null, in which case OK only
     * dismisses.
     */
    public void setmOnViewClick(OnViewClick mOnViewClick) {
        this.mOnViewClick = mOnViewClick;
    }

    public interface OnViewClick {
        void selectGain(String gain);
    }
}
