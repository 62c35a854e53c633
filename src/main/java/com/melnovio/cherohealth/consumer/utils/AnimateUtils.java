/*
 * Builds view animations. expand and collapse change a view's layout height frame by frame and
 * call requestLayout. The rotate methods spin an image about its centre and keep it at the final
 * angle. The moveTo methods return slide animations measured in the view's own height, which the
 * caller must start. expand, collapse and the one-argument rotations read the shared mutable
 * duration; the rotations that take an angle use 100 ms, and the slides a fixed 500 ms.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class AnimateUtils {

    private static final String TAG = AnimateUtils.class.getSimpleName();
    /**
     * Public and mutable, and read when each animation is built, so changing it affects only
     * animations created afterwards.
     */
    public static Integer duration = Integer.valueOf(500);
    /** 展开 */
    public static void expand(final View v) {
        // Measures the view at its parent's current width with unbounded height to find its
        // natural content height. The parent must be a View, or the cast fails, and it should
        // already be laid out, or the measurement uses width 0.
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        final int targetHeight = v.getMeasuredHeight();
        Log.d("ListView", "####height###" + targetHeight);
        // Starting at zero height before making the view visible keeps the first frame from
        // showing it at full size.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the height becomes WRAP_CONTENT so later content changes can
                // resize the view. Before that, a targetHeight of 200 at interpolatedTime 0.25
                // gives 50 px.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }
    /** 收缩 */
    public static void collapse(final View v) {
        // Uses the last measured height, so the view must already have been measured, for example
        // by being on screen; a value of 0 gives no visible shrinking.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the view and leaves the layout height at its last shrunk
                // value; expand later resets it. Mid-way, an initialHeight of 200 at 0.5 gives 200
                // - 100 = 100.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**向上旋转180°*/
    public static void rotateUpImg(ImageView imageView) {
        // The pivot is the view's centre (0.5, 0.5 relative to itself). fillAfter keeps the image
        // at 180 degrees after the animation ends, the angle rotateDownImg starts from.
        RotateAnimation rotate = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        imageView.startAnimation(rotate);
    }

    /**向下旋转180°*/
    public static void rotateDownImg(ImageView imageView) {
        RotateAnimation rotate = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        imageView.startAnimation(rotate);
    }

    /**向上旋转*/
    public static void rotateUpImg(ImageView imageView,int per) {
        // per is the end angle in degrees.
        RotateAnimation rotate = new RotateAnimation(0, per, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(100);
        rotate.setFillAfter(true);
        imageView.startAnimation(rotate);
    }

    /**向下旋转*/
    public static void rotateDownImg(ImageView imageView,int per) {
        // Turns from per back to 0, undoing the rotation of the matching rotateUpImg call.
        RotateAnimation rotate = new RotateAnimation(per, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(100);
        rotate.setFillAfter(true);
        imageView.startAnimation(rotate);
    }

    /** 从控件所在位置移动到控件的位置X,Y坐标 */
    public static TranslateAnimation moveToViewTop() {
        // Y starts one own height below the resting place (fromY 1.0) and ends at it (toY 0.0),
        // while X stays put, so the view slides up into place.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /** 从控件所在位置移动到控件的位置X,Y坐标 */
    public static TranslateAnimation moveToViewBottom() {
        // Y runs from the resting place to one own height lower, so the view slides down out of
        // place. Without fillAfter it is drawn back in place when the animation ends, unless the
        // caller hides it.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /** 从控件所在位置移动到控件的位置X,Y坐标 */
    public static TranslateAnimation moveToViewLocationFromTop() {
        // Y moves from one own height above down to the resting place; X stays put.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /** 从控件所在位置移动到控件的位置X,Y坐标 */
    public static TranslateAnimation moveToViewLocationFromBottom() {
        // Y starts one own height below the resting place and ends at it, so the view slides up
        // into place.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }
}
