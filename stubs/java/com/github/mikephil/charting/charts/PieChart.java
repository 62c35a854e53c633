/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/** A pie (or ring, with the hole on) of the entries of one data set, starting at the top. */
public class PieChart extends Chart<PieData> {

    private boolean mRotationEnabled;
    private boolean mDrawHole;
    private boolean mDrawCenterText;
    private CharSequence mCenterText;
    private int mTransparentCircleColor;
    private int mTransparentCircleAlpha;
    private Paint mSlicePaint;
    private Paint mCenterTextPaint;
    private RectF mCircleBox;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRotationEnabled = true;
        mDrawHole = true;
        mDrawCenterText = true;
        mCenterText = "";
        mTransparentCircleColor = Color.WHITE;
        mTransparentCircleAlpha = 100;
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setColor(Color.BLACK);
        mCircleBox = new RectF();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.calcMinMax();
        }
    }

    /**
     * The flag is only stored here; in MPAndroidChart it lets the user turn the pie by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float shift = set == null ? 0f : set.getSelectionShift();
        float left = mExtraLeftOffset + shift;
        float top = mExtraTopOffset + shift;
        float right = getWidth() - mExtraRightOffset - shift;
        float bottom = getHeight() - mExtraBottomOffset - shift;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Highlighted slices are not drawn pushed outwards by the selection shift here, as
        // MPAndroidChart draws them.
        if (set != null && set.getEntryCount() > 0) {
            float total = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                total += Math.abs(set.getEntryForIndex(i).getValue());
            }
            float angle = 270f;
            mSlicePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
                float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(mCircleBox, angle, sweep, true, mSlicePaint);
                angle += sweep;
            }
            if (mDrawHole) {
                mSlicePaint.setColor(mTransparentCircleColor);
                mSlicePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * 0.55f, mSlicePaint);
                mSlicePaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radius * 0.5f, mSlicePaint);
            }
            if (set.isDrawValuesEnabled()) {
                drawValues(canvas, set, total, cx, cy, mDrawHole ? radius * 0.75f : radius * 0.6f);
            }
        }
        if (mDrawHole && mDrawCenterText && mCenterText.length() > 0) {
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = Utils.getLineHeight(mCenterTextPaint);
            float y = cy - lineHeight * (lines.length - 1) / 2f + lineHeight / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mCenterTextPaint);
                y += lineHeight;
            }
        }
        // No legend is drawn here, unlike MPAndroidChart, whose pie draws its legend when the
        // legend is enabled.
        drawDescription(canvas);
    }

    /**
     * Only values are drawn; MPAndroidChart also draws each entry's label by default.
     */
    private void drawValues(Canvas canvas, PieDataSet set, float total, float cx, float cy, float r) {
        IValueFormatter formatter = set.getValueFormatter();
        mSlicePaint.setColor(set.getValueTextColor());
        mSlicePaint.setTextSize(set.getValueTextSize());
        mSlicePaint.setTextAlign(Paint.Align.CENTER);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            String text = formatter != null ? formatter.getFormattedValue(e.getValue(), e, 0, mViewPortHandler)
                    : String.valueOf(e.getValue());
            canvas.drawText(text, cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)), mSlicePaint);
            angle += sweep;
        }
    }
}
