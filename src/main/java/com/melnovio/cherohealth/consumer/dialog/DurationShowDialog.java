/*
 * Duration picker built directly on Dialog. onCreate inflates dialog_duration_show, binds views
 * with ButterKnife, and fills a vertical list with three presets; a tapped preset is reported to
 * the OnViewClick callback through showUI. The custom-time row calls showDialog and then dismisses
 * so the caller can open its own input, while the close button only dismisses.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.DialogDurationAdapter;

//时长选择
public class DurationShowDialog extends Dialog {
    @BindView(R.id.ib_dialog_close)
    ImageButton ibClose;
    @BindView(R.id.dialog_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_diy_time)
    LinearLayout llDiyInput;

    private Context context;
    private OnViewClick mOnViewClick = null;

    private String[] times = {"2min", "5min", "30min"};
    /**
     * Defaults to "5min" when null. It is read only when the list adapter is created in onCreate,
     * so setSelect affects the list only if called before the dialog is first created.
     */
    private String selectItem;

    public DurationShowDialog(Context context, String select) {
        super(context, R.style.MyDialog);
        this.context = context;
        if (select != null){
            selectItem = select;
        }else {
            selectItem = "5min";
        }
    }

    public void setSelect(String data){
        if (data != null){
            selectItem = data;
        }else {
            selectItem = "5min";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_duration_show);
        ButterKnife.bind(this);
        initData();
        addListeners();
    }

    private void addListeners() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DialogDurationAdapter adapter = new DialogDurationAdapter(context, times,selectItem);
        recyclerView.setAdapter(adapter);
        adapter.setOnSelectItemClick(new DialogDurationAdapter.OnSelectItemClick() {
            @Override
            public void onSelect(int i) {
                // A tap at index 2 passes "30min", and the dialog stays open. mOnViewClick has to
                // be set before the user taps.
                mOnViewClick.showUI(times[i]);
            }
        });
    }

    private void initData() {

    }

    @OnClick({R.id.ib_dialog_close, R.id.ll_diy_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_dialog_close:
                dismiss();
                break;
            case R.id.ll_diy_time:
                // The callback runs before dismiss, so the caller is told before this dialog
                // closes.
                mOnViewClick.showDialog();
                dismiss();
                break;
        }
    }

    public void setmOnViewClick(OnViewClick onViewClick) {
        this.mOnViewClick = onViewClick;
    }

    public interface OnViewClick {
        void showDialog();

        void showUI(String time);
    }
}
