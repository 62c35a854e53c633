/*
 * Replaces any bitmap-backed image set on this view with a taller bitmap that shows the original
 * above a flipped, shortened and fading copy of it. setImageDrawable intercepts the drawable, and
 * DoReflection builds the new bitmap and hands it back through setImageBitmap. mReflecting stops
 * that second pass from being processed again.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ReflectionImage extends AppCompatImageView {


    public ReflectionImage(Context context) {
        super(context);
    }

    public ReflectionImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReflectionImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True while DoReflection runs; ImageView.setImageBitmap calls setImageDrawable, and this flag
     * sends that nested call straight to super.
     */
    private boolean mReflecting;

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (!mReflecting && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Needs at least 2 pixel rows, since height * 3 / 4 is 0 for a height of 1; other
            // drawables and null bitmaps reach super unchanged.
            if (bitmap != null && bitmap.getHeight() * 3 / 4 > 0) {
                mReflecting = true;
                try {
                    DoReflection(bitmap);
                } finally {
                    mReflecting = false;
                }
                return;
            }
        }
        super.setImageDrawable(drawable);
    }

    /**
     * 处理倒影
     */
    private void DoReflection(Bitmap originalImage) {
        final int reflectionGap = 4; //倒影与原图之间的间隙值
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        //创建矩阵
        Matrix matrix = new Matrix();
        // Applied to the top three quarters of the source, this also scales rows by 0.75: a 400 px
        // image gives a 300-row region drawn as a 225 px reflection.
        matrix.preScale(1, -0.75f);//上下颠倒

        //取图片倒影 绘图区域为原图的四分之三
        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width,
                height * 3 / 4, matrix, false);

        //创建一张新的图片,该图片用于生成 原图和倒立的图片
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height * 3
                / 4), Bitmap.Config.ARGB_8888);

        //把图 原图和倒影画在上面
        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(originalImage, 0, 0, null);

        //创建画笔
        Paint defaultPaint = new Paint();
        canvas.drawRect(0, height, width, height + reflectionGap, defaultPaint);//绘制间隙

        canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

        //为颠倒的图片加上渐变
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(200,originalImage.getHeight(),10 , bitmapWithReflection.getHeight()
                + reflectionGap, 0x80ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
        // DST_IN keeps the pixels already drawn and multiplies their alpha by the gradient's, so
        // everything below the original fades from half opacity at the top toward fully
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        canvas.drawRect(0, height, width, bitmapWithReflection.getHeight()
                + reflectionGap, paint);
        this.setImageBitmap(bitmapWithReflection);
    }

}
