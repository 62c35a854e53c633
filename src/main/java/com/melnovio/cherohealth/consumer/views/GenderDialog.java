/*
 * A dialog anchored to the bottom of the screen that shows a two-entry LoopView picker and lets
 * the host attach the confirm and selection listeners. findViews fills the picker and makes cancel
 * dismiss the dialog. The two setters act on views that findViews looks up, so they need findViews
 * to have run first.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

public class GenderDialog extends BaseDialog {

    private LoopView loopView;

    private TextView tvCancel, tvOk;

    ArrayList<String> list;

    public GenderDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender;
    }

    @Override
    protected void findViews() {
        tvCancel = findViewById(R.id.tv_cancle);
        tvOk = findViewById(R.id.tv_ok);
        loopView = findViewById(R.id.loopView);

        // The list order fixes the indices that the selection listener receives: 0 for the first
        // entry and 1 for the second.
        list = new ArrayList<>();
        list.add("男");
        list.add("女");

        loopView.setItems(list);
        addListeners();
    }

    private void addListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowParam() {
        setWindowParams(Gravity.BOTTOM);
    }

    public void setOkListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    public void setLoopSlectListener(OnItemSelectedListener listener) {
        loopView.setListener(listener);
    }
}
