/* Stand-in for MagicViewPager (com.zhy.magicviewpager, not served): only what this app calls. */
package com.zhy.magicviewpager.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the current page at full size and the pages beside it shrunk (to 85% at one page away),
 * each scaled towards the side that faces the current page.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        float distance = Math.min(1f, Math.abs(position));
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - distance);
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (position < 0) {
            page.setPivotX(width);
        } else if (position > 0) {
            page.setPivotX(0);
        } else {
            page.setPivotX(width / 2f);
        }
    }
}
