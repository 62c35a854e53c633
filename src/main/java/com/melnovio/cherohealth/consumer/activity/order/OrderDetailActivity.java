/*
 * Shows the detail of one order and lets the user cancel, pay for or delete it. getIntentData
 * reads an order record id from the launching intent and asks OrderPresenter to load it, and the
 * presenter answers through getOrderDetail. That callback stores the OrderDetailBean and fills the
 * views. It also sets the text of the two action buttons and mDialogMessage from the order status,
 * and onViewClicked later reads both the stored bean and that message. A finished cancel or delete
 * sets result 101 and closes the screen; the EventBus registration made in init, and released in
 * onDestroy, lets a successful PayEvent close it as well.
 */
package com.melnovio.cherohealth.consumer.activity.order;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.melnovio.cherohealth.consumer.event.PayEvent;
import com.melnovio.cherohealth.consumer.intefaceview.OrderView;
import com.melnovio.cherohealth.consumer.present.OrderPresenter;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.RemidDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends MvpActivity<OrderPresenter> implements OrderView {

    /**
     * ButterKnife binds these views after the layout from initContentView is inflated, so they
     * must not be touched before the base class has bound them.
     */
    @BindView(R.id.purchase_service_detail_top_tab)
    RelativeLayout purchase_service_detail_top_tab;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.candel_button_back)
    TextView candel_button_back;
    @BindView(R.id.order_buy_button_back)
    TextView order_buy_button_back;
    @BindView(R.id.order_detail_item_left_head)
    ImageView order_detail_item_left_head;
    @BindView(R.id.order_detail_item_right_title)
    TextView order_detail_item_right_title;
    @BindView(R.id.order_detail_item_content_sub_title)
    TextView order_detail_item_content_sub_title;
    @BindView(R.id.order_detail_content_text_more_linlay)
    LinearLayout order_detail_content_text_more_linlay;
    @BindView(R.id.purchase_service_detail_content_text_linlay)
    LinearLayout purchase_service_detail_content_text_linlay;
    @BindView(R.id.order_detail_item_right_servers_type)
    TextView order_detail_item_right_servers_type;
    @BindView(R.id.tv_order_detail_unit_price)
    TextView tv_order_detail_unit_price;
    @BindView(R.id.tv_order_detail_original_price)
    TextView tv_order_detail_original_price;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.order_recycle_view)
    RecyclerView order_recycle_view;
    @BindView(R.id.order_detail_item_right_sub_title)
    TextView order_detail_item_right_sub_title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.service_detail_content_servers_times)
    TextView service_detail_times;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.service_detail_content_hospital_information)
    TextView service_detail;
    @BindView(R.id.ll_exchange_type)
    LinearLayout ll_exchange_type;
    @BindView(R.id.tv_order_pay_type)
    TextView tv_order_pay_type;
    @BindView(R.id.ll_exchange_number)
    LinearLayout ll_exchange_number;
    @BindView(R.id.tv_order_deal_number)
    TextView tv_order_deal_number;
    @BindView(R.id.ll_exchange_time)
    LinearLayout ll_exchange_time;
    @BindView(R.id.tv_order_exchange_time)
    TextView tv_order_exchange_time;
    @BindView(R.id.tv_pay_name)
    TextView tv_pay_name;

    /**
     * Confirmation text shared by both dialogs in onViewClicked; getOrderDetail overwrites it per
     * status (cancel prompt for status 0, delete prompt for 1 and 2), so a dialog opened before
     * loading would show the initial value.
     */
    String mDialogMessage = "";

    /**
     * Stays null until the presenter delivers the detail; onViewClicked ignores every button
     * except back while it is null, because the handlers dereference it.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        super.init();
        // Registration must happen before any PayEvent can be posted so onEvent receives it; it is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The cast requires the top bar's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; the top margin equal to the status bar height keeps the bar below
        // the status bar on this screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) purchase_service_detail_top_tab.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.getStatusBarHeight(mContext), 0, 0);
        purchase_service_detail_top_tab.setLayoutParams(layoutParams);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The id may be null if the caller omitted the extra; it is passed as is with the
        // inherited header, and the result arrives later in getOrderDetail rather than being
        // returned here.
        String orderRecordId = getIntent().getStringExtra("orderRecordId");
        mPresenter.getOrderDetail(header, orderRecordId);
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @OnClick({R.id.order_detail_back, R.id.candel_button_back, R.id.order_buy_button_back})
    public void onViewClicked(View view) {
        // Back always works, but cancel and buy do nothing until getOrderDetail has stored the
        // bean, so an early tap is simply dropped.
        if (view.getId() != R.id.order_detail_back && orderDetailBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.order_detail_back:
                finish();
                break;
            case R.id.candel_button_back:
                // The cancel button is hidden for statuses 1 and 2 in getOrderDetail, so this
                // dialog is normally reached only for a pending order and shows the cancel prompt.
                final RemidDialog dialog = new RemidDialog(this);
                dialog.setText(getString(R.string.cr_common_cancel), getString(R.string.cr_common_ok));
                dialog.setMessage(mDialogMessage);
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status is read when OK is pressed, not when the dialog opened: 0 calls
                        // orderCancel, anything else calls orderDelete, and the presenter then
                        // calls back orderCancel() or orderDelete() on this activity.
                        if (orderDetailBean.getOrderStatus() == 0) {
                            //取消订单
                            mPresenter.orderCancel(header, orderDetailBean.getOrderRecordId());
                        } else {
                            //删除订单
                            mPresenter.orderDelete(header, orderDetailBean.getOrderRecordId());
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.order_buy_button_back:
                // For a pending order this button means pay: it opens PayDialogActivity with the
                // record id, the total as a string (total 90 becomes "90" or "90.0" depending on
                // its type) and the quantity; the remaining literal arguments are passed as they
                // stand.
                if (orderDetailBean.getOrderStatus() == 0) {
                    PayDialogActivity.startAction(this, orderDetailBean.getOrderRecordId(), "" + orderDetailBean.getTotalMoney(), false,
                            orderDetailBean.getQuantity(), 1, false);
                } else {
                    // For any other status the same button reads delete order, so this dialog
                    // carries the delete prompt and its OK branch, re-checking a non-zero status,
                    // takes the delete path.
                    final RemidDialog dialog1 = new RemidDialog(this);
                    dialog1.setText(getString(R.string.cr_common_cancel), getString(R.string.cr_common_ok));
                    dialog1.setMessage(mDialogMessage);
                    dialog1.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (orderDetailBean.getOrderStatus() == 0) {
                                //取消订单
                                mPresenter.orderCancel(header, orderDetailBean.getOrderRecordId());
                            } else {
                                //删除订单
                                mPresenter.orderDelete(header, orderDetailBean.getOrderRecordId());
                            }

                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                }
                break;
        }
    }

    @Override
    public void doSubmit(String msg) {

    }

    @Override
    public void getOrderList(List<OrderBean> orderBeanList, String type) {

    }

    @Override
    public void getOrderDetail(OrderDetailBean object) {
        // Stored before any view is bound so the click handlers see the same order that is
        // displayed.
        orderDetailBean = object;
        // A status other than 0, 1 or 2 matches no case and leaves the status header, buttons and
        // exchange rows as the layout defines them.
        switch (object.getOrderStatus()) {
            case 0:
                Drawable drawable0 = getResources().getDrawable(
                        R.mipmap.wait_payment_icon);
                tv_pay_status.setCompoundDrawablesWithIntrinsicBounds(drawable0, null, null, null);
                tv_pay_status.setText(getString(R.string.wait_payment));
                tv_time.setVisibility(View.VISIBLE);
                // Remaining minutes are 30 minus the whole minutes since createTime in
                // milliseconds; created 750000 ms ago gives 750000 / 60000 = 12 with integer
                // division, so 18 is shown.
                tv_time.setText(String.format(getString(R.string.minute_remaining), 30 - (System.currentTimeMillis() - object.getCreateTime()) / 60000));
                candel_button_back.setText(getString(R.string.cancel_order));
                order_buy_button_back.setText(getString(R.string.go_payment));
                order_buy_button_back.setBackground(getResources().getDrawable(R.mipmap.buy_button_back_bg));
                order_buy_button_back.setTextColor(getResources().getColor(R.color.white));
                mDialogMessage = getString(R.string.sure_cancel_order);
                ll_exchange_type.setVisibility(View.GONE);
                ll_exchange_number.setVisibility(View.GONE);
                ll_exchange_time.setVisibility(View.GONE);
                tv_pay_name.setText(getString(R.string.need_pay));
                break;
            case 1:
                Drawable drawable1 = getResources().getDrawable(
                        R.mipmap.deal_success_icon);
                tv_pay_status.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                tv_pay_status.setText(getString(R.string.deal_completed));
                tv_time.setVisibility(View.GONE);
                candel_button_back.setVisibility(View.GONE);
                order_buy_button_back.setText(getString(R.string.delete_order));
                order_buy_button_back.setBackground(getResources().getDrawable(R.drawable.label_bg_red));
                order_buy_button_back.setTextColor(getResources().getColor(R.color.switch_checked_color));
                mDialogMessage = getString(R.string.sure_delete_order);
                ll_exchange_type.setVisibility(View.VISIBLE);
                ll_exchange_number.setVisibility(View.VISIBLE);
                ll_exchange_time.setVisibility(View.VISIBLE);
                // A pay type of "0" shows WeChat and any other value shows Alipay; equals is
                // called on the returned value, so a null pay type throws NullPointerException.
                if (object.getPayType().equals("0")) {
                    tv_order_pay_type.setText(getString(R.string.WeChat));
                } else {
                    tv_order_pay_type.setText(getString(R.string.Alipay));
                }
                tv_order_deal_number.setText(object.getPayCode());
                tv_order_exchange_time.setText(TimeUtil.stampToDate(object.getExchangeTime()));
                tv_pay_name.setText(getString(R.string.real_payment));
                break;
            case 2:
                Drawable drawable2 = getResources().getDrawable(
                        R.mipmap.deal_close_icon);
                tv_pay_status.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                tv_pay_status.setText(getString(R.string.deal_close));
                tv_time.setVisibility(View.GONE);
                candel_button_back.setVisibility(View.GONE);
                order_buy_button_back.setText(getString(R.string.delete_order));
                order_buy_button_back.setBackground(getResources().getDrawable(R.drawable.label_bg_red));
                order_buy_button_back.setTextColor(getResources().getColor(R.color.switch_checked_color));
                mDialogMessage = getString(R.string.sure_delete_order);
                ll_exchange_type.setVisibility(View.GONE);
                ll_exchange_number.setVisibility(View.GONE);
                ll_exchange_time.setVisibility(View.GONE);
                tv_pay_name.setText(getString(R.string.need_pay));
                break;
        }
        // Meal type 0 uses the single-item layout and reads only the first order item, so the item
        // list must hold at least one entry or get(0) throws; both sub-titles show a count of "1",
        // worded as ordinary for doctor position 1 and expert otherwise.
        if (object.getMealType() == 0) {
            order_detail_content_text_more_linlay.setVisibility(View.VISIBLE);
            purchase_service_detail_content_text_linlay.setVisibility(View.GONE);
            service_detail.setText(String.format(getString(R.string.service_provided), object.getOrderItem().get(0).getOrgName()));
            service_detail_times.setText(String.format(getString(R.string.mine_service_detail_number), object.getOrderItem().size() + ""));
            if (object.getOrderItem().get(0).getDoctorPosition() == 1) {
                order_detail_item_content_sub_title.setText(String.format(getString(R.string.mine_service_detail_times_ordinary), "1"));
                order_detail_item_right_sub_title.setText(String.format(getString(R.string.mine_service_detail_times_ordinary), "1"));
            } else {
                order_detail_item_content_sub_title.setText(String.format(getString(R.string.mine_service_detail_times_experts), "1"));
                order_detail_item_right_sub_title.setText(String.format(getString(R.string.mine_service_detail_times_experts), "1"));
            }
        } else {
            order_detail_content_text_more_linlay.setVisibility(View.GONE);
            purchase_service_detail_content_text_linlay.setVisibility(View.VISIBLE);
            // Other meal types total the diagnosis times per kind: items (position 1, 2 times) and
            // (position 2, 3 times) give ordinaryTimes 2 and expertTimes 3.
            int expertTimes = 0;
            int ordinaryTimes = 0;
            // Counts are summed per doctor position across all items.
            for (int i = 0; i < object.getOrderItem().size(); i++) {
                if (object.getOrderItem().get(i).getDoctorPosition() == 1) {
                    ordinaryTimes += object.getOrderItem().get(i).getDiagnosisTimes();
                } else {
                    expertTimes += object.getOrderItem().get(i).getDiagnosisTimes();
                }
            }
            String timesStr;
            // Only one kind present uses its own wording; with 3 expert and 2 ordinary the
            // combined format gets expert first, then ordinary, and it is also used when both are
            // 0.
            if (expertTimes > 0 && ordinaryTimes == 0) {
                timesStr = String.format(getString(R.string.mine_service_detail_times_experts), "" + expertTimes);
            } else if (expertTimes == 0 && ordinaryTimes > 0) {
                timesStr = String.format(getString(R.string.mine_service_detail_times_ordinary), "" + ordinaryTimes);
            } else {
                timesStr = String.format(getString(R.string.mine_service_detail_times_total), "" + expertTimes, "" + ordinaryTimes);
            }
            order_detail_item_content_sub_title.setText(timesStr);
            order_detail_item_right_sub_title.setText(timesStr);
        }
        // The placeholder is shown while the meal icon loads.
        Glide.with(this)
                .load(object.getMealIcon())
                .placeholder(R.mipmap.pur_no_data_head)
                .into(order_detail_item_left_head);

        order_detail_item_right_title.setText(object.getMealName());

        // Unit price is derived rather than read: total divided by quantity, so total 90 with
        // quantity 3 gives 30, and the quantity must not be 0.
        tv_order_detail_unit_price.setText(object.getTotalMoney() / object.getQuantity() + "");
        tv_order_detail_original_price.setText("￥" + object.getOriginalCost());
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags while
        // crossing out the original price.
        tv_order_detail_original_price.setPaintFlags(tv_order_detail_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_number.setText(getString(R.string.order_number) + object.getQuantity());
        tv_amount.setText("x" + object.getQuantity());
        total_price.setText(object.getTotalMoney() + "");
        tv_total_money.setText("￥" + object.getTotalMoney());
        tv_payment.setText("￥" + object.getTotalMoney());
        tv_order_number.setText(object.getOrderNumber());
        tv_order_time.setText(TimeUtil.stampToDate(object.getCreateTime()));

        // The adapter gets the whole bean, and the list is reconfigured on each delivery, so a
        // second getOrderDetail call replaces the previous adapter.
        PurchaseMoreAdapter mineMessageAdapter = new PurchaseMoreAdapter(object);
        order_recycle_view.setHasFixedSize(true);
        order_recycle_view.setLayoutManager(new LinearLayoutManager(this));
        order_recycle_view.setItemAnimator(new DefaultItemAnimator());
        order_recycle_view.setAdapter(mineMessageAdapter);

    }


    @Override
    public void orderCancel() {
        // Result code 101 is set before finish so the launching screen receives it together with
        // the closing of this one; orderDelete does the same.
        setResult(101);
        showMessage(getString(R.string.order_cancelled));
        finish();
    }

    @Override
    public void orderDelete() {
        setResult(101);
        showMessage(getString(R.string.delete_success));
        finish();
    }

    /*
     *  订阅支付结果
     *
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only a PayEvent with status 1 closes the screen; a null event or any other status leaves
        // it open.
        if (event != null) {
            if (event.getStatus() == 1) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in init, so the destroyed activity no
        // longer receives PayEvents.
        EventBus.getDefault().unregister(this);
    }
}
