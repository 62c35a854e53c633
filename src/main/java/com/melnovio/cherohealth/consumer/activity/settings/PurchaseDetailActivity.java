/*
 * Shows one purchasable service package passed in through the launching Intent and lets the user
 * pick a quantity before ordering. init reads the package bean and registers with EventBus.
 * initView pushes the top bar below the status bar. initData fills the header, the content area
 * and both price rows from the bean. Quantity clicks recompute the total from the count held in
 * the quantity text view, and the buy button hands the bean and quantity to the order screen. The
 * activity stays subscribed until onDestroy and closes itself when a "CREATE_ORDER" string event
 * arrives.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.order.OrderSubmitActivity;
import com.melnovio.cherohealth.consumer.adapter.PurchaseMoreAdapter;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseDetailActivity extends BaseActivity {

    /**
     * Package shown on this screen, read from the "purchase_item" extra in init. It stays null
     * when the extra is missing or the read throws; then initData leaves the views unfilled and
     * the buy button does nothing.
     */
    private PurchasePackgeDetailBean data;
    @BindView(R.id.purchase_service_detail_low_add_pur_right_number)
    ImageView mAddRightNumber;
    @BindView(R.id.purchase_service_detail_back)
    RelativeLayout mBack;
    @BindView(R.id.purchase_service_detail_content_text_linlay)
    LinearLayout mContentMoreLinlay;
    @BindView(R.id.purchase_service_detail_content_recycle_view)
    RecyclerView mContentRecycleView;
    @BindView(R.id.purchase_service_detail_content_text_more_linlay)
    LinearLayout mContentSingleLinlay;
    @BindView(R.id.purchase_service_detail_item_content_sub_title)
    TextView mContentSubTitle;
    @BindView(R.id.purchase_service_detail_content_servers_details_days)
    TextView mDescription;
    @BindView(R.id.purchase_service_detail_content_hospital_information)
    TextView mHospitalInformation;
    @BindView(R.id.purchase_service_detail_item_left_head)
    ImageView mLeftHead;
    @BindView(R.id.purchase_service_detail_low_buy_button_back)
    TextView mNowBuyButton;
    @BindView(R.id.purchase_service_detail_item_right_bottom_price_number_del)
    TextView mOrignalPriceDel;
    @BindView(R.id.purchase_service_detail_low_del_pur_left_number)
    ImageView mPlusLeftNumber;
    @BindView(R.id.purchase_service_detail_item_right_bottom_price_number)
    TextView mRealPrice;
    @BindView(R.id.purchase_service_detail_item_right_bottom_price_number_zor)
    TextView mRealPriceZor;
    @BindView(R.id.purchase_service_detail_content_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.purchase_service_detail_content_servers_times)
    TextView mServersTimes;
    @BindView(R.id.purchase_service_detail_item_right_servers_type)
    TextView mServersType;
    @BindView(R.id.purchase_service_detail_item_right_sub_title)
    TextView mSubTitle;
    @BindView(R.id.purchase_service_detail_item_right_title)
    TextView mTitle;
    @BindView(R.id.purchase_service_detail_low_middle_number)
    TextView mTimes;
    @BindView(R.id.purchase_service_detail_low_bottom_price_number)
    TextView mTotalPriceNumber;
    @BindView(R.id.purchase_service_detail_low_bottom_price_number_zor)
    TextView mTotalPriceNumberZor;
    @BindView(R.id.purchase_service_detail_top_tab)
    RelativeLayout purchase_service_detail_top_tab;
    /**
     * Quantity last read from mTimes. Each button click re-parses the text view first, so the
     * view's text, not this field, carries the count from one click to the next.
     */
    private int number=0;
    @Override
    protected void init() {
        // Registration and reading the extra share one try block, so an exception while
        // registering also leaves data unread and null.
        try {
            EventBus.getDefault().register(this);
            data = (PurchasePackgeDetailBean) getIntent().getSerializableExtra("purchase_item");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Returns before touching any view when no package was received, so it relies on init
        // having read the extra before this runs.
        if (data == null) {
            return;
        }
        Glide.with(this).load(data.getMealIcon()).placeholder(R.mipmap.pur_no_data_head).into(this.mLeftHead);
        this.mTitle.setText(data.getMealName());
        // Only a package whose meal type and package type are both 0 gets the single-service
        // layout with the doctor-level label. Any other combination takes the multi-entry layout
        // with a summary subtitle and the item list.
        if (data.getMealType() == 0 && data.getPackageType() == 0) {
            this.mServersType.setVisibility(View.VISIBLE);
            this.mSubTitle.setVisibility(View.GONE);
            // The rows below are filled from the first detail entry only when it exists; the price
            // rows are filled either way.
            if (!(data==null||data.getDetail()==null||data.getDetail().size()<1||data.getDetail().get(0)==null)){
            // A doctor position of 1 gets the ordinary-service string; every other value falls to
            // the experts string.
            if (data.getDetail().get(0).getDoctorPosition()==1){
                this.mServersType.setText(getString(R.string.mine_service_ordinary));
            }else{
                this.mServersType.setText(getString(R.string.mine_service_experts));
            }
            this.mContentMoreLinlay.setVisibility(View.GONE);
            this.mContentSingleLinlay.setVisibility(View.VISIBLE);
            this.mHospitalInformation.setText(String.format(getString(R.string.mine_service_provide), new Object[]{data.getDetail().get(0).getOrgName()}));
            this.mServersTimes.setText(String.format(getString(R.string.mine_service_detail_number), new Object[]{"" + data.getDetail().get(0).getDiagnosisTimes()}));
            }
            if (TextUtils.isEmpty(data.getMealDescription())) {
                this.mDescription.setText("");
            } else {
                this.mDescription.setText(data.getMealDescription());
            }
        } else {
            this.mSubTitle.setVisibility(View.VISIBLE);
            this.mServersType.setVisibility(View.GONE);
            int len = data.getDetail().size();
            String totalTimes;
            int experts = 0;
            int ordinary = 0;
            // Each entry adds its times to the count for its position, so entries that share a
            // position are summed. For example, entries (position 1, 3 times) and (position
            // 2, 5 times) give ordinary 3 and experts 5.
            for (int i = 0; i < len; i++) {
                if (data.getDetail().get(i).getDoctorPosition()==1){
                    ordinary+=data.getDetail().get(i).getDiagnosisTimes();
                }else{
                    experts+=data.getDetail().get(i).getDiagnosisTimes();
                }
            }
            // Picks the summary wording from the two sums. Experts 5 and ordinary 0 give the
            // experts-only text, and experts 0 and ordinary 3 give the ordinary-only text.
            // Anything else, including both 0 when the detail list is empty, gives the combined
            // text with both numbers.
            if (experts > 0 && ordinary == 0) {
                totalTimes = String.format(getString(R.string.mine_service_detail_times_experts), "" + experts);
            } else if (experts == 0 && ordinary > 0) {
                totalTimes = String.format(getString(R.string.mine_service_detail_times_ordinary), "" + ordinary);

            } else {
                totalTimes = String.format(getString(R.string.mine_service_detail_times_total), "" + experts, "" + ordinary);
            }
            // The same summary text is shown both in the header subtitle and in the content
            // heading.
            this.mSubTitle.setText(totalTimes);
            this.mContentSubTitle.setText(totalTimes);
            this.mContentMoreLinlay.setVisibility(View.VISIBLE);
            this.mContentSingleLinlay.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.getMealDescription())) {
                this.mDescription.setText("");
            } else {
                this.mDescription.setText(data.getMealDescription());
            }
            // The adapter gets the whole detail list, so each entry is listed on its own as well
            // as being summed above.
            PurchaseMoreAdapter serversDetailAdapter = new PurchaseMoreAdapter(data.getDetail());
            this.mContentRecycleView.setHasFixedSize(true);
            this.mContentRecycleView.setLayoutManager(new LinearLayoutManager(this));
            this.mContentRecycleView.setItemAnimator(new DefaultItemAnimator());
            this.mContentRecycleView.setAdapter(serversDetailAdapter);
            this.mScrollView.smoothScrollTo(0, 48);
            this.mScrollView.setFocusable(true);
        }

        // A total money of 0 is treated as having no discounted price: the original cost is shown
        // as the price and the struck-through original is hidden. Otherwise total money is the
        // price and the original cost appears crossed out beside it; for example, original 2000
        // and total 1500 show 1500 with 2000 struck through. In both cases the bottom total is set
        // to a single unit of the shown price.
        if (data.getTotalMoney()==0){
            mOrignalPriceDel.setVisibility(View.GONE);
            this.mRealPrice.setText(NumberUtils.longToString(data.getOriginalCost()));
            this.mRealPriceZor.setText("." + NumberUtils.longSmallToString(data.getOriginalCost()));
            this.mTotalPriceNumber.setText(NumberUtils.longToString(data.getOriginalCost()));
            this.mTotalPriceNumberZor.setText("." + NumberUtils.longSmallToString(data.getOriginalCost()));
        }else {
            mOrignalPriceDel.setVisibility(View.VISIBLE);
            this.mRealPrice.setText(NumberUtils.longToString(data.getTotalMoney()));
            this.mRealPriceZor.setText("." + NumberUtils.longSmallToString(data.getTotalMoney()));
            this.mOrignalPriceDel.setText("¥ " + NumberUtils.longToString(data.getOriginalCost())+ "."+NumberUtils.longSmallToString(data.getOriginalCost()));
            // OR-ing keeps the paint flags the view already has and only adds strike-through.
            mOrignalPriceDel.setPaintFlags(mOrignalPriceDel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            this.mTotalPriceNumber.setText(NumberUtils.longToString(data.getTotalMoney()));
            this.mTotalPriceNumberZor.setText("." + NumberUtils.longSmallToString(data.getTotalMoney()));
        }

    }

    @Override
    protected void onDestroy() {
        // Matches the register call in init, so the bus no longer delivers events to this finished
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast requires the top tab's parent to be a LinearLayout. Setting the top margin to
        // the status bar height keeps the bar out from under the status bar in the transparent
        // immersive window requested below.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) purchase_service_detail_top_tab.getLayoutParams();
        lp.setMargins(0, DensityUtils.getStatusBarHeight(mContext), 0, 0);
        purchase_service_detail_top_tab.setLayoutParams(lp);
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_purchase_service_detail;
    }

    @OnClick({R.id.purchase_service_detail_back, R.id.purchase_service_detail_low_del_pur_left_number, R.id.purchase_service_detail_low_add_pur_right_number, R.id.purchase_service_detail_low_buy_button_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_service_detail_back:
                finish();
                return;
            case R.id.purchase_service_detail_low_add_pur_right_number:
                // Reads the current count from the text view, adds one and multiplies by the unit
                // price initData chose. For example, a unit price of 1500 at count 2 becomes count
                // 3 and a total of 4500 passed to NumberUtils.
                number = Integer.parseInt(this.mTimes.getText().toString());
                number++;
                this.mTimes.setText(number+"");
                if (data.getTotalMoney()==0){
                    mTotalPriceNumber.setText(NumberUtils.longToString(data.getOriginalCost() *number));
                    mTotalPriceNumberZor.setText("." + NumberUtils.longSmallToString(data.getOriginalCost() *number));
                }else{
                    mTotalPriceNumber.setText(NumberUtils.longToString(data.getTotalMoney() *number));
                    mTotalPriceNumberZor.setText("." + NumberUtils.longSmallToString(data.getTotalMoney() *number));
                }

                return;
            case R.id.purchase_service_detail_low_buy_button_back:
                // Without a package the buy button does nothing. Otherwise the order screen
                // receives the bean, its meal id, the quantity parsed from the text view and a
                // product type of 1.
                if (data==null){
                    return;
                }
                Intent intent = new Intent(this, OrderSubmitActivity.class);
                intent.putExtra("PurchasePackgeDetail",data);
                intent.putExtra("mealId",data.getMealId());
                intent.putExtra("quantity",Integer.parseInt(this.mTimes.getText().toString()));
                intent.putExtra("prdType",1);
                this.startActivity(intent);
                return;
            case R.id.purchase_service_detail_low_del_pur_left_number:
                number = Integer.parseInt(this.mTimes.getText().toString());
                // The count never goes below 1: a tap at 1 returns without changing the text or
                // the total.
                if (number<2){
                    return;
                }
                number--;
                this.mTimes.setText(number+"");
                if (data.getTotalMoney()==0){
                    mTotalPriceNumber.setText(NumberUtils.longToString(data.getOriginalCost() * number));
                    mTotalPriceNumberZor.setText("." + NumberUtils.longSmallToString(data.getOriginalCost() * number));
                }else{
                    mTotalPriceNumber.setText(NumberUtils.longToString(data.getTotalMoney()*number));
                    mTotalPriceNumberZor.setText("." + NumberUtils.longSmallToString(data.getTotalMoney()* number));
                }
                return;
            default:
                return;
        }
    }
    /**
     * Runs on the main thread, so finish can be called directly. String events other than
     * "CREATE_ORDER" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if (message.equals("CREATE_ORDER")){
            finish();
        }
    }
}
