/*
 * A text view that skips normal text drawing and paints only the first two characters of its text,
 * side by side around the horizontal center. Both are filled with a left-to-right blue gradient,
 * in the FounderFonts asset typeface.
 */
package com.altelio.cherohealth.monitor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientFontsTextView extends AppCompatTextView {

    private LinearGradient mLinearGradient;
    private Paint mPaint;
    private int mViewWidth = 0;
    private Rect mTextBound = new Rect();

    public GradientFontsTextView(Context context) {
        super(context);
        init(context);
    }

    public GradientFontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GradientFontsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        //方正简体字体
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FounderFonts.ttf");
        setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text must hold at least two characters, or substring throws. Characters after the
        // second are never drawn, because super.onDraw is not called.
        mViewWidth = getMeasuredWidth();
        mPaint = this.getPaint();
        String mTipText = this.getText().toString();
        String mTipLeft = mTipText.substring(0, 1);
        String mTipRight = mTipText.substring(1, 2);
        mPaint.getTextBounds(mTipLeft, 0, mTipLeft.length(), mTextBound);
        // The gradient runs from x 0 to half the width, and REPEAT tiles it, so the right half
        // repeats the same color run.
        mLinearGradient = new LinearGradient(0, 0, mViewWidth / 2, 0, new int[] {
                0xFF00DAFE, 0xFF2390F7,
        }, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        // The first glyph ends at the center and the second starts there. For a width of 200 and a
        // first glyph 40 wide, they start at 60 and 100. Both baselines sit half the first glyph's
        // bound height below the vertical center.
        canvas.drawText(mTipLeft, getMeasuredWidth() / 2 - mTextBound.width(), getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
        canvas.drawText(mTipRight, getMeasuredWidth() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }
}
