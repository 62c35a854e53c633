/*
 * Lists device scan results on a search screen, keeping only the results that fit the search type
 * given at construction. Each row gets a title, a subtitle, a reflected device image and the
 * result's pid. onScanResult filters incoming results and removes duplicates by MAC through
 * mIndexMap, which holds the same objects as the base adapter's datas list. getView maps the same
 * search type again to choose each row's text and picture, and createReflectedImage builds the
 * mirrored image used for every row icon.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

import java.util.HashMap;

public class DeviceSearchResultAdapter extends MBaseAdapter<ChScanResult> {

    /**
     * Maps each accepted MAC to the same object held in datas. Every entry here therefore has a
     * listed row, and a later result for that MAC updates the row instead of adding a second one.
     */
    private HashMap<String, ChScanResult> mIndexMap;
    /**
     * Expected to be ECG, SLEEP, TEMP or OVULATION; any other value matches no case in
     * onScanResult or getView, so nothing is listed or drawn. A null value throws
     * NullPointerException in the String switch.
     */
    private String mSearchType;

    public DeviceSearchResultAdapter(Context context, String type) {
        super(context);
        mIndexMap = new HashMap<>();
        mSearchType = type;
    }

    public void onScanResult(ChScanResult scanResult) {
        // For a duplicate MAC only the rssi of the first stored object changes; its type, subType
        // and pid stay as first seen.
        ChScanResult existing = mIndexMap.get(scanResult.mac);
        if (existing != null) {
            existing.rssi = scanResult.rssi;
        } else {
            // Translates the search string to 0..3, the index the switch below filters on; getView
            // repeats the same mapping.
            int searchType = -1;
            switch (mSearchType) {
                case "ECG":
                    searchType = 0;
                    break;
                case "SLEEP":
                    searchType = 1;
                    break;
                case "TEMP":
                    searchType = 2;
                    break;
                case "OVULATION":
                    searchType = 3;
                    break;
            }

            // Each case accepts a result only when its type and subType match, e.g. SLEEP keeps
            // type 2 with subType 4 and drops type 2 with subType 0xfd. Rejected results are not
            // put in mIndexMap, so the same MAC is checked again on its next scan.
            switch (searchType) {
                case 0://ecg
                    if (scanResult.type == 2) {
                        datas.add(scanResult);
                        mIndexMap.put(scanResult.mac, scanResult);
                    }
                    break;
                case 1://sleep
                    if (scanResult.type == 2 && scanResult.subType == 4) {
                        datas.add(scanResult);
                        mIndexMap.put(scanResult.mac, scanResult);
                    }
                    break;
                case 2://temp
                    if (scanResult.type == 1) {
                        datas.add(scanResult);
                        mIndexMap.put(scanResult.mac, scanResult);
                    }
                    break;
                case 3://ovulation
                    if (scanResult.type == 1 && scanResult.subType != 0xfc) {
                        datas.add(scanResult);
                        mIndexMap.put(scanResult.mac, scanResult);
                    }
                    break;
            }
        }
        // Runs on every call, including rssi-only updates and rejected results, so the list
        // redraws at the rate results arrive.
        notifyDataSetChanged();
    }

    /**
     * Empties datas and mIndexMap together so the index never refers to rows that are gone; no
     * change notification is sent here.
     */
    @Override
    public void clear() {
        if (datas != null && datas.size() > 0) {
            datas.clear();
        }
        if (mIndexMap != null && mIndexMap.size() > 0) {
            mIndexMap.clear();
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when there is no view to recycle, and the holder is kept in
            // the tag so a recycled row skips the id lookups.
            convertView = getInflater().inflate(R.layout.item_search_result, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == 0) {
            holder.line1.setVisibility(View.VISIBLE);
        } else {
            holder.line1.setVisibility(View.GONE);
        }
        // Past the end of datas nothing is rebound, and a recycled row keeps the text and image it
        // last showed.
        if (position < datas.size()) {
            if (datas.size() > 0) {
                ChScanResult chScanResult = getItem(position);
                if (chScanResult != null) {
                    int searchType = -1;
                    switch (mSearchType) {
                        case "ECG":
                            searchType = 0;
                            break;
                        case "SLEEP":
                            searchType = 1;
                            break;
                        case "TEMP":
                            searchType = 2;
                            break;
                        case "OVULATION":
                            searchType = 3;
                            break;
                    }
                    switch (searchType) {
                        case 0://ecg
                            if (chScanResult.type == 2) {
                                // A type 2 result whose pid starts with "9" gets the sleep text
                                // and image whatever its subType; only other pids reach the
                                // subType checks below. A pid that CommonUtils.isEmpty reports as
                                // empty also goes to those checks.
                                if (!CommonUtils.isEmpty(chScanResult.pid) && chScanResult.pid.startsWith("9")) {
                                    holder.tvTitle.setText(context.getString(R.string.adapter_sleep));
                                    holder.tvSubTitle.setText(context.getString(R.string.adapter_sleep_monitor));
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_result_sleep);
                                    Bitmap bitmap = bitmapDrawable.getBitmap();
                                    Bitmap bitmap1 = createReflectedImage(bitmap);
                                    holder.ivDeviceType.setImageBitmap(bitmap1);
                                } else {
                                    // Example: pid "1203" with subType 0xfd gets the
                                    // adapter_ecg_xnhk strings and image, subType 4 gets the sleep
                                    // ones, and any other subType gets the plain ECG ones.
                                    if (chScanResult.subType == 0xfd) {
                                        holder.tvTitle.setText(context.getString(R.string.adapter_ecg_xnhk));
                                        holder.tvSubTitle.setText(context.getString(R.string.adapter_ecg_monitor));
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_result_ecg_xnhk);
                                        Bitmap bitmap = bitmapDrawable.getBitmap();
                                        Bitmap bitmap1 = createReflectedImage(bitmap);
                                        holder.ivDeviceType.setImageBitmap(bitmap1);
                                    } else if (chScanResult.subType == 4) {
                                        holder.tvTitle.setText(context.getString(R.string.adapter_sleep));
                                        holder.tvSubTitle.setText(context.getString(R.string.adapter_sleep_monitor));
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_result_sleep);
                                        Bitmap bitmap = bitmapDrawable.getBitmap();
                                        Bitmap bitmap1 = createReflectedImage(bitmap);
                                        holder.ivDeviceType.setImageBitmap(bitmap1);
                                    } else {//普通ecg
                                        holder.tvTitle.setText(context.getString(R.string.adapter_ecg));
                                        holder.tvSubTitle.setText(context.getString(R.string.adapter_ecg_monitor));
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_result_ecg);
                                        Bitmap bitmap = bitmapDrawable.getBitmap();
                                        Bitmap bitmap1 = createReflectedImage(bitmap);
                                        holder.ivDeviceType.setImageBitmap(bitmap1);
                                    }
                                }
                            }
                            break;
                        // Draws only type 2 results with subType 4, then falls through into the
                        // temperature case. There the type 1 check fails for these results, so
                        // only the pid is written afterwards.
                        case 1://sleep
                            if (chScanResult.type == 2 && chScanResult.subType == 4) {
                                holder.tvTitle.setText(context.getString(R.string.adapter_sleep));
                                holder.tvSubTitle.setText(context.getString(R.string.adapter_sleep_monitor));
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_result_sleep);
                                Bitmap bitmap = bitmapDrawable.getBitmap();
                                Bitmap bitmap1 = createReflectedImage(bitmap);
                                holder.ivDeviceType.setImageBitmap(bitmap1);
                            }
                            // 继续执行体温设备的显示逻辑
                        case 2://temp
                        // Shared by TEMP and OVULATION and reached from SLEEP. A type 1 result
                        // gets the goodbaby text and image when subType is 0xfc, and the plain
                        // temperature ones otherwise.
                        case 3://ovulation
                            if (chScanResult.type == 1) {
                                // 设置字体大小
                                Configuration config = MyApplication.getInstance().getResources().getConfiguration();// 获得设置对象
                                String lan = config.locale.getLanguage(); // 获得当前系统语言
                                // Only an English locale changes the title size, to 18 sp; no
                                // other size is set in this method.
                                if (lan.equals("en")) {
                                    holder.tvTitle.setTextSize(18); // 设置字体大小为18
                                }
                                if (chScanResult.subType == 0xfc) {
                                    holder.tvTitle.setText(context.getString(R.string.adapter_temp_goodbaby));
                                    holder.tvSubTitle.setText(context.getString(R.string.adapter_temp_goodbaby_monitor));
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_result_temp_goodbaby);
                                    Bitmap bitmap = bitmapDrawable.getBitmap();
                                    Bitmap bitmap1 = createReflectedImage(bitmap);
                                    holder.ivDeviceType.setImageBitmap(bitmap1);
                                } else {
                                    holder.tvTitle.setText(context.getString(R.string.adapter_temp));
                                    holder.tvSubTitle.setText(context.getString(R.string.adapter_temp_monitor));
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_result_temp);
                                    Bitmap bitmap = bitmapDrawable.getBitmap();
                                    Bitmap bitmap1 = createReflectedImage(bitmap);
                                    holder.ivDeviceType.setImageBitmap(bitmap1);
                                }
                            }
                            break;
                    }
                    // The pid is written for every search type; a null pid shows as the text
                    // "null".
                    holder.tvDeviceCode.setText("" + chScanResult.pid);
                }
            }
        }
        return convertView;
    }

    /**
     * Returns a new bitmap that stacks the image, a 4-pixel transparent gap and the mirrored
     * bottom half, which fades out downwards. Example: for a 100×80 image the bottom 40 rows are
     * flipped, the result is 100×120, and the reflection is drawn from y 84, so its last 4 rows
     * fall outside the bitmap. getView calls this on every bind, making fresh bitmaps each time.
     */
    public static Bitmap createReflectedImage(Bitmap originalImage) {
        //图片宽度
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        //获取倒影图片
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1); //对Y坐标进行反转
        // Copies from row height/2 to the bottom, flipped by the matrix. For a height of 81 this
        // takes the 40 rows 40 to 79. A height of 1 gives a zero-height region, which
        // Bitmap.createBitmap rejects.
        Bitmap rbitmap = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);

        //画出原图
        Bitmap resultImg = Bitmap.createBitmap(width, height + height / 2, Bitmap.Config.ARGB_8888); //创建最终要画出来的图片
        Canvas cv = new Canvas(resultImg);
        cv.drawBitmap(originalImage, 0, 0, null);
        cv.drawBitmap(rbitmap, 0, height + 4, null); // 4 在画图片时 让原图与倒影图片之间空4个px


        Paint paint = new Paint();
        //LinearGradient：渐变 创建渐变的效果
        // 渐变阴影范围从原图底部开始 到最终图片底部 +4
        LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0, resultImg.getHeight() + 4,
                0x70ffffff, 0x00ffffff, Shader.TileMode.MIRROR);
        // The gradient runs from the bottom of the original to 4 pixels past the result, with
        // alpha going from 0x70 to 0. Under DST_IN the rectangle keeps existing pixels in
        // proportion to that alpha, which fades the reflection and leaves the original above y
        // height untouched.
        paint.setShader(shader);
        //设置混合模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        //画出倒影的阴影效果
        cv.drawRect(0, height, width, resultImg.getHeight() + 4, paint);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resultImg);
        return resultImg;
    }

    /**
     * Row views are filled by the binding class when the constructor calls ButterKnife.bind; the
     * holder lives in the row's tag for reuse.
     */
    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_device_code)
        TextView tvDeviceCode;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.iv_device_type)
        ImageView ivDeviceType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
