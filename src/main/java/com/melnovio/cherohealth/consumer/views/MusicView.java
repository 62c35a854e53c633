package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Music-playing indicator of the sleep screen: a row of bars that rise and fall while music plays
 * (start) and rest at a low even height when it stops (stop).
 */
public class MusicView extends View {

    private static final int BAR_COUNT = 5;
    private static final long FRAME_MS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing = false;
    private float phase = 0;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            phase += 0.35f;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public MusicView(Context context) {
        this(context, null);
    }

    public MusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Starts the bars moving; a second call while moving does nothing.
     */
    public void start() {
        if (playing) {
            return;
        }
        playing = true;
        removeCallbacks(frame);
        post(frame);
    }

    public void stop() {
        playing = false;
        removeCallbacks(frame);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(frame);
            post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Bars and gaps share the width: each bar is twice as wide as a gap.
        float unit = w / (BAR_COUNT * 3f - 1f);
        float barWidth = unit * 2;
        float bottom = getPaddingTop() + h;
        for (int i = 0; i < BAR_COUNT; i++) {
            float level = playing ? 0.55f + 0.45f * (float) Math.sin(phase + i * 1.3f) : 0.2f;
            float barHeight = Math.max(h * level, unit);
            float left = getPaddingLeft() + i * unit * 3;
            canvas.drawRect(left, bottom - barHeight, left + barWidth, bottom, paint);
        }
    }
}
