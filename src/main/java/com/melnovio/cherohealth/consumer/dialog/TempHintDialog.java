/*
 * Displays a hint dialog with an image carousel, a message and a confirm button. After findViews
 * binds the views, callers pick one of two carousel setups. setImages gives a plain swipe with the
 * dot row hidden. setBannerImages shows two dots and swaps the message and the highlighted dot as
 * the page changes. setViewVisible replaces the carousel with a single image, and the getters let
 * callers restyle the message and button directly.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TempHintDialog extends BaseDialog implements OnBannerListener {
    Banner bannerView;
    LinearLayout ll_indicator;
    LinearLayout ll_banner;
    TextView tv_content;
    TextView tv_confirm;
    ImageView iv_connect;
    ImageView iv1;
    ImageView iv2;
    private List<Integer> viewList;
    private Context context;

    /**
     * Exposes the bound view so callers can change more than setText does; it is null until
     * findViews runs.
     */
    public TextView getTv_content() {
        return tv_content;
    }

    public TextView getTv_confirm() {
        return tv_confirm;
    }


    public TempHintDialog(Context context) {
        super(context, R.style.dim_dialog);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.temp_hint_dialog;
    }

    @Override
    protected void setWindowParam() {
    }


    @Override
    protected void findViews() {
        bannerView = findViewById(R.id.tv_banner);
        tv_content = findViewById(R.id.tv_content);
        tv_confirm = findViewById(R.id.tv_confirm);
        ll_indicator = findViewById(R.id.ll_indicator);
        ll_banner = findViewById(R.id.ll_banner);
        iv_connect = findViewById(R.id.iv_connect);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
    }

    public void setText(String text) {
        tv_content.setText(text);
    }

    /**
     * Replaces any earlier click listener on the confirm text; nothing here dismisses the dialog,
     * so the listener must do that if needed.
     */
    public void setOnConfirm(View.OnClickListener listener) {
        tv_confirm.setOnClickListener(listener);
    }


    /**
     * Each pass appends one id and restarts the banner with the list so far, so after the loop the
     * banner holds every id in order. An empty array leaves the banner as it was, with the dot row
     * hidden. Auto-play is off, so pages change only by swiping.
     */
    public void setImages(int[] ids) {
        viewList = new ArrayList<>();
        ll_indicator.setVisibility(View.GONE);
        for (int i = 0; i < ids.length; i++) {
            viewList.add(ids[i]);

            bannerView.setImageLoader(new MyLoader());
            //设置图片集合
            bannerView.setImages(viewList);
            //设置自动轮播
            bannerView.isAutoPlay(false);
            bannerView.setIndicatorGravity(0)
                    .start();
        }

    }

    /**
     * Builds the list the same way as setImages, but keeps the dot row visible and adds a page
     * listener that keeps the message and the two dots in step with the current page.
     */
    public void setBannerImages(int[] ids) {
        viewList = new ArrayList<>();
        ll_indicator.setVisibility(View.VISIBLE);
        for (int i = 0; i < ids.length; i++) {
            viewList.add(ids[i]);
            bannerView.setImageLoader(new MyLoader());
            //设置图片集合
            bannerView.setImages(viewList);
            //设置自动轮播
            bannerView.isAutoPlay(false);
            bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only position 1 gets this text at size 14 with iv1 green. Every other
                    // position, including 0, falls to the else branch with size 12 and iv2 green.
                    // The two dots therefore follow a two-page carousel.
                    if (position == 1) {
                        tv_content.setText("撕开胶贴2,3号膜，贴到腋下");
                        tv_content.setTextSize(14);
                        iv1.setBackground(mContext.getResources().getDrawable(R.drawable.circle_green));
                        iv2.setBackground(mContext.getResources().getDrawable(R.drawable.circle_no_select));
                    } else {
                        tv_content.setTextSize(12);
                        tv_content.setText("请保持夹紧开始预热，此过程大致需要5-7分钟");
                        iv1.setBackground(mContext.getResources().getDrawable(R.drawable.circle_no_select));
                        iv2.setBackground(mContext.getResources().getDrawable(R.drawable.circle_green));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            bannerView.setBannerStyle(0);
            bannerView.start();
        }
    }

    /**
     * Hides the whole carousel block and shows iv_connect in its place; nothing in this class
     * reverses it.
     */
    public void setViewVisible() {
        ll_banner.setVisibility(View.GONE);
        iv_connect.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnBannerClick(int i) {

    }

    /**
     * path arrives as one of the Integer resource ids from viewList, which Glide loads directly.
     * Using the application context ties the request to the app rather than to the dialog.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
}
