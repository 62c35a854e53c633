/*
 * Draws a pill-shaped button outline with centered text and, once started, turns it into two
 * scrolling wave lines. start() builds four ValueAnimators from the measured width and chains them
 * in an AnimatorSet: the top edges retract (300 ms), the end caps sweep away (300 ms), the bottom
 * edges stretch to the view edges (600 ms), then an endless 1500 ms loop scrolls the waves. The
 * listeners write the shared position fields and call invalidate(); onDraw reads those fields and
 * picks outline or waves by isStart, which only the last bottom frame sets. onSizeChanged must
 * have run before start(), since every range comes from mWidth.
 */
package com.melnovio.cherohealth.consumer.views;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melnovio.cherohealth.consumer.R;

public class RippleView extends View {

    private Paint paintRipple;
    private Paint paintButton;
    private Path pathRipple1, pathRipple2;
    private Path pathButton1, pathButton2;

    private int mWidth;
    private int mHeight;

    private float cycleWidth;
    private float cycleHeight = getResources().getDimension(R.dimen.ripple_button_bezier);

    /**
     * Horizontal offsets of the two waves, kept within 0..mWidth by the loop animator.
     */
    private float moveSet1 = 0;
    private float moveSet2 = 0;

    /**
     * Sweep angles in degrees for the right and left end-cap arcs; -180 and 180 draw full half
     * circles, and the cap animator drives both toward 0 so the caps vanish.
     */
    private float bottonRight = -180;
    private float bottonLeft = 180;

    /**
     * X coordinates where the top edge segments end; at rest both sit at mWidth/2, and animatorTop
     * moves them out to the cap centers.
     */
    private float moveTopLeft = 0;
    private float moveTopRight = 0;

    /**
     * X coordinates where the bottom edge segments end, drawn from the center; the rest values
     * mWidth/3 and mWidth*2/3 reach the caps, and animatorBottom pushes them to mWidth and 0.
     */
    private float moveBottomLeft = 0;
    private float moveBottomRight = 0;

    /**
     * false shows the button outline and true shows the waves; start() and stop() clear it and
     * only the final animatorBottom frame sets it.
     */
    private boolean isStart = false;
    AnimatorSet bouncer;
    private String mText = "搜索设备";

    private ValueAnimator animator;
    private ValueAnimator animatorTop;
    private ValueAnimator animatorBottom;
    private ValueAnimator animatorButton;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Ranges are fixed from the current mWidth, so a later size change only takes effect on the
     * next start().
     */
    private void initAnimatorButton(){
        animator = ValueAnimator.ofFloat(0, mWidth);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSet1 = (float) animation.getAnimatedValue();
                // The second wave trails by a quarter width and wraps, e.g. mWidth 400 and
                // moveSet1 350 give 450, which wraps to 50; mWidth/4 is integer division.
                moveSet2 = moveSet1 + mWidth/4;
                if(moveSet2 > mWidth){
                    moveSet2 = moveSet2 - mWidth;
                }
                invalidate();
            }
        });
        // With mWidth 600 the right top end moves from 300 to 400 and the mirrored left end from
        // 300 to 200, so each top segment shrinks to zero length at its cap center.
        animatorTop = ValueAnimator.ofFloat((float)mWidth/2,(float)mWidth*2/3);
        animatorTop.setRepeatCount(0);
        animatorTop.setDuration(300);
        animatorTop.setInterpolator(new LinearInterpolator());
        animatorTop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTopRight = (float) animation.getAnimatedValue();
                moveTopLeft = mWidth - (float) animation.getAnimatedValue();
                Log.d("ContentValues", "moveTopRight: "+moveTopRight);
                invalidate();
            }
        });
        // The value 0..180 turns the right sweep from -180 to 0 and the left from 180 to 0,
        // shrinking both arcs back to their start angle at the bottom of each cap.
        animatorButton = ValueAnimator.ofFloat(0,180);
        animatorButton.setRepeatCount(0);
        animatorButton.setDuration(300);
        animatorButton.setInterpolator(new LinearInterpolator());
        animatorButton.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                bottonRight = (float) animation.getAnimatedValue() + -180;
                bottonLeft = 180 - (float) animation.getAnimatedValue();
                Log.d("ContentValues", "onAnimationUpdate: "+bottonRight);
                invalidate();
            }
        });
        // The right bottom end goes from 2/3 width down to 0 and the left end mirrors it from 1/3
        // width up to full width, so the bottom line stretches across the whole view.
        animatorBottom = ValueAnimator.ofFloat((float)mWidth*2/3,0);
        animatorBottom.setRepeatCount(0);
        animatorBottom.setDuration(600);
        animatorBottom.setInterpolator(new LinearInterpolator());
        animatorBottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                moveBottomRight = (float) animation.getAnimatedValue();
                moveBottomLeft = mWidth - (float) animation.getAnimatedValue();
                // The evaluator lands on exactly 0 only at the last frame, so the switch to waves
                // happens when the sequence reaches its end; a cancel before then leaves the
                // outline showing.
                if((float) animation.getAnimatedValue() == 0){
                    isStart = true;
                }
                invalidate();
            }
        });
        // Each play().after() runs one step after the previous: top, caps, bottom, then the
        // endless wave loop, so the set as a whole never finishes on its own.
        bouncer = new AnimatorSet();
        bouncer.play( animatorTop );
        bouncer.play( animatorButton ).after(  animatorTop );
        bouncer.play( animatorBottom ).after(  animatorButton );
        bouncer.play( animator ).after(  animatorBottom );
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initPath(){
        // Rebuilt on every wave draw from the current offsets; with d the ripple_button_bezier
        // dimension, curves rest at mHeight-2d and control points alternate between mHeight-3d and
        // mHeight-d, giving crests and troughs.
        float baseY = mHeight - getResources().getDimension(R.dimen.ripple_button_bezier)*2;
        float top = mHeight - getResources().getDimension(R.dimen.ripple_button_bezier)*3;
        float bottom = mHeight - getResources().getDimension(R.dimen.ripple_button_bezier)*1;
        pathRipple1 = new Path();
        // Four quad segments each span 2*cycleWidth, 8*cycleWidth in total; with cycleWidth =
        // mWidth/4 the path runs from offset-mWidth to offset+mWidth, covering 0..mWidth for any
        // offset in that range.
        pathRipple1.moveTo(cycleWidth*-4+moveSet1,baseY);
        pathRipple1.quadTo(cycleWidth*-3+moveSet1,top,cycleWidth*-2+moveSet1,baseY);
        pathRipple1.quadTo(cycleWidth*-1+moveSet1,bottom,cycleWidth*0+moveSet1,baseY);
        pathRipple1.quadTo(cycleWidth*1+moveSet1,top,cycleWidth*2+moveSet1,baseY);
        pathRipple1.quadTo(cycleWidth*3+moveSet1,bottom,cycleWidth*4+moveSet1,baseY);
        pathRipple1.moveTo(cycleWidth*4+moveSet1, baseY);
        pathRipple1.moveTo(cycleWidth*-4+moveSet1, baseY);
        pathRipple1.close();
        pathRipple1.setFillType(Path.FillType.WINDING);

        pathRipple2 = new Path();
        pathRipple2.moveTo(cycleWidth*-6+moveSet2,baseY);
        pathRipple2.moveTo(cycleWidth*-4+moveSet2,baseY);
        pathRipple2.quadTo(cycleWidth*-3+moveSet2,top,cycleWidth*-2+moveSet2,baseY);
        pathRipple2.quadTo(cycleWidth*-1+moveSet2,bottom,cycleWidth*0+moveSet2,baseY);
        pathRipple2.quadTo(cycleWidth*1+moveSet2,top,cycleWidth*2+moveSet2,baseY);
        pathRipple2.quadTo(cycleWidth*3+moveSet2,bottom,cycleWidth*4+moveSet2,baseY);
        pathRipple2.moveTo(cycleWidth*4+moveSet2, baseY);
        pathRipple2.moveTo(cycleWidth*-4+moveSet2, baseY);
        pathRipple2.close();
        pathRipple2.setFillType(Path.FillType.WINDING);
    }
    /**
     * The text size set here is replaced by the ripple_button_text dimension before each text
     * draw.
     */
    private void initPaint(){
        paintRipple = new Paint();
        paintRipple.setStrokeWidth(3f);
        paintRipple.setStyle(Paint.Style.STROKE);
        paintRipple.setColor(getResources().getColor(R.color.ripple_button_bezier_1));
        paintRipple.setAntiAlias(true);//消除锯齿
        paintRipple.setStrokeCap(Paint.Cap.ROUND); // 圆角笔触

        paintButton = new Paint();
        paintButton.setStrokeWidth(3f);
        paintButton.setStyle(Paint.Style.FILL);
        paintButton.setTextAlign(Paint.Align.CENTER);
        paintButton.setColor(getResources().getColor(R.color.ripple_button_text));
        paintButton.setAntiAlias(true);//消除锯齿
        paintButton.setTextSize(30);
    }
    private void drawRipple(Canvas canvas){
        initPath();
        // paintRipple is shared with the outline drawing, which recolors it, so each wave sets its
        // own color just before drawing.
        paintRipple.setColor(getResources().getColor(R.color.ripple_button_bezier_1));
        canvas.drawPath(pathRipple1, paintRipple);
        paintRipple.setColor(getResources().getColor(R.color.ripple_button_bezier_2));
        canvas.drawPath(pathRipple2, paintRipple);
        // With center alignment, x is the horizontal middle and y the baseline 10 px above the
        // vertical middle.
        int x = (getMeasuredWidth()) / 2;
        int y = (getMeasuredHeight()) / 2 - 10;
        paintButton.setTextSize(getResources().getDimension(R.dimen.ripple_button_text));
        canvas.drawText(mText, x, y, paintButton);
    }

    public void setText(String text){
        this.mText = text;
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;
        // Rest geometry for width w, e.g. 600: top ends at 300, bottom ends at 200 and 400,
        // cycleWidth and the second wave offset 150; integer division drops fractions before the
        // float store.
        this.moveTopLeft = w / 2;
        this.moveTopRight = w / 2;
        this.moveBottomLeft = w / 3;
        this.moveBottomRight = w * 2 / 3;
        this.cycleWidth = w / 4;
        this.moveSet2 = w / 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!isStart){
            drawButton(canvas);
        }else{
            drawRipple(canvas);
        }
    }
    /**
     * Strokes the outline in the text color: caps of diameter ripple_button_height centered at 1/3
     * and 2/3 width, top edges at y 10 and bottom edges at y 10 plus buttonHeight.
     */
    private void initButtonPath(Canvas canvas){
        paintRipple.setColor(getResources().getColor(R.color.ripple_button_text));

        pathButton1 = new Path();
        int height = getMeasuredHeight();
        int top = 10;
        int width = getMeasuredWidth()/2;
        int buttonHeight = (int) getResources().getDimension(R.dimen.ripple_button_height);
        pathButton1.moveTo(getMeasuredWidth()*2/3 ,top);
        pathButton1.lineTo(moveTopRight,top);
        canvas.drawPath(pathButton1,paintRipple);
        RectF rectF = new RectF(getMeasuredWidth()*2/3 - buttonHeight/2,top, getMeasuredWidth()*2/3 + buttonHeight/2,top + buttonHeight);
        // Start angle 90 is the bottom; a negative sweep runs counterclockwise through the right
        // side to the top, forming the right cap, while the positive left sweep runs clockwise
        // through the left side.
        canvas.drawArc(rectF,90,bottonRight,false,paintRipple);

        // The path keeps its top segment, so this second drawPath strokes the top edge again
        // together with the new bottom edge.
        pathButton1.close();
        pathButton1.moveTo(getMeasuredWidth()/2 ,buttonHeight + top);
        pathButton1.lineTo(moveBottomRight,buttonHeight + top);
        canvas.drawPath(pathButton1,paintRipple);

        pathButton2 = new Path();
        pathButton2.moveTo(getMeasuredWidth()/3 ,top);
        pathButton2.lineTo(moveTopLeft,top);
        canvas.drawPath(pathButton2,paintRipple);
        RectF rectF2 = new RectF(getMeasuredWidth()/3 - buttonHeight/2,top, getMeasuredWidth()/3 + buttonHeight/2,top + buttonHeight);

        pathButton2.close();
        pathButton2.moveTo(getMeasuredWidth()/3 ,buttonHeight + top);
        canvas.drawArc(rectF2,90,bottonLeft,false,paintRipple);

        pathButton2.close();
        pathButton2.moveTo(getMeasuredWidth()/2 ,buttonHeight + top);
        pathButton2.lineTo(moveBottomLeft,buttonHeight + top);
        canvas.drawPath(pathButton2,paintRipple);

        pathButton2.close();
        pathButton2.setFillType(Path.FillType.WINDING);
    }
    private void drawButton(Canvas canvas){
        initButtonPath(canvas);
        int x = (getMeasuredWidth()) / 2;
        int y = (getMeasuredHeight()) / 2 - 10;
        paintButton.setTextSize(getResources().getDimension(R.dimen.ripple_button_text));
        canvas.drawText(mText, x, y, paintButton);
    }
    /**
     * Builds fresh animators from the current mWidth on every call, so call it only after layout.
     * A sequence still running is cancelled first.
     */
    public void start(){
        if(bouncer != null){
            bouncer.cancel();
        }
        // Clearing isStart first returns onDraw to the outline for the new sequence.
        isStart = false;
        initAnimatorButton();
        bouncer.start();
    }
    /**
     * Cancels and restores every field to the rest values that onSizeChanged sets, plus full cap
     * sweeps, then redraws the outline.
     */
    public void stop(){
        if(bouncer != null){
            bouncer.cancel();
        }
        isStart = false;
        moveSet1 = 0;
        moveSet2 = mWidth/4;

        moveTopLeft = mWidth/2;
        moveTopRight = mWidth/2;

        moveBottomLeft = mWidth/3;
        moveBottomRight = mWidth*2/3;

        bottonRight = -180;
        bottonLeft = 180;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the endless loop from invalidating a view that is no longer
        // attached.
        super.onDetachedFromWindow();
        if(bouncer != null){
            bouncer.cancel();
        }
    }
}
