package com.melnovio.cherohealth.consumer.cheroutils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

/**
 * Small UI helpers: dp to px, toasts and detaching views.
 */
public class CrUI {

    /**
     * dp to px with the system display density, rounded to the nearest pixel.
     */
    public static int getDensityDimen(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * dp to px with the density of the given context.
     */
    public static int getDensityDimen(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * dp to px with the system display density, not rounded.
     */
    public static float getDesity(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes the view out of its parent, so it can be added to another one.
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
