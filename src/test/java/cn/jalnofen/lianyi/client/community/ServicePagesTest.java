/*
 * Checks the repair request flow and three simple pages against the replacement server, with a
 * fresh user signed in by setUp. The repair tests build RepairActivity with a manager id extra and
 * choose a kind, either through RepairKindActivity or by handing back a Service directly. They
 * pick a time through pickTime's two dialogs and a photo through BangBoardTest.pickPicture. Then
 * they either submit and read the stored order back through NetAPI, or trip each validation toast
 * in turn. The remaining tests only build an activity and compare its title or content text.
 */
package cn.jalnofen.lianyi.client.community;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.access.AccessActivity;
import cn.jalnofen.lianyi.client.activity.home.NoticeDetailActivity;
import cn.jalnofen.lianyi.client.activity.manager.PropertyFeeActivity;
import cn.jalnofen.lianyi.client.activity.manager.RepairActivity;
import cn.jalnofen.lianyi.client.activity.manager.RepairKindActivity;
import cn.jalnofen.lianyi.client.model.Service;
import cn.jalnofen.lianyi.client.model.SystemMessage;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.net.NetAPI;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.jalnofen.lianyi.client.TestSupport.idle;
import static cn.jalnofen.lianyi.client.community.BangBoardTest.click;
import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repair request with its kinds, property fee, notice and visitor pass. */
@RunWith(RobolectricTestRunner.class)
public class ServicePagesTest {
    /**
     * Signed in by setUp; its id is used to fetch the submitted order.
     */
    private User user;

    @Before
    public void setUp() {
        TestSupport.server();
        user = TestSupport.signIn(BangBoardTest.newPhone(), "secret");
    }

    @Test
    public void repairWithKindTimeAndPhotoIsAccepted() throws Exception {
        RepairActivity repair = startRepair();
        click(repair.findViewById(R.id.kindLL));
        Intent toKinds = shadowOf(repair).getNextStartedActivityForResult().intent;
        RepairKindActivity kinds = Robolectric.buildActivity(RepairKindActivity.class, toKinds).setup().get();
        final GridView grid = (GridView) kinds.findViewById(R.id.gridView);
        // Wait until the three kinds have loaded from the server.
        waitFor(() -> grid.getCount() == 3);
        // Position 1 is 家电维修 at 50元, as the asserts below show; choosing it finishes the kind
        // screen at once.
        grid.performItemClick(null, 1, 1);
        assertTrue(kinds.isFinishing());
        // Passes the kind screen's own result code and intent back to the repair screen.
        shadowOf(repair).receiveResult(toKinds, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        assertEquals("家电维修", text(repair, R.id.kindTV));
        assertEquals("50元", text(repair, R.id.priceTV));

        pickTime(repair);
        BangBoardTest.pickPicture(repair, R.id.addImageIV);
        final GridView photos = (GridView) repair.findViewById(R.id.gridView);
        // One photo in the grid shows the picture was added before submitting.
        waitFor(() -> photos.getCount() == 1);
        ((EditText) repair.findViewById(R.id.contentET)).setText("客厅空调不制冷");
        click(repair.findViewById(R.id.confirmBtn));
        waitFor(repair::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        final JsonObject[] orders = {null};
        // Reads the user's orders back through NetAPI to check what the server stored.
        NetAPI.getInstance().userGetOrder(user.getId(), 1, 15, new HttpListener<JsonElement>() {
            @Override public void onSuccess(NetResult<JsonElement> result) { orders[0] = result.getData().getAsJsonObject(); }

            @Override public void onFailure(NetResult<JsonElement> result) { }

            @Override public void onFinish() { }
        });
        waitFor(() -> orders[0] != null);
        // The first order in the returned list is taken to be the one just submitted.
        JsonObject order = orders[0].getAsJsonArray("list").get(0).getAsJsonObject();
        // The order carries servicetype 2, the manager id m7 given in startRepair, and the image
        // URL shown in the photo grid.
        assertEquals("2", order.get("servicetype").getAsString());
        assertEquals("m7", order.get("managerid").getAsString());
        assertEquals(photos.getAdapter().getItem(0), order.getAsJsonArray("imgs").get(0).getAsJsonObject().get("imgurl").getAsString());
    }

    @Test
    public void repairWithoutKindTimeOrDescriptionIsRefused() {
        RepairActivity repair = startRepair();
        // Validation runs in order: kind, then time, then description; each later toast appears
        // only once the earlier steps are filled.
        click(repair.findViewById(R.id.confirmBtn));
        assertEquals("请选择报修种类", ShadowToast.getTextOfLatestToast());

        click(repair.findViewById(R.id.kindLL));
        Intent toKinds = shadowOf(repair).getNextStartedActivityForResult().intent;
        // A kind built from JSON is handed back with code 14, without opening the kind screen.
        Service kind = new Gson().fromJson("{\"id\":\"1\",\"servicename\":\"水电维修\",\"price\":\"30\"}", Service.class);
        shadowOf(repair).receiveResult(toKinds, 14, new Intent().putExtra("service", kind));
        click(repair.findViewById(R.id.confirmBtn));
        assertEquals("请选择上门时间", ShadowToast.getTextOfLatestToast());

        pickTime(repair);
        click(repair.findViewById(R.id.confirmBtn));
        assertEquals("请描述您的问题", ShadowToast.getTextOfLatestToast());
        // Lets any posted work run, then checks the refused request left the screen open.
        idle();
        assertFalse(repair.isFinishing());
    }

    @Test
    public void propertyFeeOpensWithItsTitle() {
        PropertyFeeActivity fee = Robolectric.buildActivity(PropertyFeeActivity.class).setup().get();
        assertEquals("物业费", text(fee, R.id.titleTV));
    }

    @Test
    public void noticeShowsItsTitleAndContent() {
        SystemMessage notice = new Gson().fromJson("{\"title\":\"停水通知\",\"content\":\"本周六上午停水检修。\"}", SystemMessage.class);
        Intent intent = new Intent().putExtra("notice", notice);
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        assertEquals("停水通知", text(detail, R.id.titleTV));
        assertEquals("本周六上午停水检修。", text(detail, R.id.contentTV));
    }

    @Test
    public void visitorPassOpensWithItsTitle() {
        AccessActivity access = Robolectric.buildActivity(AccessActivity.class).setup().get();
        assertEquals("访客通行", text(access, R.id.titleTV));
    }

    private static RepairActivity startRepair() {
        // m7 is the manager id the submitted order must carry.
        Intent intent = new Intent().putExtra("managerId", "m7");
        return Robolectric.buildActivity(RepairActivity.class, intent).setup().get();
    }

    /** Opens the picker from timeLL and accepts its date, then its time. */
    private static void pickTime(RepairActivity repair) {
        click(repair.findViewById(R.id.timeLL));
        idle();
        // The first dialog is the date picker; accepting it opens a separate time dialog.
        Dialog date = ShadowDialog.getLatestDialog();
        ((AlertDialog) date).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog time = ShadowDialog.getLatestDialog();
        assertTrue(time != date);
        ((AlertDialog) time).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After both dialogs the time text is filled in.
        assertFalse(text(repair, R.id.timeTV).isEmpty());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
