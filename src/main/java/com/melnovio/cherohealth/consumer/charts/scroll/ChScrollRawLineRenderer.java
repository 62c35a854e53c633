/*
 * Draws ECG trace segments into an offscreen bitmap and hands that bitmap to a host canvas.
 * initSize must run first: it fixes the pixel size, the width of each sample and the value range,
 * and it creates the bitmap and canvas that every later drawing step writes into. Each addData
 * call wipes the bitmap and redraws everything from the given lists: the voltage line of each raw
 * part, colored by the QRS list, then text labels at each QRS position, then a time tag and a
 * badge image at each record position. onDraw only copies the finished bitmap, so a change such as
 * a new gain shows up only after the next addData.
 */
package com.melnovio.cherohealth.consumer.charts.scroll;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Pair;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.history.ChEcgQrsUiPart;
import com.melnovio.cherohealth.consumer.history.ChEcgRawUiPart;
import com.melnovio.cherohealth.consumer.history.ChEcgRecordPart;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

public class ChScrollRawLineRenderer {

    private Context mContext;
    public static final int COLOR_LINE = 0xFF000000;

    /**
     * 画板
     */
    Canvas mCacheCanvas;
    /**
     * Offscreen ARGB bitmap created by initSize; it holds the last full redraw and is what onDraw
     * copies, so it stays null until initSize runs.
     */
    Bitmap mBitmap;

    Path mPath;

    private float mWidth;
    private float mHeight;


    /**
     * Sample index read by getFreePos and clearRight; within this class only clear assigns it,
     * setting it back to 0.
     */
    private int mPos;
    private int mCount;

    private float mPadding; //增加两 padding 保证数据可以完全显示
    /**
     * Horizontal pixels per sample, set by initSize; getX multiplies a sample index by it.
     */
    private float mItemSize;


    /**
     * Last point appended to mPath; each quadTo uses it as its control point, which makes every
     * added segment a straight line from this point.
     */
    private float mPreX;
    private float mPreY;

    /**
     * 电压线画笔
     */
    private Paint mLinePaint;
    private Paint mLinegrayPaint; //颜色稍浅

    private Paint mTextPaint;
    private int sqGridCount;
    /**
     * Millivolt value that maps to the top edge; getY puts 0 mV at half height and minus this
     * value at the bottom.
     */
    private float mMaxValue;
    /**
     * Stays 0 until refreshGain is called, and with 0 every sample converts to 0 mV and lands on
     * the middle line.
     */
    private float mGain;

    private float mBlankSize; //清除区域
    /**
     * Full-height strip wiped by clearRight; initSize fixes its top and bottom, and clearRight
     * sets its left and right on each call.
     */
    private Rect mClearRect = new Rect();
    private Paint mClearPaint;
    /**
     * CLEAR erases pixels to transparent and SRC is the mode restored afterwards, so mClearPaint
     * is in CLEAR mode only for the length of one wipe.
     */
    private PorterDuffXfermode mClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private PorterDuffXfermode mSrc = new PorterDuffXfermode(PorterDuff.Mode.SRC);


    /**
     * Width of the clearRight strip before init scales it by screen density.
     */
    public static final int BLANK_SIZE = 20;

    /**
     * The three lists are kept by reference from the last addData call; drawPart applies the same
     * QRS list to every raw part.
     */
    private List<ChEcgRawUiPart> mPartList;
    private List<ChEcgQrsUiPart> mQrsList; //对应 mPartList 的 QRS_List， 决定各段的颜色
    private List<ChEcgRecordPart> mRecordList;

    /**
     * Badge image drawn under each record tag, rasterized once in init.
     */
    private Bitmap patBitmap;
    public ChScrollRawLineRenderer(Context context) {
        super();
        mContext = context;
        init();
    }

    /**
     * Sets up the paints and the badge bitmap from resources, so it needs mContext, which the
     * constructor stores before calling it.
     */
    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2);

        mLinegrayPaint = new Paint();
        mLinegrayPaint.setColor(mContext.getResources().getColor(R.color.divider_color));
        mLinegrayPaint.setAntiAlias(true);
        mLinegrayPaint.setDither(true);
        mLinegrayPaint.setStyle(Paint.Style.STROKE);
        mLinegrayPaint.setStrokeWidth(2);

        mTextPaint = new Paint();
        mTextPaint.setColor(0xFF000000);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        //设置字体大小，根据屏幕密度换算
        float textSize = CrUI.getDensityDimen(9);
        mTextPaint.setTextSize(textSize);


        mClearPaint = new Paint();
        mBlankSize = CrUI.getDensityDimen(BLANK_SIZE);

        // From API 21 the drawable is rendered into an ARGB bitmap at its intrinsic size, which
        // also covers non-bitmap drawables such as vectors; the older path uses BitmapFactory,
        // which decodes bitmap resources only.
        if (Build.VERSION.SDK_INT>=21) {
            Drawable drawable = mContext.getDrawable(R.drawable.vertical_label);
            patBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(patBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }else {
            patBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.vertical_label);
        }
    }
    /**
     * Must run before addData, clearRight or onDraw, because it creates mBitmap, mCacheCanvas and
     * mPath; calling it again replaces the bitmap and drops anything drawn before. pointsCount
     * must be positive.
     */
    public void initSize(int width, int height, int sqGridCount, int pointsCount, float maxValue, float padding) {
        mWidth = width;
        mHeight = height;
        mCount = pointsCount;
        mPadding = padding;
        // Example: width 1000, padding 20 and 480 points give (1000 - 40) / 480 = 2 px, so sample
        // 0 sits at x 20 and sample 480 at x 980.
        mItemSize = (width - padding * 2) / pointsCount;//每个点占用的宽度
        mMaxValue = maxValue;
        mBitmap = Bitmap.createBitmap((int) mWidth, (int) mHeight, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mBitmap);

        mPath = new Path();

        // Only the vertical extent of the clear strip is fixed here; it always spans the full
        // bitmap height.
        mClearRect.top = 0;
        mClearRect.bottom = (int) mHeight;
    }


    /**
     * Only stored; the trace changes the next time addData redraws.
     */
    public void refreshGain(float gain){
        mGain = gain;
    }

    /**
     * Samples left before mCount is reached, e.g. 480 - 100 = 380.
     */
    public int getFreePos() {
        return mCount - mPos;
    }

    /**
     * Replaces the three lists and repaints the whole bitmap from them. clearAll comes first so
     * that no earlier trace survives, then the line, then the QRS labels and record tags, so text
     * is painted over the trace. The QRS and record lists are iterated without null checks, so
     * both must be non-null (they may be empty).
     */
    public void addData(List<ChEcgRawUiPart> ecgPartList, List<ChEcgQrsUiPart> qrsUiPartList, List<ChEcgRecordPart> recordPartList) {
        //  清除画布之后重新绘制全部数据
        mPartList = ecgPartList;
        mQrsList = qrsUiPartList;
        mRecordList = recordPartList;

        clearAll();
        drawPath();
        drawQrs();
        drawRecord();
    }

    /**
     * Does nothing when there are no parts or before initSize has set a width; otherwise each part
     * restarts the path, so separate parts are never joined.
     */
    private void drawPath() {
        if(null != mPartList && mPartList.size() > 0 && mWidth > 0) {
            int partsCount = mPartList.size();
            //画新的path
            mPath.reset();
            mPreX = getX(0);
            mPreY = getY(0);
            mPath.moveTo(mPreX, mPreY);

            for(int i = 0;i < partsCount; i++){
                drawPart(mPartList.get(i));
            }
        }
    }
    /**
     * Draws one part as polylines through its (sample index, raw value) pairs. The stroke is split
     * whenever the index jumps by more than 2 (for example 10 to 13), so gaps in the data stay
     * visible. With two or more QRS entries the part is cut at the QRS positions, used as indexes
     * into raws, and each piece gets its own color. Because preRaw carries over between pieces,
     * each piece starts at the last point of the one before, and the trace stays continuous across
     * color changes.
     */
    private void drawPart(ChEcgRawUiPart part){
        if(null != part.raws && part.raws.size() > 0) {
            int partSize = part.raws.size();
            //画新的path
            mPath.reset();
            Pair<Integer, Integer> preRaw = part.raws.get(0);
            mPreX = getX(preRaw.first);
            mPreY = getY(preRaw.second);
            mPath.moveTo(mPreX, mPreY);

            //根据QRS波的数量分段设置颜色并绘制
            if (mQrsList.size() >= 2) {

                // Two QRS entries: the part is split only when the first QRS lies after index 0 or
                // the second lies inside the data; otherwise the whole part takes the first QRS
                // color.
                if(mQrsList.size() == 2){
                    if(mQrsList.get(0).pos > 0 || mQrsList.get(1).pos < partSize){
                        // Piece 0 runs from the second raw up to the second QRS position; piece 1
                        // runs from that position to the end of the part.
                        for(int j = 0;j < mQrsList.size(); j++) {
                            // Each piece starts a fresh path at preRaw, which is the first raw for
                            // piece 0 and, for piece 1, the last point that piece 0 reached.
                            mPath.reset();
                            mPreX = getX(preRaw.first);
                            mPreY = getY(preRaw.second);
                            mPath.moveTo(mPreX, mPreY);


                            //设置起始ECG的颜色
                            if (mQrsList.get(j).getBeatType() > 196) {
                                // Beat types above 196 draw in the divider color and all others in
                                // black; the color stays on mLinePaint after the piece is drawn.
                                mLinePaint.setColor(mContext.getResources().getColor(R.color.divider_color));
                            } else {
                                mLinePaint.setColor(COLOR_LINE);
                            }

                            //设置起点，颜色；画点，连接
                            if (j == 0) { //起始点之前
                                // Bounded by both the next QRS position and the data size, so a
                                // QRS position past the data cannot index beyond raws.
                                for (int i = 1; i < mQrsList.get(j + 1).pos && i < part.raws.size(); i++) {
                                    Pair<Integer, Integer> raw = part.raws.get(i);

                                    // A jump of more than 2 indexes ends the current stroke: it is
                                    // drawn, and a new stroke starts at this raw without
                                    // connecting back.
                                    if (raw.first > preRaw.first + 2) {
                                        mCacheCanvas.drawPath(mPath, mLinePaint);
                                        mPath.reset();
                                        mPreX = getX(raw.first);
                                        mPreY = getY(raw.second);
                                        mPath.moveTo(mPreX, mPreY);
                                        preRaw = raw;
                                        continue;
                                    }


                                    float currentX = getX(raw.first);
                                    float currentY = getY(raw.second);
                                    // The control point equals the previous point, so this adds a
                                    // straight segment.
                                    mPath.quadTo(mPreX, mPreY, currentX, currentY);
                                    mPreX = currentX;
                                    mPreY = currentY;

                                    preRaw = raw;
                                }
                                // Flushes whatever stroke remains after the loop; each drawPath
                                // uses the color mLinePaint holds at that moment.
                                mCacheCanvas.drawPath(mPath, mLinePaint);
                            } else {

                                //确定qrs起点
                                int qrsPos = mQrsList.get(j).pos;
                                //画当前QRS波至数据末尾
                                for (int i = qrsPos; i < partSize; i++) {
                                    // The loop starts at the QRS position as given, so a usable
                                    // position is 0 or more; a position at or past partSize draws
                                    // nothing.
                                    Pair<Integer, Integer> raw = part.raws.get(i);
                                    //前后点坐标差大于2时断开重新起笔
                                    if (raw.first > preRaw.first + 2) {
                                        mCacheCanvas.drawPath(mPath, mLinePaint);
                                        mPath.reset();
                                        mPreX = getX(raw.first);
                                        mPreY = getY(raw.second);
                                        mPath.moveTo(mPreX, mPreY);
                                        preRaw = raw;
                                        continue;
                                    }

                                    //非起始点画曲线
                                    float currentX = getX(raw.first);
                                    float currentY = getY(raw.second);
                                    mPath.quadTo(mPreX, mPreY, currentX, currentY);
                                    mPreX = currentX;
                                    mPreY = currentY;
                                    preRaw = raw;
                                }
                                mCacheCanvas.drawPath(mPath, mLinePaint);
                            }
                        }
                    }
                    else{
                        //设置起始ECG的颜色
                        if(mQrsList.get(0).getBeatType() > 196){
                            mLinePaint.setColor(mContext.getResources().getColor(R.color.divider_color));
                        }
                        else{
                            mLinePaint.setColor(COLOR_LINE);
                        }

                        // Draws the whole part in the color taken from the first QRS, starting
                        // after the first raw, where the path already begins.
                        for (int i = 1;i < partSize; i++){
                            Pair<Integer, Integer> raw = part.raws.get(i);

                            if (raw.first > preRaw.first + 2) {
                                mCacheCanvas.drawPath(mPath, mLinePaint);
                                mPath.reset();
                                mPreX = getX(raw.first);
                                mPreY = getY(raw.second);
                                mPath.moveTo(mPreX, mPreY);
                                preRaw = raw;
                                continue;
                            }
                                //非起始点

                            float currentX = getX(raw.first);
                            float currentY = getY(raw.second);
                            //曲线接点
                            mPath.quadTo(mPreX, mPreY, currentX, currentY);
                            mPreX = currentX;
                            mPreY = currentY;
                            preRaw = raw;
                        }
                        mCacheCanvas.drawPath(mPath, mLinePaint);
                    }
                }
                else{ //qrs 数量大于两个
                    // Three or more QRS entries, e.g. positions 0, 120, 260 and 390 with 500 raws:
                    // piece 0 covers indexes 1 to 119, piece 1 covers 120 to 259, piece 2 covers
                    // 260 to 389 and the last piece covers 390 to 499.
                    for(int j = 0;j < mQrsList.size(); j++){
                        mPath.reset();
                        mPreX = getX(preRaw.first);
                        mPreY = getY(preRaw.second);
                        mPath.moveTo(mPreX, mPreY);


                        //设置起始ECG的颜色
                        if(mQrsList.get(j).getBeatType() > 196){
                            mLinePaint.setColor(mContext.getResources().getColor(R.color.divider_color));
                        }
                        else{
                            mLinePaint.setColor(COLOR_LINE);
                        }

                        //设置起点，颜色；画点，连接
                        if(j == 0){ //起始点之前
                            for (int i = 1; i < mQrsList.get(j + 1).pos && i < part.raws.size(); i++){
                                Pair<Integer, Integer> raw = part.raws.get(i);

                                if (raw.first > preRaw.first + 2) {
                                    mCacheCanvas.drawPath(mPath, mLinePaint);
                                    mPath.reset();
                                    mPreX = getX(raw.first);
                                    mPreY = getY(raw.second);
                                    mPath.moveTo(mPreX, mPreY);
                                    preRaw = raw;
                                    continue;
                                }


                                float currentX = getX(raw.first);
                                float currentY = getY(raw.second);
                                mPath.quadTo(mPreX, mPreY, currentX, currentY);
                                mPreX = currentX;
                                mPreY = currentY;

                                preRaw = raw;
                            }
                            mCacheCanvas.drawPath(mPath, mLinePaint);
                        }
                        else if(j == mQrsList.size() - 1){

                            //确定qrs起点
                            int qrsPos = mQrsList.get(j).pos;
                            //画当前QRS波至数据末尾
                            for(int i = qrsPos; i < partSize; i++){
                                // The last QRS is drawn from its position to the end of the part,
                                // as in the second piece of the two-QRS case.
                                Pair<Integer, Integer> raw = part.raws.get(i);
                                //前后点坐标差大于2时断开重新起笔
                                if (raw.first > preRaw.first + 2) {
                                    mCacheCanvas.drawPath(mPath, mLinePaint);
                                    mPath.reset();
                                    mPreX = getX(raw.first);
                                    mPreY = getY(raw.second);
                                    mPath.moveTo(mPreX, mPreY);
                                    preRaw = raw;
                                    continue;
                                }

                                //非起始点画曲线
                                float currentX = getX(raw.first);
                                float currentY = getY(raw.second);
                                mPath.quadTo(mPreX, mPreY, currentX, currentY);
                                mPreX = currentX;
                                mPreY = currentY;
                                preRaw = raw;
                            }
                            mCacheCanvas.drawPath(mPath, mLinePaint);
                        }
                        else{
                            //中间值
                            if(j == mQrsList.size() - 1){ //最后一个QRS波已在上一分支画完
                                break;
                            }
                            // Positions out of order, such as 300 followed by 250, end the loop
                            // over pieces, so the rest of this part stays undrawn.
                            if( mQrsList.get(j).pos > mQrsList.get(j+1).pos){//QRS位置顺序异常
                                break;
                            }
                            //确定qrs起点(当前位置起点的到下一个QRS的起点位置)
                            int qrsPos = mQrsList.get(j).pos;
                            for(int i = qrsPos; i < mQrsList.get(j+1).pos; i++){
                                //超出数据范围则停止
                                if(i >= part.raws.size()){
                                    // Stops at the end of the data even when the next QRS position
                                    // lies beyond it.
                                    break;
                                }
                                // A negative start index ends this piece without drawing anything.
                                if(i < 0){
                                    break;
                                }
                                Pair<Integer, Integer> raw = part.raws.get(i);
                                //前后点坐标差大于2时断开重新起笔
                                if (raw.first > preRaw.first + 2) {
                                    mCacheCanvas.drawPath(mPath, mLinePaint);
                                    mPath.reset();
                                    mPreX = getX(raw.first);
                                    mPreY = getY(raw.second);
                                    mPath.moveTo(mPreX, mPreY);
                                    preRaw = raw;
                                    continue;
                                }
                                //非起始点画曲线
                                float currentX = getX(raw.first);
                                float currentY = getY(raw.second);
                                mPath.quadTo(mPreX, mPreY, currentX, currentY);
                                mPreX = currentX;
                                mPreY = currentY;
                                preRaw = raw;
                            }
                            mCacheCanvas.drawPath(mPath, mLinePaint);
                        }
                    }
                }
            }
            else{ //为 0 或者 1 个时，该点直接画线
                // Zero or one QRS entry: the whole part is drawn in one color, taken from the
                // single QRS, or black when the list is empty.
                if(mQrsList.size() == 1){ //获取到1个QRS波，则按该QRS波的类型设置颜色
                    if(mQrsList.get(0).getBeatType() > 196){
                        mLinePaint.setColor(mContext.getResources().getColor(R.color.divider_color));
                    }
                    else{
                        mLinePaint.setColor(COLOR_LINE);
                    }
                }
                else{ //为 0 时， 颜色按照正常状态来处理
                    mLinePaint.setColor(COLOR_LINE);
                }

                for (int i = 1;i < partSize; i++){
                    Pair<Integer, Integer> raw = part.raws.get(i);

                    if (raw.first > preRaw.first + 2) {
                        mCacheCanvas.drawPath(mPath, mLinePaint);
                        mPath.reset();
                        mPreX = getX(raw.first);
                        mPreY = getY(raw.second);
                        mPath.moveTo(mPreX, mPreY);
                        preRaw = raw;
                        continue;
                    }
                    //非起始点

                    float currentX = getX(raw.first);
                    float currentY = getY(raw.second);
                    //曲线接点
                    mPath.quadTo(mPreX, mPreY, currentX, currentY);
                    mPreX = currentX;
                    mPreY = currentY;
                    preRaw = raw;
                }
                mCacheCanvas.drawPath(mPath, mLinePaint);
            }
        }
    }

    /**
     * 画QRS波相关数据
     */
    private void drawQrs(){
        // Writes three centered lines at the x of the sample after each QRS position (pos + 1):
        // disease type, heart rate and RR value, with baselines at one, two and three text sizes
        // from the top, e.g. 9, 18 and 27 px at a 9 px size.
        float textSize = mTextPaint.getTextSize();
        for (ChEcgQrsUiPart ecgQrsData : mQrsList) {
            String disease = ecgQrsData.getDiseaseType();
            float x = getX(ecgQrsData.pos + 1);
            mCacheCanvas.drawText(disease, x, textSize, mTextPaint);
            mCacheCanvas.drawText(ecgQrsData.heartRate+"", x, textSize + textSize, mTextPaint);
            mCacheCanvas.drawText(ecgQrsData.getRRValue()+"", x, textSize + textSize + textSize, mTextPaint);
        }
    }


    private void drawRecord(){


        // The badge size is read once and used to stack the tag text and the badge against the
        // bottom edge.
        int budgeHeight = patBitmap.getHeight();
        int budgeWidth = patBitmap.getWidth();
        for(ChEcgRecordPart record: mRecordList){
            //画下tag
            float x = getX(record.pos);
            // The time text is centered on the record x with its baseline 2 px above the badge;
            // the badge is centered on x and ends 2 px above the bottom. Example: height 400 and a
            // 10 x 16 badge give a baseline at 380 and a badge drawn from x - 5, y 382 down to
            // 398.
            mCacheCanvas.drawText(TimeUtil.stampToDate(record.time, "HH:mm:ss"), x, mHeight - budgeHeight - 4, mTextPaint);
            //画下角标
            mCacheCanvas.drawBitmap(patBitmap, x - budgeWidth / 2, mHeight - budgeHeight - 2, null);
        }
    }
    /**
     * 点之间的间隔
     */
    private double computerXdis(double count) {
        // Splits the width into four slots per count, e.g. width 800 and count 50 give 800 / 200 =
        // 4 px.
        return mWidth / (count * 4.0);
    }

    /**
     * 清除画板
     */
    public void clear() {
        // Resets the position to 0, empties the shared path and wipes the bitmap; the stored lists
        // are left as they are.
        mPos = 0;
        if (mPath != null) {
            mPath.reset();
        }
        clearAll();
    }

    /**
     * 清除画布右侧的数据
     */
    public void clearRight() {
        // Erases a full-height strip mBlankSize wide, starting at the x of mPos, e.g. mPos 100
        // with padding 20 and 2 px per sample starts at x 220. It draws on mCacheCanvas directly,
        // so initSize must have run.
        mClearRect.left = (int) getX(mPos);
        mClearRect.right = (int) (mClearRect.left + mBlankSize);
        mClearPaint.setXfermode(mClear);
        mCacheCanvas.drawRect(mClearRect, mClearPaint);
        mClearPaint.setXfermode(mSrc);
    }


    /**
     * Paints every pixel with CLEAR to make the whole bitmap transparent, then restores SRC; the
     * canvas check makes this a no-op before initSize has created the canvas.
     */
    private void clearAll() {
        if (mClearPaint != null) {
            mClearPaint.setXfermode(mClear);
        }
        if (mCacheCanvas != null) {
            mCacheCanvas.drawPaint(mClearPaint);
        }
        if (mClearPaint != null) {
            mClearPaint.setXfermode(mSrc);
        }
    }

    /**
     * Copies the cached bitmap at the origin without scaling; mBitmap is null until initSize runs.
     */
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    /**
     * 转换Y数据
     * @param y
     * @return
     */
    private float getY(float y) {
        // Converts the raw value to mV, then maps +mMaxValue to 0, 0 mV to half the height and
        // -mMaxValue to the full height. Example: height 400, max 2 mV and 1 mV give (2 - 1) / 2 *
        // 200 = 100. Values outside that range fall outside the bitmap.
        float percent = mHeight / 2;
        float mv = ad2mv(y);
        return  (mMaxValue - mv) / mMaxValue * percent;
    }

    /**
     * Converts a sample index to an x pixel, shifted right by the left padding; initSize shows a
     * worked example.
     */
    private float getX(int x) {
        return mPadding + x * mItemSize;
    }

    /**
     * Scales a raw reading to millivolts with one of two factors, picked by whether
     * ChMeasureController reports a high-end device, times mGain / 10. Example: 1000 on a high-end
     * device at gain 10 gives 1000 * 0.002288 * 1 = 2.288 mV.
     */
    private float ad2mv(float data) {
        float Vpp_mv;
        if (ChMeasureController.getInstance().isDeviceHighEnd()) {
            Vpp_mv = data * 0.002288f * (mGain / 10.0f);
        }
        else {
            Vpp_mv = data * 0.0020427f * (mGain / 10.0f);
        }
        return Vpp_mv;
    }
}
