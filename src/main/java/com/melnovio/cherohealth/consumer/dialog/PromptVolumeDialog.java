/*
 * Shows a volume prompt whose seek bar starts at the constructor's progress and records every
 * later change in select_progress. OK passes that value, as a string, to the registered
 * OnViewClick and then dismisses. Touches on the seek bar's parent row are redirected onto the
 * seek bar, so a touch that lands slightly above or below it still moves it.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;

public class PromptVolumeDialog extends Dialog {

    @BindView(R.id.ib_dialog_close)
    ImageButton ibClose;
    @BindView(R.id.btn_dialog_ok)
    Button btnOk;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.seekBarParent)
    LinearLayout seekBarParent;

    private OnViewClick mOnViewClick = null;

    /**
     * Seeded by the constructor, then overwritten by onProgressChanged for both user drags and
     * programmatic changes.
     */
    private int select_progress = 0;

    public PromptVolumeDialog(@NonNull Context context ,int progress) {
        super(context,R.style.MyDialog);
        select_progress = progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt_volume);
        // Binding must follow setContentView so the annotated views exist, and initData and
        // addListeners rely on those fields.
        ButterKnife.bind(this);
        initData();
        addListeners();
    }

    private void initData() {
        // Runs before the change listener is attached, so no callback fires here, and
        // select_progress already holds this value.
        seekBar.setProgress(select_progress);
    }

    private void addListeners() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                select_progress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBarParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                seekBar.getHitRect(rect);

                // Touches more than 50 px above or below the seek bar's hit rectangle (in parent
                // coordinates) are left unhandled. With top 100 and bottom 140, y from 50 to 190
                // is forwarded.
                if(event.getY() < (rect.top - 50) || event.getY() > (rect.bottom + 50)){
                    return false;
                }else{
                    // The forwarded event is pinned to the bar's vertical centre by integer
                    // halving, so a height of 41 gives top + 20.
                    float y = rect.top + (rect.height() / 2);
                    // x is shifted by the bar's left edge and clamped to its width: with left 20
                    // and width 300, x 10 becomes 0, 170 becomes 150 and 400 becomes 300.
                    float x = event.getX() - rect.left;
                    if(x < 0){
                        x = 0;
                    }else if(x > rect.width()){
                        x = rect.width();
                    }
                    MotionEvent me = MotionEvent.obtain(event.getDownTime(),event.getEventTime(),event.getAction(), x , y, event.getMetaState());
                    // The seek bar's own result decides whether the row consumes the touch.
                    return seekBar.onTouchEvent(me);
                }
            }
        });
    }

    @OnClick({R.id.ib_dialog_close, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_dialog_close:
                dismiss();
                break;
            case R.id.btn_dialog_ok:
                if(mOnViewClick != null){
                    // A progress of 35 is sent as "35".
                    mOnViewClick.saveSetting(select_progress+"");
                    dismiss();
                }
        }
    }

    public void setmOnViewClick(OnViewClick mOnViewClick) {
        this.mOnViewClick = mOnViewClick;
    }

    public interface OnViewClick{
        public void saveSetting(String value);
    }
}
