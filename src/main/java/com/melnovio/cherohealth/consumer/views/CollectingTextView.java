/*
 * Shows a countdown during data collection: a rotating icon plus a text that counts down once per
 * second as 00:MM:SS. start(time) replaces any running CountDownTimer, makes the view visible and
 * starts the animation. When the timer finishes, or when stop() is called, the view shows a status
 * text, clears the animation and hides itself two seconds later unless collection has restarted in
 * the meantime. The isStop flag is shared by these paths and by the delayed hide. Only natural
 * completion invokes the finish callback.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;

public class CollectingTextView extends LinearLayout {

    private TextView tvCollecting;
    private ImageView ivCollecting;
    private CountDownTimer timer;
    private Animation ani;
    /**
     * True whenever no countdown is running; the delayed hide checks it, so a restart within two
     * seconds keeps the view visible.
     */
    public boolean isStop = true;
    private Context context;
    /**
     * Only ever set to true here, so once set it stays true across later start calls.
     */
    private boolean isHasPassedOneMinutes = false;
    CollectCackball callback;


    public CollectingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.my_collecting_view, this);
        ivCollecting = (ImageView) findViewById(R.id.iv_collecting);
        tvCollecting = (TextView) findViewById(R.id.tv_collection);
        ani = AnimationUtils.loadAnimation(context,R.anim.rotate_collection);
    }

    public void setCallback(CollectCackball callback){
        this.callback = callback;
    }

    public boolean isStop(){
        return isStop;
    }

    public boolean getHasPassed(){
        return isHasPassedOneMinutes;
    }


    public void start(long time){
        isStop = false;
        // Any earlier timer is cancelled so that two timers never write to the same text.
        if(timer != null){
            timer.cancel();
        }
        timer = new CountDownTimer(time,1000) {
            String minuteStr;
            String secondStr;
            String timeFormat = "00:";
            int min = 0;
            @Override
            public void onTick(long millis) {
                if(context == null){
                    return;
                }
                millis = millis/1000;
                min = (int)millis/60;
                // Compares whole minutes: for time=300000 the total is 5, and when 3 minutes
                // remain, 5-3=2>1 sets the flag.
                if(!isHasPassedOneMinutes && ((int) time/1000)/60 - min > 1){
                    isHasPassedOneMinutes = true;
                }
                if(min > 0){
                    if (min > 9) {
                        minuteStr = "" + min;
                    } else {
                        minuteStr = "0" + min;
                    }
                    // For 125 remaining seconds, min=2 and second=5, which gives 00:02:05.
                    long second = millis - (min * 60);
                    if(second > 9){
                        secondStr = "" + second;
                    }else {
                        secondStr = "0" + second;
                    }
                }else {
                    minuteStr = "00";
                    if(millis>9){
                        secondStr = "" + millis;
                    }else {
                        secondStr = "0" + millis;
                    }
                }
                timeFormat = "00:" + minuteStr+":"+secondStr;
                tvCollecting.setText(timeFormat);


            }

            @Override
            public void onFinish() {
                if(context == null){
                    return;
                }
                ivCollecting.clearAnimation();
                tvCollecting.setText("采集完毕");
                isStop = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isStop){
                            CollectingTextView.this.setVisibility(View.GONE);
                        }
                       
                    }
                }, 2000);

                // Only natural completion notifies the callback; stop() does not.
                if (callback != null) {
                    callback.onCollectFinish();
                }
            }
        };
        setVisibility(VISIBLE);
        ivCollecting.startAnimation(ani);
        timer.start();
    }

    public void stop(){
        isStop = true;
        ivCollecting.clearAnimation();
        timer.cancel();
        tvCollecting.setText("采集停止");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isStop){
                    CollectingTextView.this.setVisibility(View.GONE);
                }
                
            }
        }, 2000);
    
    }



    /**
     * Unlike stop(), this only cancels and drops the timer, and leaves the text, animation,
     * visibility and isStop as they were.
     */
    public void cancel(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public interface CollectCackball {
        void onCollectFinish();
    }

}
