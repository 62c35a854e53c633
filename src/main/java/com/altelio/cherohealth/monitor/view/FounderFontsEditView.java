/*
 * Wraps AppCompatEditText. Every constructor loads the FounderFonts.ttf asset and applies it as
 * the typeface, so text typed into the field shows in that font.
 */
package com.altelio.cherohealth.monitor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FounderFontsEditView extends AppCompatEditText {

    public FounderFontsEditView(Context context) {
        super(context);
        init(context);
    }

    public FounderFontsEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FounderFontsEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after the super constructor, so this typeface replaces any that the attributes or style
     * set. Each instance loads the asset again.
     */
    private void init(Context context) {
        //方正简体字体
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FounderFonts.ttf");
        setTypeface(typeface);
    }
}
