/*
 * Glide calls transform with the decoded bitmap, which is drawn at a 1/sampling scale into a
 * smaller ARGB_8888 bitmap from the pool. Its pixels are read into an int array, blurred by
 * alternating horizontal and vertical passes through a temp array, and written back. getId gives
 * Glide a cache key that changes with both parameters.
 */
package com.melnovio.cherohealth.consumer.glidetool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs the image: it is first scaled down by sampling, then blurred with three box-blur passes
 * of the given radius (px of the scaled image), which comes close to a Gaussian blur. The result
 * keeps the scaled-down size; the ImageView stretches it back.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final int PASSES = 3;

    private final int mRadius;
    private final int mSampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        mRadius = radius;
        // A sampling below 1 becomes 1, meaning no scaling, which also keeps the divisions below
        // from dividing by zero.
        mSampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Example: a 1000x600 source with sampling 4 gives 250x150; the max keeps a tiny source at
        // least 1 px wide and high.
        int width = Math.max(1, source.getWidth() / mSampling);
        int height = Math.max(1, source.getHeight() / mSampling);

        // The pool can return null when it has no bitmap of this size, so a new one is made.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        canvas.scale(1f / mSampling, 1f / mSampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        if (mRadius > 0) {
            int[] pixels = new int[width * height];
            result.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] temp = new int[pixels.length];
            // Each pass pair writes rows into temp and columns back into pixels, so after the loop
            // the result is in pixels: six passes in all.
            for (int i = 0; i < PASSES; i++) {
                boxBlur(pixels, temp, width, height, mRadius, true);
                boxBlur(temp, pixels, width, height, mRadius, false);
            }
            result.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        return result;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, from src into dst, with edge pixels
     * repeated beyond the border.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // Running sums of each channel start with the window centred on position 0, using
            // clamped edge pixels.
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = src[index(line, clamp(k, length), width, horizontal)];
                // >>> is used because the alpha byte is the sign byte; >> would make it negative.
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            // After writing pos, the pixel leaving at pos - radius is subtracted and the one
            // entering at pos + radius + 1 is added, giving the sum for pos + 1; with radius 1 at
            // pos 0, the window 0,0,1 becomes 0,1,2.
            for (int pos = 0; pos < length; pos++) {
                dst[index(line, pos, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int out = src[index(line, clamp(pos - radius, length), width, horizontal)];
                int in = src[index(line, clamp(pos + radius + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int pos, int length) {
        return pos < 0 ? 0 : (pos >= length ? length - 1 : pos);
    }

    private static int index(int line, int pos, int width, boolean horizontal) {
        // Rows index as line*width+pos and columns as pos*width+line; with width 250, row 2 pos 3
        // and column 3 pos 2 both give 503.
        return horizontal ? line * width + pos : pos * width + line;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so radius and sampling are both part of it.
        return "BlurTransformation(radius=" + mRadius + ", sampling=" + mSampling + ")";
    }
}
