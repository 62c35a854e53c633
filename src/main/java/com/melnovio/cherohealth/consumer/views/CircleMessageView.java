/*
 * Draws a filled circle as large as the shorter side allows, then centres the count over it with a
 * font scaled to the radius. setAccount stores the number and makes the view visible; hiding the
 * badge again is left to the caller. Zero and negative counts are printed as they are.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unread-message badge: a red disc with the count in white, "99+" above 99. setAccount shows the
 * badge with the new count.
 */
public class CircleMessageView extends View {

    private static final int MAX_SHOWN = 99;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The last value given to setAccount; 0 before that.
     */
    private int account;

    public CircleMessageView(Context context) {
        this(context, null);
    }

    public CircleMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(Color.parseColor("#FF4D4F"));
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAccount(int account) {
        this.account = account;
        setVisibility(VISIBLE);
        invalidate();
    }

    private String text() {
        // For example, 150 gives "99+" and 7 gives "7".
        return account > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(account);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 18dp across unless the layout fixes the size.
        int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
        // resolveSize uses the spec's size when it is EXACTLY, the smaller of 18dp and the spec
        // when it is AT_MOST, and 18dp otherwise.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Takes half the shorter side, so a view that isn't square still holds a whole circle.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // At radius 27px, "99+" is drawn at 21.6px and "42" at 29.7px.
        String text = text();
        // Longer counts get a smaller font so they stay inside the disc.
        textPaint.setTextSize(radius * (text.length() > 2 ? 0.8f : 1.1f));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so moving down by -(ascent+descent)/2 puts the glyphs' middle at the
        // centre.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
