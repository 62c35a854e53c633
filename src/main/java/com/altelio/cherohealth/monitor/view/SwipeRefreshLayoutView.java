/*
 * A SwipeRefreshLayout that stops intercepting a touch gesture once it turns mostly horizontal. A
 * horizontally scrolling child then keeps receiving those moves, while vertical pulls still reach
 * the refresh logic.
 */
package com.altelio.cherohealth.monitor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

//避免SwipeRefreshLayout嵌套拦截其他view的滑动事件
public class SwipeRefreshLayoutView extends SwipeRefreshLayout {

    private float startX;
    private float startY;
    /**
     * True from the moment a gesture is judged horizontal until the next down, up or cancel. While
     * it is set, every move is left to the children.
     */
    private boolean mIsVpDragger;
    /**
     * Scaled touch slop from ViewConfiguration: the horizontal travel in pixels that must be
     * exceeded before a drag counts.
     */
    private final int mTouchSlop;

    public SwipeRefreshLayoutView(Context context,AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

	@Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Compared unmasked, so multi-touch pointer actions match no case and go straight to the
        // parent logic.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }
                float endY = event.getY();
                float diffX = Math.abs(event.getX() - startX);
                float diffY = Math.abs(endY - startY);
                //由于上下滑动的时候也会触发传知道事件，为了处理的这个冲突,我们做如下处理
                //当水平方向滑动的距离大于一定物理距离，并且水平方向滑动的距离大于上下滑动的距离
                //代表水平方向滑动
                if (diffX > mTouchSlop && diffX > diffY) {
                    // With a slop of 16, moving 20 across and 10 down marks the gesture
                    // horizontal. Moving 20 across and 25 down falls through to super instead.
                    mIsVpDragger = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        // Down, up, cancel and undecided moves still pass through, so the parent can track the
        // pull and start refreshing.
        return super.onInterceptTouchEvent(event);
    }
}
