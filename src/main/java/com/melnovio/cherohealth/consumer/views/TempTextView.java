/*
 * Text view that replaces any typeface passed to setTypeface(Typeface, int) with the
 * fonts/DS-DIGII.TTF asset, keeping only the style argument.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TempTextView extends AppCompatTextView {
    public TempTextView(Context context) {
        super(context);
    }

    public TempTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads a new Typeface from the app assets on every call; Typeface.createFromAsset throws if
     * the asset is missing.
     */
    private Typeface createTypeface(Context context, String path) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
        return typeface;
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // The tf argument is ignored; only style is passed on.
        super.setTypeface(createTypeface(getContext(), "fonts/DS-DIGII.TTF"), style);
    }
}
