/*
 * Exercises the 帮帮 board screens against the replacement server: the topic list, posting with a
 * picture, refusal of an incomplete post, the detail page with a delete button only its author
 * sees, replying through a popup, and agreeing. setUp starts the server and signs in a fresh user
 * whose id, village and nickname the assertions use. Helpers find topics in the list's adapter by
 * title and position, open a detail by clicking a list row and building the detail activity from
 * the intent that click started, and answer the picture picker with a PNG served through the
 * shadow content resolver. newPhone, pickPicture and click are package-level so ServicePagesTest
 * can reuse them.
 */
package cn.jalnofen.lianyi.client.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.bang.BangNewTopicActivity;
import cn.jalnofen.lianyi.client.activity.bang.BangTopicDetailActivity;
import cn.jalnofen.lianyi.client.activity.bang.BangTopicListActivity;
import cn.jalnofen.lianyi.client.model.BangReply;
import cn.jalnofen.lianyi.client.model.BangTopic;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.net.NetAPI;

import com.google.gson.JsonElement;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 帮帮 board: topic list, new topic, detail and delete, reply, agree. */
@RunWith(RobolectricTestRunner.class)
public class BangBoardTest {
    /**
     * Signed in by setUp; its id, village and nickname are checked against topics and replies.
     */
    private User user;

    @Before
    public void setUp() {
        TestSupport.server();
        // A new phone each time, so no test reuses an account left by another.
        user = TestSupport.signIn(newPhone(), "secret");
    }

    @Test
    public void topicListShowsTheTopicsOfTheUsersVillage() {
        BangTopicListActivity list = openList();
        // 周末亲子活动 must already be on the server for the user's village.
        BangTopic topic = find(list, "周末亲子活动");
        assertNotNull(topic);
        ListView view = (ListView) list.findViewById(R.id.list);
        // Renders the adapter row at the topic's position to check the title bound into it.
        TextView row = (TextView) view.getAdapter().getView(indexOf(view, topic), null, view).findViewById(R.id.titleTV);
        assertEquals("周末亲子活动", row.getText().toString());
    }

    @Test
    public void topicPostedWithAPictureShowsInTheList() throws Exception {
        BangTopicListActivity list = openList();
        // confirmTV starts the new-topic screen for a result; that intent is used to build it.
        click(list.findViewById(R.id.confirmTV));
        Intent toNew = shadowOf(list).getNextStartedActivityForResult().intent;
        BangNewTopicActivity post = Robolectric.buildActivity(BangNewTopicActivity.class, toNew).setup().get();

        pickPicture(post, R.id.add_picture);
        final LinearLayout pictures = (LinearLayout) post.findViewById(R.id.pictures);
        // The pictures row reaching two children shows the picked picture was added.
        waitFor(() -> pictures.getChildCount() == 2);
        ((EditText) post.findViewById(R.id.title)).setText("二手自行车");
        ((EditText) post.findViewById(R.id.content)).setText("九成新，价格面议。");
        click(post.findViewById(R.id.commit));
        waitFor(post::isFinishing);
        // A successful post finishes with result code 17.
        assertEquals(17, shadowOf(post).getResultCode());

        // Handing 17 back to the list makes it reload, so the new topic appears.
        shadowOf(list).receiveResult(toNew, 17, null);
        waitFor(() -> find(list, "二手自行车") != null);
        BangTopic topic = find(list, "二手自行车");
        // The posted topic keeps its one image and is authored by the signed-in user.
        assertEquals(1, topic.imgs.size());
        assertEquals(user.getId(), topic.authorid);
    }

    @Test
    public void newTopicWithoutTitleOrContentIsRefused() {
        BangNewTopicActivity post = Robolectric.buildActivity(BangNewTopicActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.title)).setText("只有标题");
        click(post.findViewById(R.id.commit));
        waitFor(() -> "请输入标题和内容".equals(ShadowToast.getTextOfLatestToast())); // the server's refusal
        assertFalse(post.isFinishing());
    }

    @Test
    public void detailShowsTheTopicAndItsAuthorDeletesIt() {
        BangTopicDetailActivity other = openDetail("周末亲子活动");
        assertEquals("物业小王", text(other, R.id.name));
        assertEquals("周末亲子活动", text(other, R.id.title));
        assertEquals(1, ((LinearLayout) other.findViewById(R.id.pictures)).getChildCount());
        // Another author's topic shows no delete button.
        assertEquals(View.GONE, other.findViewById(R.id.delete).getVisibility());

        // A one-element array lets the anonymous listener set the flag.
        final boolean[] posted = {false};
        // Posts the user's own topic straight through NetAPI, then waits for its success callback
        // before looking for it.
        NetAPI.getInstance().newArticle(user.getId(), "寻猫启事", "橘猫一只", user.getVillageid(), new ArrayList<String>(),
                new HttpListener<JsonElement>() {
                    @Override public void onSuccess(NetResult<JsonElement> result) { posted[0] = true; }

                    @Override public void onFailure(NetResult<JsonElement> result) { }

                    @Override public void onFinish() { }
                });
        waitFor(() -> posted[0]);
        BangTopicDetailActivity own = openDetail("寻猫启事");
        click(own.findViewById(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(own::isFinishing);
        // Deleting finishes with code 17, and a freshly loaded list no longer holds the topic.
        assertEquals(17, shadowOf(own).getResultCode());
        assertNull(find(openList(), "寻猫启事"));
    }

    @Test
    public void replySentFromThePopupShowsInTheReplies() {
        BangTopicDetailActivity detail = openDetail("周末亲子活动");
        click(detail.findViewById(R.id.reply));
        // The reply popup is taken from the application shadow's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.content)).setText("我报名参加");
        click(popup.getContentView().findViewById(R.id.commit));
        final ListView replies = (ListView) detail.findViewById(R.id.list);
        // The new reply must be the row last returns, checked by content, with the signed-in
        // user's nickname as author.
        waitFor(() -> last(replies) != null && "我报名参加".equals(last(replies).content));
        assertEquals(user.getNickname(), last(replies).author.nickname);
        // Sending closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void agreeShowsTheNewCount() {
        BangTopicDetailActivity detail = openDetail("周末亲子活动");
        final Button agree = (Button) detail.findViewById(R.id.agree);
        // The count is parsed from the button text; after a click the button turns disabled and
        // reads one more, e.g. 3 becomes 4.
        final int before = Integer.parseInt(agree.getText().toString());
        click(agree);
        waitFor(() -> !agree.isEnabled());
        assertEquals(String.valueOf(before + 1), agree.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    private BangTopicListActivity openList() {
        final BangTopicListActivity list = Robolectric.buildActivity(BangTopicListActivity.class).setup().get();
        // The list counts as loaded once it has more than one item.
        waitFor(() -> ((ListView) list.findViewById(R.id.list)).getCount() > 1);
        return list;
    }

    private BangTopicDetailActivity openDetail(String title) {
        BangTopicListActivity list = openList();
        ListView view = (ListView) list.findViewById(R.id.list);
        // Clicks the row at the topic's position with a null view and id 0; the list then starts
        // the detail for a result.
        view.performItemClick(null, indexOf(view, find(list, title)), 0);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(BangTopicDetailActivity.class, intent).setup().get();
    }

    /** A phone number no other test has registered. */
    static String newPhone() {
        // Microseconds since an arbitrary origin, modulo 10^8, padded to 8 digits after 137:
        // 1234567890123 µs gives 13767890123. Values repeat only every 100 seconds.
        return String.format("137%08d", System.nanoTime() / 1000 % 100000000L);
    }

    /** Answers the picker (request 15) with a picture the content resolver serves. */
    static void pickPicture(Activity activity, int button) throws Exception {
        // Read from a path relative to the test's working directory.
        final byte[] png = Files.readAllBytes(new File("stubs/server/replacement/placeholder.png").toPath());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The supplier makes a new stream for each open, so the app can read the picture more than
        // once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        click(activity.findViewById(button));
        // The click starts a picker for a result; it is answered with RESULT_OK and the registered
        // Uri.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static BangTopic find(BangTopicListActivity list, String title) {
        ListView view = (ListView) list.findViewById(R.id.list);
        for (int i = 0; i < view.getCount(); i++) {
            Object o = view.getItemAtPosition(i);
            // Skips items that are not topics; returns the first title match, or null when none.
            if (o instanceof BangTopic && title.equals(((BangTopic) o).title)) return (BangTopic) o;
        }
        return null;
    }

    private static int indexOf(ListView view, Object item) {
        // Compares by identity, so item must come from the same adapter; -1 when it is absent.
        for (int i = 0; i < view.getCount(); i++) if (view.getItemAtPosition(i) == item) return i;
        return -1;
    }

    private static BangReply last(ListView view) {
        // Reads the second-to-last position, e.g. 3 when the count is 5; with 2 items or fewer it
        // gives null.
        Object o = view.getCount() > 2 ? view.getItemAtPosition(view.getCount() - 2) : null;
        return o instanceof BangReply ? (BangReply) o : null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks, then idles: ButterKnife's click listeners take no further click until the main looper has run. */
    static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }
}
