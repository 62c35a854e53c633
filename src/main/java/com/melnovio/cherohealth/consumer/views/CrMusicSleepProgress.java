/*
 * Draws a fixed-size square view with a cover image cut to a circle and centred, a thin dark ring
 * around it, and a blue arc on that ring whose sweep in degrees is mValue. The image is rounded
 * once, in init or setMusicImg, and rescaled on every draw. mValue is set directly through
 * setValue, or driven by the ValueAnimator built in initAnimator, whose updates invalidate the
 * view. initAnimator must run before start, resume, stop or setDuration, because those use
 * mValueAnimator directly; pause alone checks it for null.
 */
package com.melnovio.cherohealth.consumer.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnovio.cherohealth.consumer.R;

public class CrMusicSleepProgress extends AppCompatImageView {


    private Paint mPaint;

    private int defaultWidth = 0;//备用的宽
    private int defaultHeight = 0;//备用的高
    /**
     * Sweep angle of the blue arc in degrees: 0 draws nothing and 360 a full circle.
     */
    private int mValue = 0;
    private int mProgress = 0;

    private Bitmap musicBitmap;
    private Context mContext;
    private Drawable mDrawable;
    private ValueAnimator mValueAnimator;//动画

    public CrMusicSleepProgress(Context context) {
        super(context);
        init();
    }

    public void start() {
        mValueAnimator.start();
    }


    public void resume(){
        // Animator pause and resume exist only from API 19, so on older devices these calls do
        // nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            mValueAnimator.resume();
        }
    }

    public void pause(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            if(mValueAnimator != null)
            mValueAnimator.pause();
        }
    }
    public void stop(){
        mValueAnimator.end();
    }

    //初始化动画
    public void initAnimator(int value) {
        // Sets the starting angle at once, so a draw before start already shows the arc at this
        // value.
        mValue=value;
        if (mValueAnimator!=null){
            mValueAnimator.cancel();
        }
        // Each call cancels the previous animator, so only one drives mValue. The new animator
        // counts from the given angle up to 360 and does not keep an earlier setDuration, so
        // durations must be set again after this call.
        mValueAnimator = ValueAnimator.ofInt(value, 360);
        mValueAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {   //添加监听器，
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        mValue = (Integer) animator.getAnimatedValue();
                        invalidate();
                    }
                });
    }

    public void setValue(int value) {
        // Redraws only when the angle really changes.
        if (mValue != value) {
            mValue = value;
            invalidate();
        }
    }

    public void setMusicImg(Bitmap bitmap) {
        // A null bitmap falls back to the bundled default cover, so musicBitmap is never left null
        // here.
        if (bitmap!=null){
            musicBitmap = makeRoundCorner(bitmap);
        }else {
            musicBitmap = makeRoundCorner(BitmapFactory.decodeResource(getResources(), R.mipmap.play_page_default_cover));
        }

        invalidate();

    }

    public void setDuration(long time) {
        mValueAnimator.setDuration(time);
    }


    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        musicBitmap = makeRoundCorner(BitmapFactory.decodeResource(getResources(), R.mipmap.play_page_default_cover));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and is always a square of the
        // sleep_sleeping_music_play size.
        int size = getResources().getDimensionPixelOffset(R.dimen.sleep_sleeping_music_play);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        defaultWidth = getMeasuredWidth();
        defaultHeight = getMeasuredHeight();

        int width = musicBitmap.getWidth();
        int height = musicBitmap.getHeight();
        // Scales the rounded bitmap to a sleep_sleeping_music_img square. For example, a 400 px
        // source and a 160 px target give 0.4 on each axis; the 160 px result is drawn at half the
        // view size minus 80 on each axis, so it is centred. A new scaled bitmap is created on
        // every draw.
        int newWidth = getResources().getDimensionPixelOffset(R.dimen.sleep_sleeping_music_img);
        int newHeight = getResources().getDimensionPixelOffset(R.dimen.sleep_sleeping_music_img);
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        //缩放图片动作
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(musicBitmap, 0, 0, width, height, matrix, true);

        canvas.drawBitmap(scaledBitmap, defaultWidth / 2 - newWidth / 2, defaultHeight / 2 - newHeight / 2, mPaint);
        // 绘制圆环
        mPaint.setStyle(Paint.Style.STROKE);//空心
        mPaint.setColor(0x99000000);
        mPaint.setStrokeWidth(2);
        // Ring radius is half the width minus 6, and integer division happens first. A 200 px view
        // gives 94; the 2 px stroke then spans 93 to 95.
        float bottom = defaultWidth / 2 - 6;
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, bottom, mPaint);

        mPaint.setColor(0xFF209CFF);
        mPaint.setStrokeWidth(4);
        float angle = mValue;

        // Insets the arc's oval by (size minus diameter) / 2, rounded, so the arc lies on the same
        // circle as the ring. For a 200 px view: (200 - 188) / 2 = 6, so the oval runs from 6 to
        // 194.
        float left = getMeasuredWidth();
        float textWidth = (left - bottom * 2) / 2;
        int x= Math.round(textWidth);
        float top = getMeasuredHeight();
        float textHeight = (top - bottom * 2) / 2;
        int y = Math.round(textHeight);
        RectF localRectf = new RectF(x, y, getMeasuredWidth() - x,
                getMeasuredHeight() - y);

        // Start angle 0 is the three o'clock position, and a positive sweep runs clockwise from
        // there.
        canvas.drawArc(localRectf, 0, angle,
                false, mPaint);//圆边
    }


    /**
     * Returns a new ARGB_8888 bitmap whose side is the source's shorter side, taken from the
     * top-left corner. The corner radius is half that side, so the rounded rect is a full circle.
     * For example, 300x200 gives a 200x200 circle of radius 100.
     */
    private Bitmap makeRoundCorner(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // crop to a square of the shorter side, taken from the top-left corner
        if (width > height) {
            width = height;
        }
        float roundPx = width / 2;
        int left = 0, top = 0, right = width, bottom = width;

        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect(left, top, right, bottom);
        // Destination equals source, so the pixels are copied 1:1; this only crops and does not
        // scale.
        final Rect dst = src;
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);


        // Clears to transparent so everything outside the circle stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps image pixels only where the grey circle was just painted, using its
        // coverage. The grey colour itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, src, dst, paint);

        return output;
    }
}
