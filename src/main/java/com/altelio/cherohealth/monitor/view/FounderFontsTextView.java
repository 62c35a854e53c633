/*
 * An AppCompat text view that, however it is constructed, replaces its typeface with one loaded
 * from the FounderFonts.ttf asset.
 */
package com.altelio.cherohealth.monitor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FounderFontsTextView extends AppCompatTextView {
    public FounderFontsTextView(Context context) {
        super(context);
        init(context);
    }

    public FounderFontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FounderFontsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Placed after super in each constructor so the asset font overrides the styled typeface. A
     * new Typeface is created for every instance.
     */
    private void init(Context context) {
        //方正简体字体
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FounderFonts.ttf");
        setTypeface(typeface);
    }
}
