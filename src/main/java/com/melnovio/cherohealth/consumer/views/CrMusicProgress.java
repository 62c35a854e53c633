/*
 * Draws a circular cover image with a progress ring around it: a translucent dark circle and an
 * opaque arc whose sweep follows a ValueAnimator running from 1 to 360 degrees. The cover starts
 * as a bundled default. It can be replaced from a Bitmap or downloaded from a URL on a background
 * thread, and makeRoundCorner crops each source to a circle before drawing. initAnimator must be
 * called before start, pause, resume, stop or setDuration, because the constructor does not create
 * the animator. The Handler passed in is used to redraw after a download.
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
import android.os.Handler;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.cheroutils.CrRunnable;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CrMusicProgress extends AppCompatImageView {
    private Context mContext;
    private Paint mPaint;
    private int defaultWidth = 0;
    private int defaultHeight = 0;
    private int mValue = 0;
    private Drawable mDrawable;
    private Bitmap musicBitmap;
    private ValueAnimator mValueAnimator;
    /**
     * invalidate must run on the UI thread, so this handler needs the main looper.
     */
    private Handler handler;

    public CrMusicProgress(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        init();
    }

    public void start(){
        mValueAnimator.start();
    }

    public void resume(){
        // Pausing and resuming an Animator exist only from API 19, so on older versions these
        // calls do nothing.
        if(Build.VERSION.SDK_INT >= 19){
            mValueAnimator.resume();
        }
    }

    public void pause(){
        if(Build.VERSION.SDK_INT >= 19){
            mValueAnimator.pause();
        }
    }

    public void stop(){
        mValueAnimator.end();
    }

    public void initAnimator(){
        // Each update stores the sweep in degrees and redraws, so a full run draws a complete
        // circle; setDuration sets how long the run takes.
        mValueAnimator = ValueAnimator.ofInt(1, 360);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mValue = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setMusicImg(Bitmap musicImg){
        musicBitmap = makeRoundCorner(musicImg);
        invalidate();
    }

    public void setMusicImg(String url){
        new Thread(new CrRunnable(){
           @Override
           public void runSafely() {
               try {
                   OkHttpClient client = new OkHttpClient();
                   Request request = new Request.Builder().url(url).build();
                   Response response = client.newCall(request).execute();
                   Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                   response.close();
                   // decodeStream returns null for data it cannot decode, and in that case the
                   // vacancy placeholder is used.
                   if(bitmap == null){
                       bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.music_img_vacancy);
                   }
                   musicBitmap = makeRoundCorner(bitmap);
               } catch (IOException e) {
                   e.printStackTrace();
               }

               handler.post(new CrRunnable(){
                    @Override
                    public void runSafely() {
                        invalidate();
                    }
               });
            }
        }).start();
    }

    public void setDuration(long duration){
        mValueAnimator.setDuration(duration);
    }
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        musicBitmap = makeRoundCorner(BitmapFactory.decodeResource(getResources(), R.mipmap.play_page_default_cover));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always a fixed square taken from the dimension resource, whatever measure specs the
        // parent passes.
        int diameter = getResources().getDimensionPixelOffset(R.dimen.sleep_media_music_play);
        setMeasuredDimension(diameter, diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        defaultWidth = getMeasuredWidth();
        defaultHeight = getMeasuredHeight();

        if(musicBitmap == null){
            musicBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.play_page_default_cover);
            musicBitmap = makeRoundCorner(musicBitmap);
        }

        int srcBitmapWidth = musicBitmap.getWidth();
        int srcBitmapHeight = musicBitmap.getHeight();
        // The cover is scaled to a backDiameter square and centred, which leaves room for the ring
        // around it.
        int backDiameter = getResources().getDimensionPixelOffset(R.dimen.sleep_media_music_img);

        int scaleW = backDiameter;
        int scaleH = backDiameter;
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) scaleW / srcBitmapWidth);
        float scaleHeight = ((float) scaleH / srcBitmapHeight);
        matrix.postScale(scaleWidth, scaleHeight);
        // A new scaled bitmap is created on every draw.
        Bitmap bitmap = Bitmap.createBitmap(musicBitmap, 0, 0, srcBitmapWidth, srcBitmapHeight, matrix, true);
        int x = defaultWidth / 2 - scaleW / 2;
        int y = defaultHeight / 2 - scaleH / 2;
        canvas.drawBitmap(bitmap, x, y, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0x99000000);
        float strokeWidth = CrUI.getDesity(4f);
        mPaint.setStrokeWidth(strokeWidth);
        // The ring is inset 6 pixels from the edge of the view.
        float radius = (float) (defaultWidth / 2 - 6);
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, mPaint);
        mPaint.setColor(0xff209cff);
        mPaint.setStrokeWidth(CrUI.getDesity(7f));
        // Angle 0 is the 3 o'clock position, and the arc grows clockwise by mValue degrees.
        float startAngle = 0;
        float sweepAngle = mValue;
        float v = ((getMeasuredWidth() - radius * 2f) / 2f);
        int left =Math.round(v);
        // The arc's bounds match the ring's circle: for a 200-pixel view the radius is 94, so left
        // and top are round(12/2)=6 and right and bottom are 194.
        int top = Math.round((getMeasuredHeight() - radius * 2f) / 2f);
        int path = getMeasuredWidth() - left;
        int right = path;
        int path1 = getMeasuredHeight() - top;
        int bottom = path1;
        RectF rect = new RectF(left,top,right,bottom);
        canvas.drawArc(rect,startAngle,sweepAngle, false, mPaint);

    }

    private Bitmap makeRoundCorner(Bitmap bitmap) {
        if(bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The square's side is the shorter edge: a 300x200 bitmap gives a 200x200 square taken
        // from its top-left corner.
        if (width > height) {
            width = height;
        }
        // A corner radius of half the side turns the rounded rectangle into a circle; integer
        // division drops the half pixel for odd sides.
        float roundPx = width / 2;
        // 从左上角取边长为较短边的正方形
        int left = 0, top = 0, right = width, bottom = width;
        //生成上述大小的图片
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);


        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(left, top, right, bottom);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        //画出代表圆角的矩形
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, so the corners outside
        // it stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        //返回已经绘画好的roundCornerBitmap
        return output;
    }

}
