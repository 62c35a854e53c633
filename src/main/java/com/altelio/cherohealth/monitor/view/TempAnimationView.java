/*
 * A temperature dial built from six stacked ring images, a large temperature reading and a ℃ unit
 * label, laid out by hand. Children are added in a fixed order that onLayout and the animation
 * methods index into: rings 0 to 5, reading 6, unit 7. The view's size follows the first ring, and
 * the rings sit on the left edge, vertically centered. startAnimation spins five rings in
 * alternating directions until stopAnimation clears them, and setTemp replaces the placeholder
 * reading.
 */
package com.altelio.cherohealth.monitor.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.altelio.cherohealth.monitor.R;

public class TempAnimationView extends ViewGroup {
    private TextView temperatureView;
    private Context mContext;

    /**
     * Only a Context constructor exists, so the view is built in code rather than inflated from
     * layout XML.
     */
    public TempAnimationView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Child order matters. onLayout treats indexes 6 and 7 as the two texts and every other index
     * as a ring, and the animation methods address rings by index.
     */
    private void initView() {
        ImageView ivo = new ImageView(mContext);
        ivo.setImageResource(R.mipmap.quan1);
        this.addView(ivo);
        ivo = new ImageView(mContext);
        ivo.setImageResource(R.mipmap.quan2);
        this.addView(ivo);
        ivo = new ImageView(mContext);
        ivo.setImageResource(R.mipmap.quan3);
        this.addView(ivo);
        ivo = new ImageView(mContext);
        ivo.setImageResource(R.mipmap.quan4);
        this.addView(ivo);
        ivo = new ImageView(mContext);
        ivo.setImageResource(R.mipmap.quan5);
        this.addView(ivo);
        ivo = new ImageView(mContext);
        ivo.setImageResource(R.mipmap.quan6);
        this.addView(ivo);
        temperatureView = new TextView(mContext);
        temperatureView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray_dark));
        temperatureView.setTextSize(32);
        temperatureView.setText("--.--");
        this.addView(temperatureView);

        TextView unitView = new TextView(mContext);
        unitView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray_dark));
        unitView.setTextSize(19);
        unitView.setText("℃");
        this.addView(unitView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量自己子控件的宽高
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // When a dimension is not EXACTLY, the view is sized from ring 0 plus padding. For
        // example, a 300x300 ring with 10 px padding on every side gives 320x320.
        View v0 = getChildAt(0);

        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = getPaddingLeft() + v0.getMeasuredWidth() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = getPaddingTop() + v0.getMeasuredHeight() + getPaddingBottom();
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        // Uses the view's own size and ignores padding. Rings are placed at x 0 and vertically
        // centered.
        int selfWidth = this.getWidth();
        int selfHeight = this.getHeight();
        int tempWidth = temperatureView.getMeasuredWidth();
        int tempHeight = temperatureView.getMeasuredHeight();

        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            int childWidth = v.getMeasuredWidth();
            int childHeight = v.getMeasuredHeight();
            if (i == 6) {
                int cl = selfWidth / 2 - childWidth / 2;
                int ct = selfHeight / 2 - childHeight / 2;
                int cr = selfWidth / 2 + childWidth / 2;
                int cb = selfHeight / 2 + childHeight / 2;
                // The reading is centered, then shifted 18 px left.
                v.layout(cl-18, ct, cr-18, cb);
            } else if (i == 7) {
                // The unit's bottom-left corner is tied to the reading's size, not to its own. For
                // a 320x320 view, a 120x60 reading and a 30x40 unit, this gives left 204, top 132,
                // right 234, bottom 172.
                int sl = selfWidth / 2 + tempWidth / 2-16;
                int st = selfHeight / 2 + tempHeight / 2;
                int sr = childWidth + sl;
                int sb = st - childHeight;
                v.layout(sl, sb-18, sr, st-18);
            } else {
                int l1 = 0;
                int t1 = selfHeight / 2 - childHeight / 2;
                int r1 = childWidth;
                int b1 = selfHeight / 2 + childHeight / 2;
                v.layout(l1, t1, r1, b1);
            }
        }
    }

    /**
     * Replaces the --.-- placeholder. The unit label is untouched.
     */
    public void setTemp(String temp) {
        temperatureView.setText(temp);
    }

    public void startAnimation() {
        // Positive degrees turn clockwise. So rings 1 and 3 spin counterclockwise, and rings 0, 2
        // and 4 spin clockwise, each once every 5 seconds, forever, about their own centers.
        Animation myAnimation_Rotate= new RotateAnimation( 0.0f,-360f,
                Animation.RELATIVE_TO_SELF, 0.5f,//x坐标,轴心在控件中心点
                Animation.RELATIVE_TO_SELF,0.5f);
        myAnimation_Rotate.setDuration(5000);//时长，单位毫秒
        myAnimation_Rotate.setInterpolator(new LinearInterpolator());
        myAnimation_Rotate.setRepeatCount(Animation.INFINITE);

        //间隔旋转
        getChildAt(1).startAnimation(myAnimation_Rotate);
        getChildAt(3).startAnimation(myAnimation_Rotate);

        Animation  myAnimation_Rotate2= new RotateAnimation( 0.0f,360f,
                Animation.RELATIVE_TO_SELF, 0.5f,//x坐标,轴心在控件中心点
                Animation.RELATIVE_TO_SELF,0.5f);
        myAnimation_Rotate2.setDuration(5000);//时长，单位毫秒
        myAnimation_Rotate2.setInterpolator(new LinearInterpolator());
        myAnimation_Rotate2.setRepeatCount(Animation.INFINITE);
        // One Animation instance is shared by three rings. Ring 5 never gets an animation.
        getChildAt(0).startAnimation(myAnimation_Rotate2);
        getChildAt(2).startAnimation(myAnimation_Rotate2);
        getChildAt(4).startAnimation(myAnimation_Rotate2);
    }

    /**
     * Clears only rings 0 to 4, matching the rings that startAnimation animates.
     */
    public void stopAnimation() {
        getChildAt(0).clearAnimation();
        getChildAt(1).clearAnimation();
        getChildAt(2).clearAnimation();
        getChildAt(3).clearAnimation();
        getChildAt(4).clearAnimation();
    }
}
