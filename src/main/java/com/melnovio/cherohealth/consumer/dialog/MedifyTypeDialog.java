/*
 * Lets the user pick one of three fixed labels from a list and reports the pick to a listener. The
 * constructor stores the preselected label and a type. onCreate binds the views, then initData
 * chooses the label array by type, and addListeners builds a vertical list from that array and the
 * preselection. A tapped item's label and index go to the OnViewClick set through setmOnViewClick;
 * the close button only dismisses.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.DialogDurationAdapter;

public class MedifyTypeDialog extends Dialog {
    private String[] times;
    private OnViewClick mOnViewClick = null;
    private Context context;
    private String selectItem;
    /**
     * Both arrays share their last entry, and that entry is also the default preselection.
     */
    public static final String[] times_temp = {"退烧药", "物理降温", "其他"};
    public static final String[] times_ecg = {"降压药", "抗心律失常药", "其他"};
    private String type;

    public MedifyTypeDialog(@NonNull Context context, String select, String type) {
        super(context, R.style.MyDialog);
        this.context = context;
        // A null selection falls back to that shared last entry, which matches the last row of
        // either array.
        if (select != null) this.selectItem = select;
        else this.selectItem = "其他";
        // A null type falls back to "temp".
        if (type != null) this.type = type;
        else this.type = "temp";
    }

    @BindView(R.id.dialog_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ib_dialog_close)
    ImageButton ibClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt_select);
        ButterKnife.bind(this);
        initData();
        addListeners();
    }

    public void setType(int type) {
    }

    private void initData() {
        // Any type other than "temp", including an unknown one, picks times_ecg.
        if (type.equals("temp")) {
            times = times_temp;
        } else {
            times = times_ecg;
        }
    }

    private void addListeners() {
        // Runs after initData, because the adapter needs times to be set.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DialogDurationAdapter aAdapter = new DialogDurationAdapter(context, times, selectItem);
        recyclerView.setAdapter(aAdapter);
        aAdapter.setOnSelectItemClick(new DialogDurationAdapter.OnSelectItemClick() {
            @Override
            public void onSelect(int pos) {
                // pos indexes times, the same array the adapter was given; for example, the second
                // row gives times[1].
                String time = times[pos];
                // The listener must be set through setmOnViewClick before any row is tapped.
                mOnViewClick.showUI(time, pos);
            }
        });
    }

    @OnClick({R.id.ib_dialog_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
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
         * pos receives the label; index receives its position in the array.
         */
        abstract public void showUI(String pos, int index);
    }
}
