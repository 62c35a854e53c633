/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A chart with an x axis and two y axes. It shows a window of the x axis range (all of it unless
 * setVisibleXRange... limits it), which moveViewToX and dragging move. Each draw recomputes the
 * ranges from the data, lays out the content area and lets the axis renderers and the data
 * drawing run.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;

    protected int mMaxVisibleCount;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mDragEnabled;
    protected boolean mDragXEnabled;
    protected boolean mScaleXEnabled;
    protected boolean mScaleYEnabled;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled;
    protected boolean mHighlightPerDragEnabled;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected Paint mRenderPaint;
    protected Paint mValuePaint;
    protected Path mRenderPath;
    private IValueFormatter mDefaultValueFormatter;

    private boolean mCustomViewPortEnabled;
    private float mCustomLeft, mCustomTop, mCustomRight, mCustomBottom;
    protected float mMinOffset;

    /** Limits of the visible x range and the requested left edge of the window (NaN: axis minimum). */
    protected float mVisibleXRangeMinimum;
    protected float mVisibleXRangeMaximum;
    protected float mViewLeft;

    private float mTouchDownX, mTouchDownY, mLastTouchX, mLastTouchY;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mMaxVisibleCount = 100;
        mDragEnabled = true;
        mDragXEnabled = true;
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mDoubleTapToZoomEnabled = true;
        mHighlightPerDragEnabled = true;
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mRenderPath = new Path();
        mMinOffset = Utils.convertDpToPixel(15f);
        mVisibleXRangeMinimum = 0f;
        mVisibleXRangeMaximum = Float.MAX_VALUE;
        mViewLeft = Float.NaN;
        mDefaultValueFormatter = new IValueFormatter() {
            private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return mFormat.format(value);
            }
        };
    }

    // ---------------------------------------------------------------- settings

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    /** Values (and icons) are drawn only while the data holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    /** Zooming is not implemented by this stand-in; the zoom switches are only kept. */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Fixes the content area's distances (in pixels) from the chart's edges. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mCustomLeft = left;
        mCustomTop = top;
        mCustomRight = right;
        mCustomBottom = bottom;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    /** Smallest distance in dp of the content area from the chart's edges. */
    public void setMinOffset(float minOffset) {
        mMinOffset = Utils.convertDpToPixel(minOffset);
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
    }

    /** Moves the visible window so that its left edge is at xValue (as far as the range allows). */
    public void moveViewToX(float xValue) {
        mViewLeft = xValue;
        postInvalidate();
    }

    /** Shows the window from the start of the x range again. */
    public void fitScreen() {
        mViewLeft = Float.NaN;
        postInvalidate();
    }

    /** Width of the visible window in x units. */
    protected float getVisibleXRange() {
        float full = mXAxis.mAxisRange;
        float width = Math.min(full, mVisibleXRangeMaximum);
        if (width < mVisibleXRangeMinimum) {
            width = Math.min(full, mVisibleXRangeMinimum);
        }
        return width;
    }

    public float getLowestVisibleX() {
        float width = getVisibleXRange();
        float left = Float.isNaN(mViewLeft) ? mXAxis.mAxisMinimum : mViewLeft;
        return Math.max(mXAxis.mAxisMinimum, Math.min(left, mXAxis.mAxisMaximum - width));
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + getVisibleXRange();
    }

    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getPixelForValues(x, y);
    }

    // ---------------------------------------------------------------- ranges and layout

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        prepare();
    }

    /** Sets the axis ranges from the data (custom axis minimum and maximum win). */
    protected void calcMinMax() {
        mData.calcMinMax();
        boolean empty = mData.getEntryCount() == 0;
        mXAxis.calculate(empty ? 0f : mData.getXMin(), empty ? 1f : mData.getXMax());
        mAxisLeft.calculate(empty ? 0f : mData.getYMin(YAxis.AxisDependency.LEFT),
                empty ? 1f : mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(empty ? 0f : mData.getYMin(YAxis.AxisDependency.RIGHT),
                empty ? 1f : mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Ranges, label values, content area and value-to-pixel mapping, in that order. */
    protected void prepare() {
        calcMinMax();
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        mXAxisRenderer.computeAxis(low, high);
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        calculateOffsets();
        mLeftAxisTransformer.setValueRange(low, high, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mRightAxisTransformer.setValueRange(low, high, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
    }

    protected void calculateOffsets() {
        if (mCustomViewPortEnabled) {
            mViewPortHandler.restrainViewPort(mCustomLeft, mCustomTop, mCustomRight, mCustomBottom);
            return;
        }
        // No room is kept here for a legend drawn outside the content area, while MPAndroidChart
        // adds such a legend's size to these offsets when the legend is enabled.
        float left = mExtraLeftOffset + mAxisRendererLeft.getRequiredWidth();
        float right = mExtraRightOffset + mAxisRendererRight.getRequiredWidth();
        float top = mExtraTopOffset;
        float bottom = mExtraBottomOffset;
        float xHeight = mXAxisRenderer.getRequiredHeight();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
            bottom += xHeight;
        }
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
            top += xHeight;
        }
        mViewPortHandler.restrainViewPort(Math.max(mMinOffset, left), Math.max(mMinOffset, top),
                Math.max(mMinOffset, right), Math.max(mMinOffset, bottom));
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        // Unlike MPAndroidChart, which takes axis ranges from the data only in
        // notifyDataSetChanged (or with auto scaling), this stub recomputes ranges, label values
        // and layout from the current data on every draw, so changed data shows even without that
        // call.
        prepare();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        if (mXAxis.isDrawLimitLinesBehindDataEnabled()) {
            mXAxisRenderer.renderLimitLines(canvas);
        }
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererLeft.renderLimitLines(canvas);
        }
        if (mAxisRight.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererRight.renderLimitLines(canvas);
        }
        int saveId = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(saveId);
        drawExtras(canvas);
        if (!mXAxis.isDrawLimitLinesBehindDataEnabled()) {
            mXAxisRenderer.renderLimitLines(canvas);
        }
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererLeft.renderLimitLines(canvas);
        }
        if (!mAxisRight.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererRight.renderLimitLines(canvas);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** The data sets in the order they are drawn. */
    @SuppressWarnings("unchecked")
    protected List<IDataSet<? extends Entry>> getDataSetsInDrawOrder() {
        return (List<IDataSet<? extends Entry>>) (List<?>) mData.getDataSets();
    }

    /** Draws lines, fills, bars and shapes (clipped to the content area). */
    protected void drawData(Canvas c) {
        for (IDataSet<? extends Entry> set : getDataSetsInDrawOrder()) {
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            if (set instanceof ILineDataSet) {
                drawLineDataSet(c, (ILineDataSet) set);
            } else if (set instanceof IBarDataSet) {
                drawBarDataSet(c, (IBarDataSet) set);
            } else if (set instanceof IScatterDataSet) {
                drawScatterDataSet(c, (IScatterDataSet) set);
            }
        }
    }

    /** Draws circles, values and icons (not clipped). */
    protected void drawExtras(Canvas c) {
        // MPAndroidChart multiplies the limit by the x zoom factor (entry count below the maximum
        // visible count times scaleX), and that factor grows when setVisibleXRangeMaximum narrows
        // the window; this stub compares with the plain count, so narrowing the window never lets
        // values appear.
        boolean valuesAllowed = mData.getEntryCount() < mMaxVisibleCount;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            if (set instanceof ILineDataSet && ((ILineDataSet) set).isDrawCirclesEnabled()) {
                drawCircles(c, (ILineDataSet) set);
            }
            if (valuesAllowed && (set.isDrawValuesEnabled() || set.isDrawIconsEnabled())) {
                drawValuesAndIcons(c, set, i);
            }
        }
    }

    /** Index range [from, to] of the entries inside the visible window, plus one on each side. */
    protected int[] visibleRange(IDataSet<? extends Entry> set) {
        int count = set.getEntryCount();
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        int from = 0;
        int to = count - 1;
        while (from < to && set.getEntryForIndex(from + 1).getX() < low) {
            from++;
        }
        while (to > from && set.getEntryForIndex(to - 1).getX() > high) {
            to--;
        }
        return new int[]{from, to};
    }

    protected void drawLineDataSet(Canvas c, ILineDataSet set) {
        Transformer trans = getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set);
        Path path = mRenderPath;
        path.reset();
        float firstX = 0f;
        float prevX = 0f;
        float prevY = 0f;
        for (int i = range[0]; i <= range[1]; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = trans.getPixelX(e.getX());
            float y = trans.getPixelY(e.getY() * mAnimator.getPhaseY());
            if (i == range[0]) {
                path.moveTo(x, y);
                firstX = x;
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                    || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                // Both bezier modes put their control points at the horizontal midpoint, which is
                // how MPAndroidChart draws HORIZONTAL_BEZIER; its CUBIC_BEZIER bends using
                // neighbouring points and the set's cubic intensity, which this stub ignores.
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }

        if (set.isDrawFilledEnabled()) {
            YAxis axis = getAxis(set.getAxisDependency());
            float fillValue;
            if (set.getFillFormatter() != null) {
                fillValue = set.getFillFormatter().getFillLinePosition(set, axis.mAxisMinimum, axis.mAxisMaximum);
            } else if (axis.mAxisMinimum < 0f && axis.mAxisMaximum > 0f) {
                fillValue = 0f;
            } else {
                fillValue = axis.mAxisMinimum;
            }
            float fillY = trans.getPixelY(fillValue);
            Path fill = new Path(path);
            fill.lineTo(prevX, fillY);
            fill.lineTo(firstX, fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saveId = c.save();
                c.clipPath(fill);
                RectF content = mViewPortHandler.getContentRect();
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(c);
                c.restoreToCount(saveId);
            } else {
                mRenderPaint.setShader(null);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
            }
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        int[] values = set.getChartValue();
        int[] colors = set.getShaderColorList();
        if (set.isShader() && values != null && values.length >= 2 && colors != null && colors.length >= 2) {
            mRenderPaint.setShader(new LinearGradient(0f, trans.getPixelY(values[0]), 0f, trans.getPixelY(values[1]),
                    colors[0], colors[1], Shader.TileMode.CLAMP));
        }
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setShader(null);
    }

    protected void drawCircles(Canvas c, ILineDataSet set) {
        Transformer trans = getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = range[0]; i <= range[1]; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = trans.getPixelX(e.getX());
            float y = trans.getPixelY(e.getY() * mAnimator.getPhaseY());
            float radius = set.getCircleRadius(i);
            if (radius <= 0f || !mViewPortHandler.isInBoundsX(x) || !mViewPortHandler.isInBoundsY(y)) {
                continue;
            }
            mRenderPaint.setColor(set.getCircleColor(i));
            c.drawCircle(x, y, radius, mRenderPaint);
            // The hole is always white at half the circle's radius, whereas MPAndroidChart uses
            // the data set's own hole colour and hole radius.
            if (set.isDrawCircleHoleEnabled()) {
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(x, y, radius / 2f, mRenderPaint);
            }
        }
    }

    protected void drawBarDataSet(Canvas c, IBarDataSet set) {
        Transformer trans = getTransformer(set.getAxisDependency());
        float half = getBarWidth() / 2f;
        mRenderPaint.setShader(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        int[] range = visibleRange(set);
        for (int i = range[0]; i <= range[1]; i++) {
            Entry e = set.getEntryForIndex(i);
            float y = e.getY() * mAnimator.getPhaseY();
            float top = trans.getPixelY(Math.max(y, 0f));
            float bottom = trans.getPixelY(Math.min(y, 0f));
            mRenderPaint.setColor(set.getColor(i));
            c.drawRect(trans.getPixelX(e.getX() - half), top, trans.getPixelX(e.getX() + half), bottom, mRenderPaint);
        }
    }

    /** Bar width in x units; bar charts override it. */
    protected float getBarWidth() {
        return 0.85f;
    }

    protected void drawScatterDataSet(Canvas c, IScatterDataSet set) {
        Transformer trans = getTransformer(set.getAxisDependency());
        float half = set.getScatterShapeSize() / 2f;
        float hole = set.getScatterShapeHoleRadius();
        mRenderPaint.setShader(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        int[] range = visibleRange(set);
        for (int i = range[0]; i <= range[1]; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = trans.getPixelX(e.getX());
            float y = trans.getPixelY(e.getY() * mAnimator.getPhaseY());
            mRenderPaint.setColor(set.getColor(i));
            if (set.getScatterShape() == ScatterChart.ScatterShape.CIRCLE) {
                c.drawCircle(x, y, half, mRenderPaint);
                if (hole > 0f) {
                    mRenderPaint.setColor(set.getScatterShapeHoleColor());
                    c.drawCircle(x, y, Math.min(hole, half), mRenderPaint);
                }
            } else {
                // Every shape other than CIRCLE is drawn as a filled square here; MPAndroidChart
                // draws triangles, crosses, X marks and its other shapes as themselves.
                c.drawRect(x - half, y - half, x + half, y + half, mRenderPaint);
            }
        }
    }

    /** Draws value texts above the points and entry icons centred on them. */
    protected void drawValuesAndIcons(Canvas c, IDataSet<? extends Entry> set, int dataSetIndex) {
        Transformer trans = getTransformer(set.getAxisDependency());
        IValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : mDefaultValueFormatter;
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setColor(set.getValueTextColor());
        float offset = Utils.convertDpToPixel(5f);
        int[] range = visibleRange(set);
        for (int i = range[0]; i <= range[1]; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = trans.getPixelX(e.getX());
            float y = trans.getPixelY(e.getY() * mAnimator.getPhaseY());
            if (!mViewPortHandler.isInBoundsX(x) || !mViewPortHandler.isInBoundsY(y)) {
                continue;
            }
            if (set.isDrawValuesEnabled()) {
                String text = formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
                if (text != null) {
                    c.drawText(text, x, y - offset, mValuePaint);
                }
            }
            Drawable icon = e.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int w = icon.getIntrinsicWidth();
                int h = icon.getIntrinsicHeight();
                icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
                icon.draw(c);
            }
        }
    }

    /** Draws the highlight lines of highlighted values in line data sets. */
    protected void drawHighlights(Canvas c) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            // Only line data sets get highlight lines; MPAndroidChart also marks highlighted bars
            // and scatter points, which this stub leaves unmarked.
            if (!(set instanceof ILineDataSet) || !set.isHighlightEnabled()) {
                continue;
            }
            ILineDataSet lineSet = (ILineDataSet) set;
            MPPointD p = getTransformer(set.getAxisDependency()).getPixelForValues(h.getX(), h.getY());
            mRenderPaint.setShader(null);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            mRenderPaint.setColor(lineSet.getHighLightColor());
            if (lineSet.isDrawVerticalHighlightIndicatorEnabled()) {
                c.drawLine((float) p.x, mViewPortHandler.contentTop(), (float) p.x, mViewPortHandler.contentBottom(), mRenderPaint);
            }
            if (lineSet.isDrawHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), (float) p.y, mViewPortHandler.contentRight(), (float) p.y, mRenderPaint);
            }
        }
    }

    /** Lets the marker show each highlighted value. */
    protected void drawMarkers(Canvas c) {
        if (mMarker == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null) {
                continue;
            }
            Entry e = set.getEntryForXValue(h.getX(), h.getY());
            if (e == null) {
                continue;
            }
            MPPointD p = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            if (!mViewPortHandler.isInBoundsX((float) p.x)) {
                continue;
            }
            mMarker.refreshContent(e, h);
            if (mMarker instanceof View) {
                View v = (View) mMarker;
                v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            }
            mMarker.draw(c, (float) p.x, (float) p.y);
        }
    }

    // ---------------------------------------------------------------- touch

    /** The value closest to a touch point, or null if none is within the highlight distance. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        double bestDistance = mMaxHighlightDistance;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (set == null || !set.isVisible() || !set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            Entry e = set.getEntryForXValue((float) trans.getValuesByTouchPoint(x, y).x, Float.NaN);
            if (e == null) {
                continue;
            }
            MPPointD p = trans.getPixelForValues(e.getX(), e.getY());
            double distance = Math.hypot(p.x - x, p.y - y);
            if (distance <= bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Only a drag along x and a tap are handled: this stub has no pinch or double-tap zoom, no
        // fling deceleration and no highlighting while dragging, so the scale, pinch, double-tap
        // and highlight-per-drag switches have no effect, unlike in MPAndroidChart.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = x;
                mTouchDownY = y;
                mLastTouchX = x;
                mLastTouchY = y;
                mDragging = false;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(x - mTouchDownX, y - mTouchDownY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                }
                if (mDragging && mDragEnabled && mDragXEnabled && getVisibleXRange() < mXAxis.mAxisRange) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    float dX = x - mLastTouchX;
                    float width = mViewPortHandler.contentWidth();
                    if (width > 0f) {
                        // Move the window against the finger, then store the edge clamped to the range.
                        mViewLeft = getLowestVisibleX() - dX / width * getVisibleXRange();
                        mViewLeft = getLowestVisibleX();
                    }
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, dX, y - mLastTouchY);
                    }
                    invalidate();
                }
                mLastTouchX = x;
                mLastTouchY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mHighLightPerTapEnabled) {
                        prepare();
                        Highlight h = getHighlightByTouchPoint(x, y);
                        boolean same = h != null && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]);
                        highlightValues(h == null || same ? null : new Highlight[]{h});
                    }
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mDragging
                            ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
