/*
 * An AppCompat radio button whose three constructors each finish by loading the FounderFonts.ttf
 * asset and setting it as the label's typeface.
 */
package com.altelio.cherohealth.monitor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class FounderFontsRadioButton extends AppCompatRadioButton {

    public FounderFontsRadioButton(Context context) {
        super(context);
        init(context);
    }

    public FounderFontsRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FounderFontsRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called last in every constructor, so the asset font wins over any typeface from XML
     * attributes or the style. The asset is read once per button.
     */
    private void init(Context context) {
        //方正简体字体
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FounderFonts.ttf");
        setTypeface(typeface);
    }
}
