/*
 * Static helpers that start a Glide request for a URL or resource id and show the result in an
 * ImageView. Every request keeps the downloaded source on disk, and some also add a placeholder,
 * an error image, a pixel size, or one of the two nested BitmapTransformations.
 * GlideCircleTransform cuts a centred square into a circle, with an optional stroked border.
 * GlideRoundTransform draws the whole bitmap with rounded corners, and both turn dp into pixels
 * with the system display density. Each transformation's getId includes its parameters, so results
 * with different border or radius values are cached apart.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide显示图像的工具类
 */

public class GlideUtils {

    /**
     * 通用加载图片的方法  没有placeHolder
     *
     * @param context
     * @param url
     * @param target
     */
    public static void LoadImage(Context context, String url, ImageView target) {
        // asBitmap decodes the source as a still bitmap, so an animated image shows as a single
        // frame; SOURCE keeps the original download on disk rather than the resized result.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(target);

    }

    /**
     * 默认显示的image  图片加载失败保持placeHolder图
     *
     * @param context
     * @param url
     * @param target
     */
    public static void LoadImageWithPlaceholder(Context context, String url, ImageView target, int placeholder) {
        // The placeholder resource is shown in the view while the request is still running.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)    //下载原始大小
                .placeholder(placeholder)
                .into(target);

    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param url
     * @param target
     */
    public static void LoadImageRound(Context context, String url, ImageView target) {
        // Corner radius is fixed at 5dp; at a display density of 2 that becomes 10 pixels.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(context, 5))
                .into(target);

    }


    /**
     * 默认显示的image 而且为圆角图片
     *
     * @param context
     * @param url
     * @param target
     */
    public static void LoadImageWithPlaceholderAndRound(Context context, String url, ImageView target, int placeholder) {
        // Same request as LoadImageWithPlaceholder, plus the fixed 5dp rounded-corner
        // transformation.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)    //下载原始大小
                .placeholder(placeholder)
                .transform(new GlideRoundTransform(context, 5))
                .into(target);

    }


    /**
     * 默认显示的image 而且为圆角图片
     * 直接指定矩形图片的圆角度
     *
     * @param context
     * @param url
     * @param target
     */
    public static void LoadImageWithPlaceholderAndRound(Context context, String url, ImageView target, int placeholder, int radius) {
        // radius is in dp, not pixels; GlideRoundTransform multiplies it by the display density.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)    //下载原始大小
                .placeholder(placeholder)
                .transform(new GlideRoundTransform(context, radius))
                .into(target);

    }


    /**
     * 指定大小的加载方案
     *
     * @param context
     * @param url
     * @param width
     * @param height
     * @param target
     */
    public static void LoadImageWithSize(Context context, String url, int width, int height, ImageView target) {
        // override makes Glide decode to width by height pixels instead of the view's size, while
        // SOURCE still caches the full original, so other sizes of the same URL can be made from
        // disk.
        Glide.with(context) //Activity or Context
                .load(url)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//下载原始大小
                .into(target);
    }


    /**
     * 加载本地源的图片
     *
     * @param context
     * @param location
     * @param target
     */
    public static void LoadImageWithLocation(Context context, Integer location, ImageView target) {
        // location is read as an Android resource id, which is why it is typed Integer rather than
        // String.
        Glide.with(context)
                .load(location)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(target);
    }

    /**
     * @param context
     * @param url
     * @param target
     */
    public static void LoadCircleImageWithBorder(Context context, String url, ImageView target) {
        // The border is 2dp of white, stroked by GlideCircleTransform around the edge of the
        // circle.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .transform(new GlideCircleTransform(context, 2, Color.WHITE))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)    //下载原始大小
                .into(target);
    }


    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param target
     */
    public static void LoadCircleImage(Context context, String url, ImageView target) {
        // Borderless circle: the one-argument constructor leaves mBorderPaint null, so only the
        // clipped image is drawn.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)    //下载原始大小
                .into(target);
    }

    /**
     * 加载通过资源文件id等到圆形图片
     *
     * @param context
     * @param Id
     * @param target
     */
    public static void LoadCircleImage(Context context, int Id, ImageView target) {
        // Same circle crop, but the model is a drawable resource id instead of a URL.
        Glide.with(context)
                .load(Id)
                .centerCrop()
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)    //下载原始大小
                .into(target);
    }

    /**
     * 加载圆形图片 没有PlaceHolder
     *
     * @param context
     * @param url
     * @param target
     */
    public static void LoadNoPlaceholderCircleImage(Context context, String url, ImageView target) {
        // Builds the same request as LoadCircleImage with a URL.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)    //下载原始大小
                .into(target);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param target
     */
    public static void LoadCircleImage(Context context, String url, ImageView target, int error) {
        // error names the drawable resource Glide shows in the view if the load fails.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .error(error)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)    //下载原始大小
                .into(target);
    }


    /**
     * Glide圆形转换器
     */
    static class GlideCircleTransform extends BitmapTransformation {

        /**
         * Leaves mBorderPaint null and mBorderWidth at 0, which circleCrop and getId both read as
         * no border.
         */
        public GlideCircleTransform(Context context) {
            super(context);
        }

        /**
         * Set only by the three-argument constructor, and a null paint means no border is drawn;
         * mBorderWidth is in pixels.
         */
        private Paint mBorderPaint;
        private float mBorderWidth;

        /**
         * borderDp is converted to pixels, and since the paint strokes, half its width falls on
         * each side of the circle it draws.
         */
        public GlideCircleTransform(Context context, int borderDp, int borderColor) {
            super(context);
            mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderDp;

            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(borderColor);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }

        /**
         * outWidth and outHeight are not used: the result's size comes only from the source
         * bitmap.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        /**
         * Example with a 2dp border at density 3 (6px) on a 300x400 source: size is (int)(300 - 3)
         * = 297, x = 1 and y = 51, so a 297px square is taken from the middle.
         */
        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            // A null source passes straight through as null.
            if (source == null) return null;

            // Subtracting half the border width shrinks the square; without a border this term is
            // 0 and size is the shorter side.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));

            //先从中间裁剪出正方形
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // The square is cut out as its own bitmap so the shader below starts at its top-left
            // corner.
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // The output bitmap is taken from Glide's pool when a free one of this size and config
            // exists; the pool can return null, hence the fallback.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);

            Paint paint = new Paint();
            // The CLAMP shader paints the square's pixels at their canvas positions, so filling a
            // circle with it clips the image to that circle, and anti-aliasing smooths the edge.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            if (mBorderPaint != null) {
                // Moving the border radius in by half the stroke width keeps the whole stroke
                // inside the bitmap: with r at 148.5 and a 6px stroke it is drawn at 145.5,
                // spanning 142.5 to 148.5.
                float borderRadius = r - mBorderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, mBorderPaint);
            }

            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key: a borderless transform returns only the class
            // name, and a bordered one adds width and colour, e.g. width 6.0 and white give a
            // suffix of _6.0_-1.
            return getClass().getName() + (mBorderPaint == null ? "" : "_" + mBorderWidth + "_" + mBorderPaint.getColor());
        }
    }

    /**
     * GlideRoundTransform 圆角显示
     */
    static class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, set from dp in the constructor.
         */
        private float radius = 0f;

        public GlideRoundTransform(Context context) {
            // The default corner radius is 4dp.
            this(context, 4);
        }

        public GlideRoundTransform(Context context, int dp) {
            super(context);
            // Uses the system resources' density, not the passed context's; e.g. 5dp at density 2
            // gives a radius of 10.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCrop(pool, toTransform);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The result keeps the source's full size; nothing is cropped away.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // radius serves as both the x and y corner radius, giving circular corners, and
            // drawing with the clamped shader clips the source to the rounded rectangle.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The rounded radius goes into the cache id, e.g. 10 pixels gives the class name
            // followed by 10, so transforms whose radii round to the same pixel count share cached
            // results.
            return getClass().getName() + Math.round(radius);
        }
    }


}
