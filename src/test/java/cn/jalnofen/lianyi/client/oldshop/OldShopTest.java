/*
 * Drives the older shop screens under Robolectric against the data served by TestSupport.server,
 * checking what each screen shows after its loads have come back. Screens are either built with
 * Robolectric and tapped through the click helpers, which idle the main looper after every tap, or
 * fed orders that post and placeOrder create by posting forms straight to the server. Each
 * asynchronous load is awaited with waitFor on a condition rather than a fixed delay. The text and
 * own helpers read a screen's own views and skip list rows that reuse the same ids. Tests that
 * place orders sign in with, or order for, their own phone number, so order lists and carts of one
 * test do not show up in another.
 */
package cn.jalnofen.lianyi.client.oldshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.order.OrderConfirmActivity;
import cn.jalnofen.lianyi.client.activity.order.OrderDetailActivity;
import cn.jalnofen.lianyi.client.activity.order.ShopOrderDetailActivity;
import cn.jalnofen.lianyi.client.activity.shop.AddAddressActivity;
import cn.jalnofen.lianyi.client.activity.shop.ShopHomeActivity;
import cn.jalnofen.lianyi.client.activity.shop.ShopOrderConfirmActivity;
import cn.jalnofen.lianyi.client.activity.shop.SubmitOrderActivity;
import cn.jalnofen.lianyi.client.activity.user.ShopOrderListActivity;
import cn.jalnofen.lianyi.client.fragment.ShopCommentFragment;
import cn.jalnofen.lianyi.client.fragment.ShopFragment;
import cn.jalnofen.lianyi.client.model.Goods;
import cn.jalnofen.lianyi.client.model.Shop;
import cn.jalnofen.lianyi.client.model.ShopOrder;
import cn.jalnofen.lianyi.client.vip.PaidPayTask;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older shop: 商城 page, shop home and cart, submit, pay, order detail/cancel, order list. */
@RunWith(RobolectricTestRunner.class)
public class OldShopTest {

    /**
     * post appends each path exactly as given, adding no separator, so the paths passed to it must
     * already carry whatever joins them to this base.
     */
    static final String API = "http://203.0.113.10:8080/ripple";

    @Before
    public void setUp() {
        // Runs before every test, so the screens and the post calls below find the shops, goods
        // and accounts they assert on.
        TestSupport.server();
    }

    @Test
    public void oldShopPageShowsTheBannersAndTheFourCells() {
        // A bare FragmentActivity hosts ShopFragment, so the fragment is tested without the app's
        // main screen; commitNow attaches it synchronously, so its loading pager exists before
        // triggerLoadData is called.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopFragment fragment = new ShopFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Nothing starts the load on its own here, so it is triggered by hand and the grid is
        // awaited, because it only exists once the data has come.
        fragment.getmLoadingPager().triggerLoadData();
        waitFor(() -> host.findViewById(R.id.shopfragment_gridview) != null);

        assertEquals("商城", text(host, R.id.titleTV));
        assertEquals(4, ((GridView) host.findViewById(R.id.shopfragment_gridview)).getAdapter().getCount());
        ViewPager banners = (ViewPager) host.findViewById(R.id.home_viewpager);
        // The banner pager starts at item 10000, not 0; the step below moves it one page forward.
        assertEquals(10000, banners.getCurrentItem());
        // two banners: the pages beside the next one show them too
        banners.setCurrentItem(10001);
        // Lets the page change settle on the main looper before the pager's children are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, banners.getChildCount());
    }

    @Test
    public void shopHomeShowsTheShopAndListsGoodsByCategory() {
        // Each test uses its own account, so carts and orders left by earlier tests do not change
        // the counts asserted here.
        TestSupport.signIn("13900100101", "123456");
        ShopHomeActivity home = home();
        assertEquals("阳光便利店", text(home, R.id.titleTV));
        assertEquals("4.5分", text(home, R.id.scoreTV));
        // A 4.5 score selects the fourth star but not the fifth.
        assertTrue(home.findViewById(R.id.star4IV).isSelected());
        assertFalse(home.findViewById(R.id.star5IV).isSelected());
        assertEquals("20元起送", text(home, R.id.startTV));
        assertEquals("配送时间：30", text(home, R.id.timeTV));
        assertEquals("配送费：￥5", text(home, R.id.priceTV));
        assertEquals("矿泉水", goods(home, 0).getItemname());

        ListView tabs = (ListView) home.findViewById(R.id.tabLV);
        assertEquals(2, tabs.getAdapter().getCount());
        // Picks the second category with no row view; the goods list reloads, and the wait ends
        // when its first item is the other category's first goods.
        tabs.performItemClick(null, 1, 1);
        waitFor(() -> "薯片".equals(goods(home, 0).getItemname()));

        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping the comment label moves the pager to page 1 and leaves exactly one
        // ShopCommentFragment among the activity's fragments.
        click(home, R.id.commentTV);
        TestSupport.idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopCommentFragment).count());
    }

    @Test
    public void cartCountsFollowPlusAndMinusAndClearEmptiesIt() {
        TestSupport.signIn("13900100102", "123456");
        ShopHomeActivity home = home();
        View water = goodsRow(home, 0);
        click(water, R.id.addIV);
        click(water, R.id.addIV);
        click(water, R.id.subIV);
        // Two taps on plus and one on minus leave one bottle, priced ￥2.0, so the 20 yuan minimum
        // is 18.0 short and submit stays unclickable.
        assertEquals("1", text(home, R.id.numberTV));
        assertEquals("￥2.0", text(home, R.id.totalTV));
        assertEquals("差18.0元起送", text(home, R.id.submitTV));
        assertFalse(home.findViewById(R.id.submitTV).isClickable());

        View juice = goodsRow(home, 1);
        for (int i = 0; i < 4; i++) click(juice, R.id.addIV);
        // Four juices at 5.5 each add 22.0 to the 2.0 of water: five items, ￥24.0, which reaches
        // the minimum and enables submit.
        assertEquals("5", text(home, R.id.numberTV));
        assertEquals("￥24.0", text(home, R.id.totalTV));
        assertEquals("去结算", text(home, R.id.submitTV));
        assertTrue(home.findViewById(R.id.submitTV).isClickable());

        // the cart panel: minus to zero drops the line and the goods page follows
        click(home, R.id.chartFL);
        assertEquals(View.VISIBLE, home.findViewById(R.id.topLL).getVisibility());
        ListView cart = (ListView) home.findViewById(R.id.listView);
        // The cart panel's line order is not fixed, so the water line is found by name.
        int waterLine = ((Goods) cart.getAdapter().getItem(0)).getItemname().equals("矿泉水") ? 0 : 1;
        // A fresh row for the water line, whose count is one: its minus removes the line, the
        // badge drops from 5 to 4 and the goods list's water count goes to 0.
        cart.getAdapter().getView(waterLine, null, cart).findViewById(R.id.subIV).performClick();
        assertEquals("4", text(home, R.id.numberTV));
        assertEquals(0, goods(home, 0).getNumber());

        click(home, R.id.clearTV);
        assertEquals("0", text(home, R.id.numberTV));
        assertEquals("￥0.0", text(home, R.id.totalTV));
        // After clearing, the label reads 还差, not the 差 seen above, and the cart panel hides.
        assertEquals("还差20.0元起送", text(home, R.id.submitTV));
        assertEquals(View.GONE, home.findViewById(R.id.topLL).getVisibility());
        // Clearing reloads the goods list, so the juice count is read only once its two rows are
        // back.
        waitFor(() -> goodsCount(home) == 2);
        assertEquals(0, goods(home, 1).getNumber());
    }

    @Test
    public void plusHidesAtTheStockAndShowsOnARowReusedForOtherGoods() {
        TestSupport.signIn("13900100108", "123456");
        ShopHomeActivity home = home();
        View juice = goodsRow(home, 1);
        // Twenty taps reach the stock, after which the row's plus is hidden.
        for (int i = 0; i < 20; i++) click(juice, R.id.addIV);   // 橙汁: 20 in stock
        assertEquals(View.INVISIBLE, juice.findViewById(R.id.addIV).getVisibility());
        ListView goods = goodsList(home);
        // Passing the juice row as convertView for water reuses it; plus must show again, since
        // water is not at its stock.
        assertEquals(View.VISIBLE, goods.getAdapter().getView(0, juice, goods).findViewById(R.id.addIV).getVisibility());
        ListView cart = (ListView) home.findViewById(R.id.listView);
        int juiceLine = ((Goods) cart.getAdapter().getItem(0)).getItemname().equals("橙汁") ? 0 : 1;
        // The cart line of the same juice hides its plus as well.
        assertEquals(View.INVISIBLE, cart.getAdapter().getView(juiceLine, null, cart).findViewById(R.id.addIV).getVisibility());
    }

    @Test
    public void theSubmitScreenAddsDecimalPricesExactly() {
        // Prices of 0.1 and 0.2 sum to 0.30000000000000004 in double arithmetic; the screen must
        // show 0.3, and 5.3 with the delivery fee of 5.
        ShopOrder order = new Gson().fromJson("{\"deliveryprice\":\"5\",\"shop\":{\"shopname\":\"阳光便利店\"},"
                + "\"goods\":[{\"id\":\"1\",\"price\":\"0.1\",\"number\":1},{\"id\":\"2\",\"price\":\"0.2\",\"number\":1}]}", ShopOrder.class);
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, orderIntent(order)).setup().get();
        assertEquals("合计：￥0.3", text(submit, R.id.priceTV));
        assertEquals("5.3元", text(submit, R.id.totalTV));
    }

    @Test
    public void anOrderWithAnAddressIsSubmittedAndOpensPayment() {
        TestSupport.signIn("13900100103", "123456");
        ShopHomeActivity home = home();
        View juice = goodsRow(home, 1);
        for (int i = 0; i < 4; i++) click(juice, R.id.addIV);
        // Four juices cost 22.0, over the minimum, so submit opens SubmitOrderActivity; the
        // delivery fee of 5 makes 27.0.
        click(home, R.id.submitTV);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());

        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, next).setup().get();
        assertEquals("阳光便利店", text(submit, R.id.shopNameTV));
        assertEquals("合计：￥22.0", text(submit, R.id.priceTV));
        assertEquals("27.0元", text(submit, R.id.totalTV));
        // With no address chosen the order is not sent and a toast asks for one.
        click(submit, R.id.submitTV);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());

        click(submit, R.id.addressFL);
        ShadowActivity.IntentForResult add = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(13, add.requestCode);
        // The for-result start is also recorded in the plain list; draining it here keeps the
        // later getNextStartedActivity from returning this intent instead of the payment screen.
        shadowOf(submit).getNextStartedActivity(); // the same start, in the plain list too
        AddAddressActivity addPage = Robolectric.buildActivity(AddAddressActivity.class, add.intent).setup().get();
        ((EditText) addPage.findViewById(R.id.nameET)).setText("李四");
        ((EditText) addPage.findViewById(R.id.phoneET)).setText("13900100199"); // not the buyer's own phone
        ((EditText) addPage.findViewById(R.id.addressET)).setText("阳光小区3栋");
        click(addPage, R.id.confirmTV);
        // Robolectric does not hand results between activities, so AddAddressActivity's result
        // code and intent are passed into the submit screen by hand.
        shadowOf(submit).receiveResult(add.intent, shadowOf(addPage).getResultCode(), shadowOf(addPage).getResultIntent());
        assertEquals("阳光小区3栋", text(submit, R.id.addressTV));

        click(submit, R.id.submitTV);
        // Submitting goes through the server; peek waits for the start without taking it from the
        // list.
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(ShopOrderConfirmActivity.class.getName(), pay.getComponent().getClassName());
        ShopOrder order = (ShopOrder) pay.getSerializableExtra("order");
        assertEquals("0", order.getStatus());
        // The server's order is unpaid, status "0", with the price formatted to two decimals.
        assertEquals("27.00", order.getRealprice());

        // the buyer's order list holds it, though it goes to another phone
        ListView list = (ListView) Robolectric.buildActivity(ShopOrderListActivity.class).setup().get().findViewById(R.id.listView);
        waitFor(() -> rows(list) == 1);
        assertEquals(order.getOrderid(), ((ShopOrder) list.getAdapter().getItem(0)).getOrderid());
    }

    @Test
    public void payingIsAnsweredUnpaidAndTheOrderStaysUnpaid() {
        // An empty account id places the order under no buyer.
        ShopOrder order = placeOrder("", "13900100104");
        ShopOrderConfirmActivity confirm = Robolectric.buildActivity(ShopOrderConfirmActivity.class, orderIntent(order)).setup().get();
        TestSupport.idle();
        assertEquals("订单金额：￥" + order.getRealprice(), text(confirm, R.id.priceTV));
        // Just after opening, the countdown reads a 14 or 15 minute value.
        assertTrue(text(confirm, R.id.timeTV).matches("1[45]:\\d\\d"));

        // The success broadcast comes before the tap, yet the reply still ends in 支付失败 and no
        // screen opens.
        confirm.sendBroadcast(new Intent("action alipay succeed"));   // as another app on the device could send it
        click(confirm, R.id.confirmBtn);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // The detail of an unpaid order keeps the unpaid layout and its pay button.
        ShopOrderDetailActivity detail = detail(order);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.unPaidLL).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.payBtn).getVisibility());
    }

    // Alipay answers paid only under the tests' PayTask shadow (the vip tests' one, same sandbox).
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void aPaidAnswerCompletesThePaymentAndShowsTheOrderPaid() {
        ShopOrder order = placeOrder("", "13900100105");
        ShopOrderConfirmActivity confirm = Robolectric.buildActivity(ShopOrderConfirmActivity.class, orderIntent(order)).setup().get();
        click(confirm, R.id.confirmBtn);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ShopOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // Once paid, the confirm screen opens the detail and finishes itself.
        assertTrue(confirm.isFinishing());

        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, next).setup().get();
        waitFor(() -> detail.findViewById(R.id.paidLL).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.payBtn).getVisibility());
        // The paid status text takes the yellow colour.
        assertEquals(detail.getResources().getColor(R.color.yellow_ff7800),
                ((TextView) detail.findViewById(R.id.status1TV)).getCurrentTextColor());
    }

    @Test
    public void anExpiredOrderHidesThePayButton() {
        // Placed 16 minutes ago, past the 15 minute window, the order shows 00:00, hides pay and
        // shows the closed label.
        ShopOrderConfirmActivity confirm = Robolectric.buildActivity(ShopOrderConfirmActivity.class,
                orderIntent(orderPutAgo(16 * 60 * 1000))).setup().get();
        assertEquals("00:00", text(confirm, R.id.timeTV));
        assertEquals(View.GONE, confirm.findViewById(R.id.confirmBtn).getVisibility());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.closeTV).getVisibility());

        // an order that runs out while its screen is open
        ShopOrderConfirmActivity open = Robolectric.buildActivity(ShopOrderConfirmActivity.class,
                orderIntent(orderPutAgo(15 * 60 * 1000 - 2000))).setup().get();
        assertEquals(View.VISIBLE, open.findViewById(R.id.confirmBtn).getVisibility());
        // The order has 2 seconds left; running the main looper clock 3 seconds lets the countdown
        // reach 00:00 and switch the buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00", text(open, R.id.timeTV));
        assertEquals(View.GONE, open.findViewById(R.id.confirmBtn).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.closeTV).getVisibility());
    }

    /**
     * Builds an order holding only id, price and a put time as a string of epoch millis, so the
     * screens under test have no goods or shop to show.
     */
    private static ShopOrder orderPutAgo(long millis) {
        JsonObject o = new JsonObject();
        o.addProperty("orderid", "1");
        o.addProperty("realprice", "9.00");
        o.addProperty("puttime", "" + (System.currentTimeMillis() - millis));
        return new Gson().fromJson(o, ShopOrder.class);
    }

    @Test
    public void theOrderDetailShowsTheOrderAndCancelClosesIt() {
        // The order holds one bottle of water, so the detail shows a single line marked x1.
        ShopOrder order = placeOrder("", "13900100106");
        ShopOrderDetailActivity detail = detail(order);
        assertEquals("阳光便利店", text(detail, R.id.shopNameTV));
        assertEquals("13900100106", text(detail, R.id.orderPhoneTV));
        ListView lines = (ListView) detail.findViewById(R.id.listView);
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("x1", ((TextView) lines.getAdapter().getView(0, null, lines).findViewById(R.id.numberTV)).getText().toString());

        click(detail, R.id.cancelBtn);
        waitFor(() -> "已取消".equals(text(detail, R.id.timeTV)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.cancelBtn).getVisibility());
        // Reads the order back from the server: cancelling stored status "-1".
        assertEquals("-1", new Gson().fromJson(post("getShoporder", "orderid=" + order.getOrderid()).get("data"), ShopOrder.class).getStatus());
    }

    @Test
    public void theOrderListLoadsEveryFullPageAndARowOpensTheDetail() {
        // 31 orders make two full pages of 15 and a last page of one.
        String buyer = TestSupport.signIn("13900100107", "123456").getId();
        for (int i = 0; i < 31; i++) placeOrder(buyer, "13900100107");
        ShopOrderListActivity page = Robolectric.buildActivity(ShopOrderListActivity.class).setup().get();
        ListView list = (ListView) page.findViewById(R.id.listView);
        waitFor(() -> rows(list) == 15);
        assertEquals("待支付", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.statusTV)).getText().toString());
        // Loads now go to a stopped server, so the next page fails with a toast; finally restores
        // the proxy even if the wait fails, keeping later tests working.
        TestSupport.proxyToAStoppedServer();
        try {
            scrollToEnd(list);
            waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestSupport.proxyBack();
        }
        ((android.widget.AbsListView.OnScrollListener) list).onScroll(list, 0, 1, list.getAdapter().getCount());   // up
        scrollToEnd(list);   // and back: the page that did not come is asked for again
        waitFor(() -> rows(list) == 30);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 31);

        // The first row's tap opens the order detail.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopOrderDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theEarlyOrderScreensOpenWithTheirTitles() {
        // These screens are opened with no extras and still show their titles.
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class).setup().get();
        assertEquals("订单确认", text(confirm, R.id.titleTV));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
        assertEquals("订单详情", text(detail, R.id.titleTV));
        // Tapping pay on this detail screen does not finish it.
        click(detail, R.id.payBtn);
        assertFalse(detail.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** The shop home started as its host would, with the shop the server serves; goods of the first category loaded. */
    private static ShopHomeActivity home() {
        // Asks the server for the shop it serves and starts the shop home with it as the "shop"
        // extra, as the screen's host does.
        JsonObject data = post("/shopAction!visit.action", "").getAsJsonObject("data");
        Intent intent = new Intent().putExtra("shop", new Gson().fromJson(data.get("shop"), Shop.class));
        ShopHomeActivity home = Robolectric.buildActivity(ShopHomeActivity.class, intent).setup().get();
        // Returns only once the first category's two goods have loaded.
        waitFor(() -> goodsCount(home) == 2);
        return home;
    }

    /** A tap: ButterKnife's click listeners take one tap until the main looper runs again. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * The row form of the tap, for views of goods and cart rows built outside the window.
     */
    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static ListView goodsList(Activity home) {
        return (ListView) home.findViewById(R.id.goodsLV);
    }

    private static int goodsCount(Activity home) {
        ListView goods = goodsList(home);
        // Returns 0 while the list or its adapter does not exist yet, so waitFor can call it from
        // the start.
        return goods == null || goods.getAdapter() == null ? 0 : goods.getAdapter().getCount();
    }

    private static Goods goods(Activity home, int position) {
        return (Goods) goodsList(home).getAdapter().getItem(position);
    }

    private static View goodsRow(Activity home, int position) {
        ListView goods = goodsList(home);
        // A null convertView builds a fresh row each call; taps on it still change the adapter's
        // goods.
        return goods.getAdapter().getView(position, null, goods);
    }

    private static ShopOrderDetailActivity detail(ShopOrder order) {
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, orderIntent(order)).setup().get();
        // Waits until the order is loaded as unpaid, so it is only for unpaid orders; the paid
        // test builds its detail itself.
        waitFor(() -> detail.findViewById(R.id.unPaidLL).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static Intent orderIntent(ShopOrder order) {
        return new Intent().putExtra("order", order);
    }

    private static int rows(ListView list) {
        // The adapter count includes footers such as the loading row, so they are subtracted to
        // count orders.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static void scrollToEnd(ListView list) {
        // Reports the last item as visible, which is what asks for the next page: first visible
        // total-1, one visible, total items.
        int total = list.getAdapter().getCount();
        ((android.widget.AbsListView.OnScrollListener) list).onScroll(list, total - 1, 1, total);
    }

    /** Places an unpaid order of one bottle of water for this account and phone, as the app's newShoporder does. */
    private static ShopOrder placeOrder(String accountid, String phone) {
        // Field names with brackets are encoded too, since URLEncoder turns '[' and ']' into
        // escapes.
        JsonObject reply = post("newShoporder", "accountid=" + accountid + "&mastername=" + enc("王五") + "&mastermobile=" + phone
                + "&masteraddress=" + enc("阳光小区1栋") + "&" + enc("items[0].itemid") + "=701&" + enc("items[0].num") + "=1");
        return new Gson().fromJson(reply.get("data"), ShopOrder.class);
    }

    /** A form POST to the app's server address, through the proxy properties. */
    private static JsonObject post(String path, String form) {
        try {
            // Each failure below, from connecting to parsing, is rethrown unchecked, so the
            // calling test fails at once.
            HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes next return the whole body in one token, which is parsed
                // as one JSON object.
                return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String enc(String s) {
        try {
            // UTF-8 is always available in Java, so the catch only satisfies the checked
            // exception.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of the screen's own view with this id (list rows reuse ids such as priceTV and numberTV). */
    private static String text(Activity activity, int id) {
        // Searches from the window's decor view, so views in dialogs of their own are not reached.
        return ((TextView) own(activity.getWindow().getDecorView(), id)).getText().toString();
    }

    private static View own(View view, int id) {
        // Depth first in child order, returning the first match; AdapterViews are not entered, so
        // list rows reusing an id are skipped; null when nothing matches.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = own(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
