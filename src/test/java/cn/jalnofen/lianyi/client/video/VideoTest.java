/*
 * Drives the 视频 tab against the test server: its home page of banners, categories and hot videos,
 * the category list with paged loading, and the detail page with the screens it opens.
 * openVideoTab starts MainActivity and switches to the video page kept in FragmentFactory's static
 * cache. detailFromTab builds on it to open a detail from a hot row. next reads started activities
 * from the application shadow, so starts from fragments and activities are seen alike, and each
 * target screen is then built from that intent by hand.
 */
package cn.jalnofen.lianyi.client.video;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.MainActivity;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.activity.vedio.BigVideoImageActivity;
import cn.jalnofen.lianyi.client.activity.vedio.VedioDetailActivity;
import cn.jalnofen.lianyi.client.activity.vedio.VedioListActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 视频 tab: video home, videos of a category, video detail, stage photo, source page. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Prefix of the image and page URLs that the extras checked below must carry.
     */
    private static final String BASE = "http://203.0.113.10:8080/ripple";

    /**
     * Set by openVideoTab and read by the tests and hots(), so openVideoTab must run first in any
     * test that uses them.
     */
    private MainActivity main;
    private View home;

    @Before
    public void setUp() {
        TestSupport.server();
        FragmentFactory.mCacheFragments.clear();   // static: a page of an earlier test's MainActivity stays in it
    }

    @Test
    public void videoTabShowsBannersCategoriesAndHotVideos() {
        openVideoTab();
        assertEquals("视频", text(home.findViewById(R.id.titleTV)));
        ViewPager banners = (ViewPager) home.findViewById(R.id.home_viewpager);
        // The server's data gives two banners, three categories and four hot videos.
        assertEquals(2, banners.getAdapter().getCount());
        GridView categories = (GridView) home.findViewById(R.id.vedio_categories_fLayout).findViewById(R.id.grid);
        assertEquals(3, categories.getAdapter().getCount());
        View tv = categories.getAdapter().getView(0, null, categories);
        assertEquals("电视剧", text(tv.findViewById(R.id.nameTV)));
        // The category tile's icon is a local mipmap, checked by the resource id it was created
        // from.
        assertEquals(R.mipmap.tv, shadowOf(((ImageView) tv.findViewById(R.id.imageIV)).getDrawable()).getCreatedFromResId());
        ListView hots = hots();
        assertEquals(4, hots.getAdapter().getCount());
        View row = hots.getAdapter().getView(0, null, hots);
        assertEquals("小城故事", text(row.findViewById(R.id.item_nameTV)));
        assertEquals("一座小城里几户人家的日常故事。", text(row.findViewById(R.id.item_descTV)));

        // A banner tap opens the detail of its video, with id and name as extras.
        banners.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(VedioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
        assertEquals("小城故事", detail.getStringExtra("name"));

        // The carousel starts on the first banner; 3100 ms is just past one 3 s turn, so it moves
        // exactly one step to index 1.
        assertEquals(0, banners.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));   // the carousel turns every 3 s
        assertEquals(1, banners.getCurrentItem());
    }

    @Test
    public void aCategoryListsItsVideosAndARowOpensTheDetail() {
        openVideoTab();
        GridView categories = (GridView) home.findViewById(R.id.vedio_categories_fLayout).findViewById(R.id.grid);
        // Category index 1 opens its list screen with its id and name in the intent.
        categories.performItemClick(null, 1, 0);
        Intent intent = next();
        assertEquals(VedioListActivity.class.getName(), intent.getComponent().getClassName());
        VedioListActivity list = Robolectric.buildActivity(VedioListActivity.class, intent).setup().get();
        final ListView listView = (ListView) list.findViewById(R.id.listView);
        // More than one entry means at least one video besides the load-more footer, which the
        // adapter also counts.
        waitFor(() -> listView.getAdapter().getCount() > 1);
        assertEquals("电影", text(list.findViewById(R.id.titleTV)));
        assertEquals("103", ((cn.jalnofen.lianyi.client.model.Vedio) listView.getAdapter().getItem(0)).getId());

        // Row 1 is the second video, whose id and name are passed on to the detail.
        listView.performItemClick(null, 1, 0);
        Intent detail = next();
        assertEquals(VedioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra("id"));
        assertEquals("星空列车", detail.getStringExtra("name"));
    }

    @Test
    public void loadMoreStopsAtTotal() throws Exception {
        // Counts the 电影 videos in the catalogue file under the stub server's folder, so the test
        // follows its data.
        final int total = videosOf("v2");   // the server's catalogue holds more than one page of 电影
        assertTrue("the catalogue needs more than 10 videos in v2", total > 10);
        Intent intent = new Intent().putExtra("categoryId", "v2").putExtra("categoryName", "电影");
        VedioListActivity list = Robolectric.buildActivity(VedioListActivity.class, intent).setup().get();
        final ListView listView = (ListView) list.findViewById(R.id.listView);
        // Pages hold 10 videos: with a total of 23 the rows go 10, 20, then 23, and min covers a
        // total from 11 to 20, where the second page is the last.
        waitFor(() -> rows(listView) == 10);
        assertEquals(View.VISIBLE, footer(listView));

        scrollToEnd(listView);
        waitFor(() -> rows(listView) == Math.min(total, 20));
        scrollToEnd(listView);
        waitFor(() -> rows(listView) == total);
        // Once every video is shown the footer is hidden.
        assertEquals(View.GONE, footer(listView));

        // Scrolling again at the end must not load more, so the count stays at total.
        scrollToEnd(listView);
        TestSupport.idle();
        assertEquals(total, rows(listView));
    }

    @Test
    public void detailShowsTheVideoAndOpensARecommendation() {
        VedioDetailActivity detail = detailFromTab(0);
        assertEquals("视频详情", text(detail.findViewById(R.id.titleTV)));
        assertEquals("小城故事", text(detail.findViewById(R.id.tv_vedio_name)));
        assertEquals("家庭", text(detail.findViewById(R.id.tv_tag_name)));
        assertEquals("共30集", text(detail.findViewById(R.id.tv_episodes)));
        assertEquals("片场： 45分钟", text(detail.findViewById(R.id.times)));
        assertEquals("播放量： 12800", text(detail.findViewById(R.id.tv_vedio_played_num)));
        assertEquals("一座小城里几户人家的日常故事。", text(detail.findViewById(R.id.description_view)));
        // This video has two sources, so the third button stays invisible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.source1_tv).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.source2_tv).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.source3_tv).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        final GridView recommend = (GridView) detail.findViewById(R.id.list);
        // The recommendation grid gets its adapter later than the detail fields, hence a separate
        // wait.
        waitFor(() -> recommend.getAdapter() != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals("相关推荐", text(detail.findViewById(R.id.tv_recommend_title)));
        assertEquals(2, recommend.getAdapter().getCount());
        recommend.performItemClick(null, 1, 0);
        Intent next = next();
        assertEquals(VedioDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("id"));
        // Opening a recommendation starts a new detail and finishes this one.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aMembersOnlyVideoSaysSoToAGuest() {
        VedioDetailActivity detail = detailFromTab(1);
        // Row 1 is a members-only video; a guest gets the toast and the detail fields stay empty.
        assertEquals("会员才可观看！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail.findViewById(R.id.tv_tag_name)));
    }

    @Test
    public void aStagePhotoOpensLargeAndATapClosesIt() {
        VedioDetailActivity detail = detailFromTab(0);
        RecyclerView photos = (RecyclerView) detail.findViewById(R.id.recyclerview);
        // Lets the RecyclerView lay out its children before one is clicked.
        TestSupport.idle();
        photos.getChildAt(1).performClick();
        Intent big = next();
        assertEquals(BigVideoImageActivity.class.getName(), big.getComponent().getClassName());
        // The photo at child index 1 carries its own image URL into the large view.
        assertEquals(BASE + "/images/video/101_2.png", big.getStringExtra("imageurl"));

        BigVideoImageActivity image = Robolectric.buildActivity(BigVideoImageActivity.class, big).setup().get();
        assertNotNull(image.findViewById(R.id.big_vedio_iv));
        assertFalse(image.isFinishing());
        // A tap on the page's root layout finishes it.
        image.findViewById(R.id.relative_big_imager).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void aSourceButtonOpensItsPage() {
        VedioDetailActivity detail = detailFromTab(0);
        detail.findViewById(R.id.source2_tv).performClick();
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The second source button passes that source's page URL, and WebActivity loads the same
        // URL into its WebView.
        assertEquals(BASE + "/play/101-2.html", web.getStringExtra("url"));

        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.webView);
        assertEquals(BASE + "/play/101-2.html", shadowOf(webView).getLastLoadedUrl());
    }

    /** Starts the app (it opens on 商城) and picks the 视频 tab; waits for the video home. */
    private void openVideoTab() {
        // MainActivity opens on 商城, so the video page is not shown until the tab is switched.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabHost = (FragmentTabHost) main.findViewById(R.id.tabHost);
        // what a tap on the tab does (Robolectric's TabHost keeps the tab views outside its TabWidget)
        tabHost.setCurrentTab(0);
        // Index 0 of the static cache is the video page; setUp clears the cache so this is the
        // fragment of this activity.
        final BaseFragment video = FragmentFactory.mCacheFragments.get(0);
        // The page counts as ready once the hot list inside it has an adapter.
        waitFor(() -> video.getView() != null && video.getView().findViewById(R.id.vedio_hot_flayout) != null
                && ((ListView) video.getView().findViewById(R.id.vedio_hot_flayout).findViewById(R.id.list)).getAdapter() != null);
        home = video.getView();
    }

    private ListView hots() {
        return (ListView) home.findViewById(R.id.vedio_hot_flayout).findViewById(R.id.list);
    }

    /** Opens the hot video at this row of the 视频 tab and waits for its detail request to end. */
    private VedioDetailActivity detailFromTab(int row) {
        openVideoTab();
        // Tapping a hot row starts the detail, whose intent is taken from the application and
        // built here.
        hots().performItemClick(null, row, 0);
        Intent intent = next();
        final VedioDetailActivity detail = Robolectric.buildActivity(VedioDetailActivity.class, intent).setup().get();
        // Ends on either outcome of the detail request: the sources show when it loads, or a toast
        // appears as for the members-only video.
        waitFor(() -> detail.findViewById(R.id.source1_tv).getVisibility() == View.VISIBLE
                || ShadowToast.getLatestToast() != null);
        return detail;
    }

    /** The activity the app started last (from any screen). */
    private static Intent next() {
        // Reads from the application shadow, so starts from any activity or fragment are found;
        // each call takes the next one off the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Shows the last row and lets a frame pass, so the list lays out and reports its scroll. */
    private static void scrollToEnd(ListView listView) {
        listView.setSelection(rows(listView) - 1);   // the last video (the footer cannot be selected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Rows of the list, without the load-more footer. */
    private static int rows(ListView listView) {
        // The footer is the adapter's last entry, so it is left out of the count.
        return listView.getAdapter().getCount() - 1;
    }

    private static int videosOf(String categoryId) throws Exception {
        // The path is read relative to the working directory the tests run in.
        JsonObject catalogue = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/replacement/catalogue.json")), StandardCharsets.UTF_8), JsonObject.class);
        int n = 0;
        // Counts each item under video.items whose categoryId matches.
        for (JsonElement v : catalogue.getAsJsonObject("video").getAsJsonArray("items")) {
            if (categoryId.equals(v.getAsJsonObject().get("categoryId").getAsString())) {
                n++;
            }
        }
        return n;
    }

    private static int footer(ListView listView) {
        View footer = listView.getAdapter().getView(listView.getAdapter().getCount() - 1, null, listView);
        // The footer's first child is what the list shows or hides, so its visibility stands for
        // the footer's.
        return ((android.view.ViewGroup) footer).getChildAt(0).getVisibility();
    }

    private static String text(View view) {
        // Assumes the view is a TextView; any other type throws ClassCastException.
        return ((TextView) view).getText().toString();
    }
}
