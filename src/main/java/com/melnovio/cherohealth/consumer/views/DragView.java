/*
 * An ImageView the user can drag around the screen with one finger, which also reports a tap to
 * its own listener. onMeasure caches the view's size and the screen size minus the status bar.
 * onTouchEvent moves the view with layout() once the finger has travelled more than 10 px, keeping
 * it inside that area, and on release fires the listener only if there was no movement. isDrag
 * tells callers whether the last gesture became a drag.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.melnovio.cherohealth.consumer.utils.ScreenUtil;

public class DragView extends ImageView {
    /**
     * Starts true and is reset to false by each ACTION_DOWN.
     */
    private boolean isDrag = true;
    int left;
    int right;
    int top;
    int bottom;
    private int width; //宽
    private int height; //高
    private int screenWidth;
    private int screenHeight;
    private float downX;
    private float downY;
    View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public boolean isDrag() {
        return isDrag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        screenWidth = ScreenUtil.getScreenWidth(context);
        // Height minus the status bar is the lower bound used when clamping in ACTION_MOVE.
        screenHeight = ScreenUtil.getScreenHeight(context)  - getStatusBarHeight();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still runs, so pressed state and the standard click handling happen, but its
        // return value is ignored.
        super.onTouchEvent(event);
        if (isEnabled()) {
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    isDrag = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("kid","ACTION_MOVE");
                    // getX is relative to the view, and layout() moves the view with the finger.
                    // disX therefore stays the finger's offset from where it grabbed, and each
                    // move shifts the view by that offset.
                    float disX = event.getX() - downX;
                    float disY = event.getY() - downY;
                    if (Math.abs(disX) > 10 || Math.abs(disY) > 10) {
                        Log.e("kid","Drag");
                        isDrag = true;
                        left = (int) (getLeft() + disX);
                        right = left + width;
                        top = (int) (getTop() + disY);
                        bottom = top + height;
                        // keep the view inside the screen
                        if (left < 0) {
                            left = 0;
                            right = left + width;
                        } else if (right > screenWidth) {
                            right = screenWidth;
                            left = right - width;
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + height;
                        } else if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - height;
                        }
                        layout(left, top, right, bottom);

                    }
                    break;
                case MotionEvent.ACTION_UP:
                    disX = event.getX() - downX;
                    disY = event.getY() - downY;
                    // Any offset at all, even below the 10 px drag threshold, suppresses the tap.
                    // A press at (20,20) released at (21,20) fires nothing.
                    if (isDrag || Math.abs(disX) > 0 || Math.abs(disY) > 0) {

                    } else {
                        if(listener!=null){
                            listener.onClick(this);
                        }
                    }
                    setPressed(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
                default:
                    break;
            }
            // Returning true while enabled keeps the rest of the gesture coming to this view; when
            // disabled it returns false and ignores touches.
            return true;
        }
        return false;
    }
}
