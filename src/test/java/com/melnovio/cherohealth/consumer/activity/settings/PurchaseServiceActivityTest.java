package com.melnovio.cherohealth.consumer.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.order.MyOrderActivity;
import com.melnovio.cherohealth.consumer.activity.order.OrderDetailActivity;
import com.melnovio.cherohealth.consumer.activity.order.OrderSubmitActivity;
import com.melnovio.cherohealth.consumer.activity.pay.PayDialogActivity;
import com.melnovio.cherohealth.consumer.fragment.FragmentContent;
import com.melnovio.cherohealth.consumer.fragment.MineFragment;
import com.melnovio.cherohealth.consumer.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.WeChatApp;
import standin.server.StandInServer;

/**
 * J20: from "Mine" the user picks a service, submits an order and pays with Alipay, which does not
 * go through: the order stays unpaid, is listed under "to pay" and is cancelled there. WeChat's
 * answer to a payment reaches the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseServiceActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = AppTest.nextStarted(from, 5000);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(to, next).setup().get();
        // its first frame (pagers create their tabs when measured), before the server's answers
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        return screen;
    }

    private static void tap(View view) {
        AppTest.forgetLastClick();
        view.performClick();
        AppTest.idle();
    }

    /** The first row of the list a FragmentContent (tab) of this screen shows, once one has a row. */
    private static View firstRow(FragmentActivity screen) {
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("list shown", AppTest.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                RecyclerView tab = f instanceof FragmentContent && f.getView() != null
                        ? f.getView().findViewById(R.id.purchase_service_fragment_list) : null;
                if (tab != null && tab.getAdapter() != null && tab.getAdapter().getItemCount() > 0) {
                    list[0] = tab;
                }
            }
            return list[0] != null;
        }, 5000));
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 4000);
        return list[0].getChildAt(0);
    }

    private static MainActivity mineTab() {
        MainActivity main = AppTest.loginDemo();
        tap(main.findViewById(R.id.rb_tab_mine));
        return main;
    }

    private static MineFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Mine → the shop's first service → three of it → submit the order: the pay screen. */
    private static PayDialogActivity payScreen() {
        MainActivity main = mineTab();
        tap(mine(main).getView().findViewById(R.id.rv_mall_service));
        PurchaseServiceActivity shop = follow(main, PurchaseServiceActivity.class);
        tap(firstRow(shop).findViewById(R.id.purchase_fragement_page_all_total));
        PurchaseDetailActivity detail = follow(shop, PurchaseDetailActivity.class);
        tap(detail.findViewById(R.id.purchase_service_detail_low_add_pur_right_number));
        tap(detail.findViewById(R.id.purchase_service_detail_low_add_pur_right_number));
        tap(detail.findViewById(R.id.purchase_service_detail_low_buy_button_back));
        OrderSubmitActivity submit = follow(detail, OrderSubmitActivity.class);
        // three of the 29.90 service
        assertEquals("\uffe589.70", ((TextView) submit.findViewById(R.id.tv_payment)).getText().toString());
        tap(submit.findViewById(R.id.order_buy_button_back));
        return follow(submit, PayDialogActivity.class);
    }

    /** WeChat's answer to the payment, as the WeChat app sends it to the app's WXPayEntryActivity. */
    private static WXPayEntryActivity weChatAnswers(PayDialogActivity pay, int errCode) {
        assertTrue("WeChat answered", WeChatApp.answerPayment(pay, errCode));
        return follow(pay, WXPayEntryActivity.class);
    }

    /** An order of three is submitted, Alipay answers unpaid, and the order is listed to pay and cancelled. */
    @Test
    public void anUnpaidOrderIsListedAndCancelled() {
        PayDialogActivity pay = payScreen();
        String orderId = pay.getIntent().getStringExtra("productId");
        assertEquals(0, server.orderStatus(orderId));

        tap(pay.findViewById(R.id.pay_ali_ll));
        tap(pay.findViewById(R.id.pay_price_button));
        assertTrue("Alipay answered", AppTest.waitFor(() -> pay.getString(R.string.pay_faild).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, server.orderStatus(orderId));

        tap(pay.findViewById(R.id.pay_cancle));
        MyOrderActivity orders = follow(pay, MyOrderActivity.class);
        // the "all orders" tab (the list the screen asks for while opening can come before its tabs exist)
        ((ViewPager) orders.findViewById(R.id.order_pager)).setCurrentItem(0);
        tap(firstRow(orders));
        OrderDetailActivity order = follow(orders, OrderDetailActivity.class);
        tap(order.findViewById(R.id.candel_button_back));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_ok));
        assertTrue("cancelled", AppTest.waitFor(() -> server.orderStatus(orderId) == 2, 5000));
    }

    /** WeChat answers the payment unpaid: the pay screen says so and stays open; a paid answer closes it. */
    @Test
    public void weChatsAnswerReachesThePayScreen() {
        PayDialogActivity pay = payScreen();
        String orderId = pay.getIntent().getStringExtra("productId");
        tap(pay.findViewById(R.id.pay_wx_ll));
        tap(pay.findViewById(R.id.pay_price_button));
        assertTrue("WeChat payment ordered", AppTest.waitFor(() -> server.payments().contains("\"payType\":0"), 5000));

        WXPayEntryActivity answer = weChatAnswers(pay, BaseResp.ErrCode.ERR_USER_CANCEL);
        AppTest.idle();
        assertEquals(pay.getString(R.string.pay_faild), ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        assertFalse(pay.isFinishing());
        assertEquals(0, server.orderStatus(orderId));

        tap(pay.findViewById(R.id.pay_price_button));
        server.markPaid(orderId);
        weChatAnswers(pay, BaseResp.ErrCode.ERR_OK);
        assertTrue("paid", AppTest.waitFor(pay::isFinishing, 5000));
        assertEquals(1, server.orderStatus(orderId));
    }

    /** A card with a wrong password is refused; with the right one it is redeemed and the screen closes. */
    @Test
    public void aServiceCardIsRedeemedOnlyWithItsPassword() {
        MainActivity main = mineTab();
        tap(mine(main).getView().findViewById(R.id.rv_mall_service));
        PurchaseServiceActivity shop = follow(main, PurchaseServiceActivity.class);
        tap(shop.findViewById(R.id.purchase_service_exchange));
        ServiceCardExchangeActivity exchange = follow(shop, ServiceCardExchangeActivity.class);
        EditText card = exchange.findViewById(R.id.servers_card_exchange_card_number);
        EditText password = exchange.findViewById(R.id.servers_card_exchange_card_code);
        card.setText("CARD0001");
        password.setText("123456");
        tap(exchange.findViewById(R.id.servers_card_exchange_card_sure));
        assertTrue("refused", AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertFalse(exchange.isFinishing());

        password.setText("888888");
        tap(exchange.findViewById(R.id.servers_card_exchange_card_sure));
        assertTrue("redeemed", AppTest.waitFor(exchange::isFinishing, 5000));
    }
}
