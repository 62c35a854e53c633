/*
 * Shows a confirmation screen for buying a package and submits the order through OrderPresenter.
 * getIntentData reads the package, meal id, quantity and product type from the launching Intent.
 * initView then reuses the activity_order_detail layout: it hides the parts that only apply to an
 * existing order and fills in the name, prices, totals and diagnosis counts. The submit button
 * sends the stored values to the presenter, and doSubmit opens the pay dialog with the returned
 * order code and the displayed total. The screen registers with EventBus in init and unregisters
 * in onDestroy, and it closes itself when a successful PayEvent or a "CREATE_ORDER" string event
 * arrives.
 */
package com.melnovio.cherohealth.consumer.activity.order;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.pay.PayDialogActivity;
import com.melnovio.cherohealth.consumer.adapter.PurchaseMoreAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.OrderBean;
import com.melnovio.cherohealth.consumer.bean.OrderDetailBean;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;
import com.melnovio.cherohealth.consumer.event.PayEvent;
import com.melnovio.cherohealth.consumer.intefaceview.OrderView;
import com.melnovio.cherohealth.consumer.present.OrderPresenter;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.NumberUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSubmitActivity extends MvpActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.candel_button_back)
    TextView candel_button_back;
    @BindView(R.id.order_buy_button_back)
    TextView order_buy_button_back;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.ll_product_infor)
    LinearLayout ll_product_infor;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_exchange_type)
    LinearLayout ll_exchange_type;
    @BindView(R.id.ll_exchange_number)
    LinearLayout ll_exchange_number;
    @BindView(R.id.ll_exchange_time)
    LinearLayout ll_exchange_time;
    @BindView(R.id.tv_order_pay_type)
    TextView tv_order_pay_type;
    @BindView(R.id.tv_order_deal_number)
    TextView tv_order_deal_number;
    @BindView(R.id.tv_order_exchange_time)
    TextView tv_order_exchange_time;
    @BindView(R.id.tv_pay_name)
    TextView tv_pay_name;
    @BindView(R.id.order_detail_item_left_head)
    ImageView order_detail_item_left_head;
    @BindView(R.id.order_detail_item_right_title)
    TextView order_detail_item_right_title;
    @BindView(R.id.order_detail_item_right_servers_type)
    TextView order_detail_item_right_servers_type;
    @BindView(R.id.order_detail_item_right_sub_title)
    TextView order_detail_item_right_sub_title;
    @BindView(R.id.order_recycle_view)
    RecyclerView order_recycle_view;
    @BindView(R.id.tv_order_detail_unit_price)
    TextView tv_order_detail_unit_price;
    @BindView(R.id.tv_order_detail_original_price)
    TextView tv_order_detail_original_price;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.order_detail_item_content_sub_title)
    TextView order_detail_item_content_sub_title;
    @BindView(R.id.order_detail_content_text_more_linlay)
    LinearLayout order_detail_content_text_more_linlay;
    @BindView(R.id.ll_service_detail)
    LinearLayout ll_service_detail;
    @BindView(R.id.purchase_service_detail_content_text_linlay)
    LinearLayout purchase_service_detail_content_text_linlay;
    @BindView(R.id.service_detail_content_hospital_information)
    TextView service_detail_content_hospital_information;

    @BindView(R.id.service_detail_content_servers_times)
    TextView service_detail_content_servers_times;

    @BindView(R.id.service_detail_content_servers_details_days)
    TextView service_detail_content_servers_details_days;
    @BindView(R.id.purchase_service_detail_top_tab)
     RelativeLayout purchase_service_detail_top_tab;

    /**
     * The package this order is for. It stays null if the Intent had no "PurchasePackgeDetail"
     * extra, and initView then leaves all package fields empty.
     */
    private PurchasePackgeDetailBean mPurchasePackgeDetailBean;
    private String mMealId = "";
    /**
     * Quantity and product type default to 1. getIntentData overwrites both, using 1 again when
     * the extra is absent.
     */
    private int mQuantity = 1;
    private int mPrdType = 1;


    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void init() {
        super.init();
        // The registration is paired with the unregister in onDestroy. While registered, this
        // activity receives every posted PayEvent and every posted String.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mPurchasePackgeDetailBean = (PurchasePackgeDetailBean) getIntent().
                getSerializableExtra("PurchasePackgeDetail");
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default. That null value is what later gets passed to orderSubmit.
        mMealId = getIntent().getStringExtra("mealId");
        mQuantity = getIntent().getIntExtra("quantity",1);
        mPrdType = getIntent().getIntExtra("prdType",1);
    }

    @Override
    protected void initView() {
        // Reads the values filled in by getIntentData, so it has to run after that method. isEn is
        // inherited from the base activity.
        super.initView();
        // 顶部栏下移状态栏高度

        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) purchase_service_detail_top_tab.getLayoutParams();
        // The cast requires the top tab's parent to be a LinearLayout; a different parent would
        // throw ClassCastException. The margin supplies the space that the transparent immersion
        // bar (see isImmersionBarTransparent) does not.
        layoutParams.setMargins(0,DensityUtils.getStatusBarHeight(mContext),0,0);
        purchase_service_detail_top_tab.setLayoutParams(layoutParams);

        if(isEn){
            // Only in English mode does the submit button shrink to its text width, with a 6 px
            // horizontal and 2 px vertical padding. The cast requires a RelativeLayout parent.
            RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) order_buy_button_back.getLayoutParams();
            layoutParams1.width= RelativeLayout.LayoutParams.WRAP_CONTENT;
            order_buy_button_back.setLayoutParams(layoutParams1);
            order_buy_button_back.setPadding(6,2,6,2);
        }


        // The shared order-detail layout also shows the cancel button, product info, pay status
        // and time of an existing order. A new order has none of these, so they are hidden and the
        // buy button and title are relabelled.
        candel_button_back.setVisibility(View.GONE);
        order_buy_button_back.setText(getString(R.string.submit_order));
        ll_product_infor.setVisibility(View.GONE);
        tv_pay_status.setVisibility(View.GONE);
        tv_time.setVisibility(View.GONE);
        tv_title.setText(getString(R.string.sure_order));
        if(mPurchasePackgeDetailBean != null){

            // A package with mealType 0 and packageType 0 gets the single-service block, filled
            // from the first detail entry only. For any other combination, these views keep the
            // visibility they have in the layout.
            if(mPurchasePackgeDetailBean.getMealType() == 0 && mPurchasePackgeDetailBean.getPackageType() == 0){
                order_detail_content_text_more_linlay.setVisibility(View.VISIBLE);
                ll_service_detail.setVisibility(View.VISIBLE);
                purchase_service_detail_content_text_linlay.setVisibility(View.GONE);
                service_detail_content_hospital_information.setText(String.format(getString(R.string.mine_service_provide),
                        mPurchasePackgeDetailBean.getDetail().get(0).getOrgName()));
                service_detail_content_servers_times.setText(String.format(getString(R.string.mine_service_detail_number), mPurchasePackgeDetailBean.getDetail().get(0).getDiagnosisTimes()+""));
                if(TextUtils.isEmpty(mPurchasePackgeDetailBean.getDetail().get(0).getServiceDescription())){
                    service_detail_content_servers_details_days.setText("无");
                }else {
                    service_detail_content_servers_details_days.setText(mPurchasePackgeDetailBean.getDetail().get(0).getServiceDescription());
                }
            }

            Glide.with(this).load(mPurchasePackgeDetailBean.getMealIcon()).placeholder(R.mipmap.pur_no_data_head).into(order_detail_item_left_head); //图片展示
            order_detail_item_right_title.setText(mPurchasePackgeDetailBean.getMealName()); //套餐名称
            tv_order_detail_unit_price.setText(NumberUtils.longToString(this.mPurchasePackgeDetailBean.getTotalMoney())+ "."
                    + NumberUtils.longSmallToString(this.mPurchasePackgeDetailBean.getTotalMoney()));
            // The original price gets the fullwidth currency sign and a strike-through. OR-ing in
            // STRIKE_THRU_TEXT_FLAG keeps the paint flags that were already set.
            tv_order_detail_original_price.setText("\uffe5" + NumberUtils.longToString(this.mPurchasePackgeDetailBean.getOriginalCost()) + "."
                    + NumberUtils.longSmallToString(this.mPurchasePackgeDetailBean.getOriginalCost()));
            tv_order_detail_original_price.setPaintFlags(tv_order_detail_original_price.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);
            //商品数量
            tv_number.setText(getString(R.string.order_number) +mQuantity);
            //总共支付金额
            double totalCost =  (double) mQuantity * mPurchasePackgeDetailBean.getTotalMoney();
            // Quantity 3 at a total money of 1500 gives 4500.0. That value is formatted the same
            // way for three views, but only tv_total_money and tv_payment get the currency sign.
            // total_price stays bare because doSubmit sends its text on.
            total_price.setText(NumberUtils.longToString(totalCost) + "." + NumberUtils.longSmallToString(totalCost));
            //共计
            tv_total_money.setText("\uffe5" + NumberUtils.longToString(totalCost) + "." + NumberUtils.longSmallToString(totalCost));
            tv_payment.setText("\uffe5" + NumberUtils.longToString(totalCost) + "." + NumberUtils.longSmallToString(totalCost));
            //商品数量，数字旁边的

            tv_amount.setText("x"+mQuantity);
            // Entries with doctorPosition 1 add to diagnosisTimes1 and all others to
            // diagnosisTimes2, so counts 2 and 3 for position 1 give 5.
            int lenght = mPurchasePackgeDetailBean.getDetail().size();
            int  diagnosisTimes1 = 0 ,diagnosisTimes2= 0;
            for (int i = 0 ; i < lenght ;i++){
                if(mPurchasePackgeDetailBean.getDetail().get(i).getDoctorPosition() == 1){
                    diagnosisTimes1 += mPurchasePackgeDetailBean.getDetail().get(i).getDiagnosisTimes();
                }else {
                    diagnosisTimes2 += mPurchasePackgeDetailBean.getDetail().get(i).getDiagnosisTimes();
                }
            }

            String NumValue = "";

            // With counts 5 and 0, only the ordinary string is used, showing 5. With 0 and 4, only
            // the experts string is used, showing 4. Any other case, including both counts at 0,
            // falls to the total string, which receives diagnosisTimes2 first and then
            // diagnosisTimes1.
            if(diagnosisTimes2>0&&diagnosisTimes1==0){
                NumValue = String.format(getString(R.string.mine_service_detail_times_experts), diagnosisTimes2+"");
            }else if(diagnosisTimes2==0&&diagnosisTimes1>0){
                NumValue = String.format(getString(R.string.mine_service_detail_times_ordinary), diagnosisTimes1+"");
            }else {
                NumValue = String.format(getString(R.string.mine_service_detail_times_total),diagnosisTimes2+"", diagnosisTimes1+"");
            }

            //服务次数
            order_detail_item_content_sub_title.setText(NumValue);

            // The same count text goes to both the content subtitle and the item subtitle.
            order_detail_item_right_sub_title.setText(NumValue);



            // The list shows one row per detail entry. setHasFixedSize is safe here because the
            // list is set once and never changes afterwards.
            PurchaseMoreAdapter purchaseMoreAdapter = new PurchaseMoreAdapter( mPurchasePackgeDetailBean.getDetail());
            order_recycle_view.setHasFixedSize(true);
            order_recycle_view.setLayoutManager(new LinearLayoutManager(this));
            order_recycle_view.setItemAnimator(new DefaultItemAnimator());
            order_recycle_view.setAdapter(purchaseMoreAdapter);
        }
    }

    /**
     * Adds nothing to the base behaviour; everything this screen shows comes from the Intent in
     * initView.
     */
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    /**
     * This OrderView callback, and getOrderList, orderCancel and orderDelete, have empty bodies
     * here; doSubmit is the only callback that acts on this screen.
     */
    @Override
    public void getOrderDetail(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void getOrderList(List<OrderBean> orderBeans, String title) {

    }

    /**
     * Only the submit button and the back view are handled. The cancel button is bound but hidden
     * and has no click handler. header and mPresenter are inherited from the base activity.
     */
    @OnClick({R.id.order_buy_button_back, R.id.order_detail_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //提交订单
            case R.id.order_buy_button_back:
                mPresenter.orderSubmit(header,mMealId,mQuantity,mPrdType);
                break;

            //返回
            case R.id.order_detail_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void doSubmit(String orderCode) {
        // Passes the text of total_price, which has no currency sign, together with the order
        // code, quantity and product type to the pay dialog. This screen stays open underneath it.
        PayDialogActivity.startAction(mContext, orderCode, total_price.getText().toString(), false,mQuantity,mPrdType,true);
    }

    @Override
    public void orderCancel() {

    }

    @Override
    public void orderDelete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only a PayEvent with status 1 closes the screen. A null event or any other status leaves
        // it open.
        if (event != null && event.getStatus() == 1) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String flag) {
        // Runs for any String posted on EventBus while this screen is registered, but only the
        // exact value "CREATE_ORDER" closes it.
        if(flag.equals("CREATE_ORDER")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends delivery of both event types; without it, EventBus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
