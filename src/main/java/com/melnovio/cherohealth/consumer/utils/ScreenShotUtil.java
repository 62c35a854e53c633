package com.melnovio.cherohealth.consumer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screenshots of whole scrolling pages.
 */
public class ScreenShotUtil {

    /**
     * Draws the full content of a scroll container (all of its children, not just the visible
     * part) on a white bitmap and saves it as a PNG at filePath. The bitmap is returned even when
     * saving fails.
     */
    public static Bitmap getScrollViewBitmap(Context context, ViewGroup scrollView, String filePath) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        int width = Math.max(1, scrollView.getWidth());
        height = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            child.draw(canvas);
            canvas.translate(0, child.getHeight());
        }
        save(bitmap, filePath);
        return bitmap;
    }

    private static void save(Bitmap bitmap, String filePath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
