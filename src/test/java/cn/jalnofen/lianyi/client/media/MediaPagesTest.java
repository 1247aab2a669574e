/*
 * Opens each media home page (music, cartoon, game, subscription) inside a bare FragmentActivity
 * through load. It follows clicks to the next screen by reading the intent the shadow application
 * recorded, then starts that activity from the intent and checks what it shows. Music playback is
 * checked through Robolectric's ShadowMediaPlayer: each data source is registered first with a
 * duration and a preparation delay, and the activity's private player is read to compare its
 * source and state. The helpers click, clickItem and layout run the main looper after each action,
 * so later assertions see the UI that the click or data load produced.
 */
package cn.jalnofen.lianyi.client.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.activity.vedio.CartoonDetailActivity;
import cn.jalnofen.lianyi.client.activity.vedio.CartoonListActivity;
import cn.jalnofen.lianyi.client.activity.vedio.GameDetailActivity;
import cn.jalnofen.lianyi.client.activity.vedio.GameListActivity;
import cn.jalnofen.lianyi.client.activity.vedio.MusicDetailActitity;
import cn.jalnofen.lianyi.client.activity.vedio.MusicListActivity;
import cn.jalnofen.lianyi.client.activity.vedio.MusicService;
import cn.jalnofen.lianyi.client.activity.vedio.VedioDetailActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.GameInstance;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;
import cn.jalnofen.lianyi.client.fragment.CartoonFragment;
import cn.jalnofen.lianyi.client.fragment.GameFragment;
import cn.jalnofen.lianyi.client.fragment.MusicFragment;
import cn.jalnofen.lianyi.client.fragment.SubscibeFragment;
import cn.jalnofen.lianyi.client.model.Music;
import cn.jalnofen.lianyi.client.protocol.MusicProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/** The music, cartoon, game and subscription pages and the screens below them, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MediaPagesTest {
    static final String BASE = "http://203.0.113.10:8080/ripple";

    @Before
    public void setUp() {
        TestSupport.server();
        // no main screen made the tab pages: the home pages build their own view
        FragmentFactory.mCacheFragments.clear();
    }

    /** Places the page in an activity and loads it as MainActivity loads a tab. */
    static FragmentActivity load(BaseFragment page) {
        // setup drives the host through create, start and resume, so the fragment below is added
        // to a visible activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getmLoadingPager has a pager to return
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        final LoadingPager pager = page.getmLoadingPager();
        // The pager only loads when asked, so the page shows no data until triggerLoadData is
        // called.
        pager.triggerLoadData();
        // The wait needs both the success state and four children in the pager. The state alone
        // can be set before the success view is attached.
        TestSupport.waitFor(() -> pager.mCurStates == LoadingPager.STATES_SUCCSEE && pager.getChildCount() == 4);
        layout();
        return host;
    }

    /** Lets the pending layout pass run (pagers add their pages then); delayed banner scrolls lie further ahead. */
    static void layout() {
        // The main looper is advanced by 100 ms of fake time, enough for posted layout work but
        // short of the delayed banner scrolls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int rows(ListView list) {
        // The adapter is unwrapped so header and footer views are not counted. The list must have
        // a header or footer; otherwise ListView keeps the plain adapter and the cast fails.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    static String names(ViewGroup row) {
        // The names are joined with commas and no leading one, for example three items give
        // "a,b,c", which matches the strings asserted below.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            names.append(i == 0 ? "" : ",").append(text(row.getChildAt(i), R.id.recommend_nameTV));
        }
        return names.toString();
    }

    static void click(View v) {
        v.performClick();
        TestSupport.idle();
    }

    static void clickItem(AdapterView<?> list, int position) {
        // A null view is passed, with the position used as both position and id. Listeners that
        // read the clicked view would fail here.
        list.performItemClick(null, position, position);
        TestSupport.idle();
    }

    static <T extends android.app.Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void musicHomeShowsServerDataAndOpensCategoryListAndTrack() {
        MusicFragment page = new MusicFragment();
        load(page);
        View root = page.getView();
        assertEquals("音乐", text(root, R.id.titleTV));
        // The catalogue has one music banner, so the pager adapter reports exactly one page.
        assertEquals(1, ((ViewPager) root.findViewById(R.id.home_viewpager)).getAdapter().getCount());
        AdapterView<?> grid = (AdapterView<?>) root.findViewById(R.id.grid);
        ListView hots = (ListView) root.findViewById(R.id.list);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(3, hots.getAdapter().getCount());
        // on a real screen every hot row is laid out, not only the first
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
        assertEquals(3, hots.getChildCount());

        // Row 2 of three is the last hot track. The detail intent carries the whole list with the
        // position, not only the one track.
        clickItem(hots, 2);
        Intent detail = nextStarted();
        assertEquals(MusicDetailActitity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("position", -1));
        assertEquals("小星星", ((ArrayList<Music>) detail.getSerializableExtra("music_info")).get(2).getName());

        clickItem(grid, 0);
        Intent category = nextStarted();
        assertEquals(MusicListActivity.class.getName(), category.getComponent().getClassName());
        MusicListActivity list = start(MusicListActivity.class, category);
        final ListView rows = (ListView) list.findViewById(R.id.listView);
        // The category list fills after an asynchronous load, so the test waits for two data rows
        // before reading the title or clicking.
        TestSupport.waitFor(() -> rows(rows) == 2);
        assertEquals("流行", text(list.getWindow().getDecorView(), R.id.titleTV));
        clickItem(rows, 1);
        Intent track = nextStarted();
        assertEquals(MusicDetailActitity.class.getName(), track.getComponent().getClassName());
        // The track is looked up by the position the intent carries, so a wrong index would name a
        // different song.
        assertEquals("夜路", ((ArrayList<Music>) track.getSerializableExtra("music_info")).get(track.getIntExtra("position", -1)).getName());
    }

    @Test
    public void trackPlaysAndMovesThroughTheList() throws Exception {
        ArrayList<Music> tracks = new ArrayList<Music>(new MusicProtocol().loadData().getData().getHots());
        for (Music m : tracks) {
            // ShadowMediaPlayer only accepts data sources registered here. Each gets a 60 s
            // duration and a preparation delay of 0, so prepare finishes at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + m.getMusicFilenameLow()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicDetailActitity.class)
                .putExtra("music_info", tracks).putExtra("position", 1);
        MusicDetailActitity a = start(MusicDetailActitity.class, intent);
        TestSupport.idle();
        View root = a.getWindow().getDecorView();
        assertEquals("夜路", text(root, R.id.titleTV));
        assertEquals("歌曲： 夜路", text(root, R.id.MusicName));
        assertEquals("暂停", text(root, R.id.BtnPlayorPause));
        // Starting at position 1 plays the middle track, 302, and the button already offers to
        // pause.
        assertPlaying(a, "/upload/music/302.wav", ShadowMediaPlayer.State.STARTED);

        click(root.findViewById(R.id.BtnNext));
        assertEquals("歌曲： 小星星", text(root, R.id.MusicName));
        assertPlaying(a, "/upload/music/303.wav", ShadowMediaPlayer.State.STARTED);
        // Next is pressed a second time on the last of the three tracks: a toast reports it, and
        // the same source keeps playing.
        click(root.findViewById(R.id.BtnNext));
        assertEquals("沒有下一首了", ShadowToast.getTextOfLatestToast());
        assertPlaying(a, "/upload/music/303.wav", ShadowMediaPlayer.State.STARTED);

        click(root.findViewById(R.id.BtnPre));
        // Two steps back from the last track, 303, reach the first, 301. A third step back, below,
        // only shows a toast.
        click(root.findViewById(R.id.BtnPre));
        assertEquals("歌曲： 晴天的歌", text(root, R.id.MusicName));
        assertPlaying(a, "/upload/music/301.wav", ShadowMediaPlayer.State.STARTED);
        click(root.findViewById(R.id.BtnPre));
        assertEquals("沒有上一首了", ShadowToast.getTextOfLatestToast());

        // Each press toggles between paused and started. The button text names the next action and
        // MusicStatus names the current state.
        click(root.findViewById(R.id.BtnPlayorPause));
        assertEquals("播放", text(root, R.id.BtnPlayorPause));
        assertEquals("暂停", text(root, R.id.MusicStatus));
        assertPlaying(a, "/upload/music/301.wav", ShadowMediaPlayer.State.PAUSED);
        click(root.findViewById(R.id.BtnPlayorPause));
        assertEquals("暂停", text(root, R.id.BtnPlayorPause));
        assertEquals("播放中", text(root, R.id.MusicStatus));
        assertPlaying(a, "/upload/music/301.wav", ShadowMediaPlayer.State.STARTED);

        a.onBackPressed();
        // Back must release the player and clear the field before the activity finishes.
        assertNull(player(a));
        assertTrue(a.isFinishing());
    }

    static MediaPlayer player(MusicDetailActitity a) throws Exception {
        // mediaPlayer is private on the activity, so it is read through reflection. This breaks if
        // the field is renamed.
        Field f = MusicDetailActitity.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(a);
    }

    static void assertPlaying(MusicDetailActitity a, String path, ShadowMediaPlayer.State state) throws Exception {
        ShadowMediaPlayer sp = shadowOf(player(a));
        assertEquals(DataSource.toDataSource(BASE + path), sp.getDataSource());
        assertEquals(state, sp.getState());
    }

    @Test
    public void trackWaitsForThePlayerAndFollowsTheScreen() throws Exception {
        ArrayList<Music> tracks = new ArrayList<Music>(new MusicProtocol().loadData().getData().getHots());
        // Only the first track is registered, with a 1000 ms preparation delay, so the player
        // stays in PREPARING until the looper moves on by one second.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + tracks.get(0).getMusicFilenameLow()), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicDetailActitity.class)
                .putExtra("music_info", tracks).putExtra("position", 0);
        ActivityController<MusicDetailActitity> c = Robolectric.buildActivity(MusicDetailActitity.class, intent).setup();
        View root = c.get().getWindow().getDecorView();
        MediaPlayer mp = player(c.get());
        // a real player errs when asked for its length or to start while it prepares
        shadowOf(mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        assertEquals("准备中", text(root, R.id.BtnPlayorPause));
        click(root.findViewById(R.id.BtnPlayorPause));
        // A press while preparing must leave the label and the player state unchanged, since under
        // EMULATE a start call would raise an error.
        assertEquals("准备中", text(root, R.id.BtnPlayorPause));
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(mp).getState());
        // Moving the looper on by one second finishes preparation, and the activity then starts
        // playback by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("暂停", text(root, R.id.BtnPlayorPause));
        assertPlaying(c.get(), "/upload/music/301.wav", ShadowMediaPlayer.State.STARTED);

        // hidden for 3 s while it plays: back on screen, time and seek bar move on
        c.pause().stop();
        // The fake clock moves 3 s while the screen is stopped. The player keeps playing during
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        c.restart().resume();
        layout();
        // The seek bar counts milliseconds. After 3 s hidden it must show at least 3000, so it
        // catches up from the player when the screen comes back.
        assertTrue(((SeekBar) root.findViewById(R.id.MusicSeekBar)).getProgress() >= 3000);

        // the screen going without the back key lets its player go
        c.pause().stop().destroy();
        // END is the state of a released player, so destroying the activity must release it even
        // without the back key.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }

    @Test
    public void serviceStartedForAnotherTrackPlaysOnlyThatOne() throws Exception {
        ArrayList<Music> tracks = new ArrayList<Music>(new MusicProtocol().loadData().getData().getHots());
        for (Music m : tracks) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + m.getMusicFilenameLow()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        final ArrayList<MediaPlayer> players = new ArrayList<MediaPlayer>();
        // Every MediaPlayer created from now on is recorded, so players the service dropped can
        // still be checked for playback.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(p));
        Intent first = new Intent(RuntimeEnvironment.getApplication(), MusicService.class)
                .putExtra("music_info", tracks).putExtra("position", 0);
        ServiceController<MusicService> c = Robolectric.buildService(MusicService.class, first).create().startCommand(0, 1);
        TestSupport.idle();
        // The second start command reuses the first intent's list but points at position 2, as a
        // second detail screen would.
        c.withIntent(new Intent(first).putExtra("position", 2)).startCommand(0, 2);
        TestSupport.idle();
        int playing = 0;
        for (MediaPlayer p : players) {
            playing += shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED ? 1 : 0;
        }
        // Exactly one recorded player may be in STARTED, and it must be the service's current
        // player, on track 303.
        assertEquals(1, playing);
        assertEquals(DataSource.toDataSource(BASE + "/upload/music/303.wav"), shadowOf(c.get().mediaPlayer).getDataSource());
    }

    @Test
    public void cartoonHomeOpensListAndDetailWhoseWatchButtonOpensThePage() {
        CartoonFragment page = new CartoonFragment();
        load(page);
        View root = page.getView();
        assertEquals("漫画", text(root, R.id.titleTV));
        AdapterView<?> grid = (AdapterView<?>) root.findViewById(R.id.grid);
        ListView hots = (ListView) root.findViewById(R.id.list);
        assertEquals(2, grid.getAdapter().getCount());
        // The cartoon home shows two categories and two hot entries from the catalogue.
        assertEquals(2, hots.getAdapter().getCount());

        clickItem(grid, 0);
        CartoonListActivity list = start(CartoonListActivity.class, nextStarted());
        final ListView rows = (ListView) list.findViewById(R.id.listView);
        TestSupport.waitFor(() -> rows(rows) == 2);
        clickItem(rows, 1);
        Intent second = nextStarted();
        assertEquals(CartoonDetailActivity.class.getName(), second.getComponent().getClassName());
        // Row 1 of the first category list opens the detail for cartoon 402, passed as a string
        // extra.
        assertEquals("402", second.getStringExtra("id"));

        clickItem(hots, 0);
        final CartoonDetailActivity detail = start(CartoonDetailActivity.class, nextStarted());
        final View d = detail.getWindow().getDecorView();
        // The detail loads asynchronously, so the test waits until the recommend list has an
        // adapter before reading any text.
        TestSupport.waitFor(() -> ((AdapterView<?>) d.findViewById(R.id.list)).getAdapter() != null);
        assertEquals("少年航海记", text(d, R.id.titleTV));
        assertEquals("少年们驾船出海寻宝。", text(d, R.id.desc_tv));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals(2, ((AdapterView<?>) d.findViewById(R.id.list)).getAdapter().getCount());
        View watch = d.findViewById(R.id.watchBtn);
        assertEquals(View.VISIBLE, watch.getVisibility());
        click(watch);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The watch button opens WebActivity on the comic page for 401, the first hot entry, built
        // from the server base path.
        assertEquals(BASE + "/comic/401.html", web.getStringExtra("url"));
    }

    @Test
    public void cartoonWithoutSourceHasNoWatchButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartoonDetailActivity.class)
                .putExtra("id", "403").putExtra("name", "放学以后");
        CartoonDetailActivity detail = start(CartoonDetailActivity.class, intent);
        final View d = detail.getWindow().getDecorView();
        // A non-empty description means the detail reply has arrived, so the watch button's state
        // is final.
        TestSupport.waitFor(() -> text(d, R.id.desc_tv).length() > 0);
        assertTrue(d.findViewById(R.id.watchBtn).getVisibility() != View.VISIBLE);
        // Cartoon 403 has no source, so the button is both hidden and disabled, and a click cannot
        // get through.
        assertTrue(!d.findViewById(R.id.watchBtn).isEnabled());
    }

    @Test
    public void gameHomeShowsGuessTabsAndMoreOpensTheList() {
        GameFragment page = new GameFragment();
        load(page);
        View root = page.getView();
        assertEquals("游戏", text(root, R.id.titleTV));
        assertEquals(1, ((ViewPager) root.findViewById(R.id.home_viewpager)).getAdapter().getCount());
        assertEquals("方块拼拼", text(root, R.id.guesslove_tv1));
        assertEquals("数字迷宫", text(root, R.id.guesslove_tv2));
        ViewGroup row = (ViewGroup) root.findViewById(R.id.guesslove_ll);
        assertEquals(2, row.getChildCount());
        assertEquals("下载", text(row.getChildAt(0), R.id.download_btn));
        // The sliding tab strip holds its tab views inside its first child, so the tabs are
        // counted there.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.home_pagerSlidingTab)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("竞速", ((TextView) tabs.getChildAt(1)).getText().toString());
        ViewGroup firstTab = (ViewGroup) root.findViewById(R.id.viewgroupll);
        // The first tab's page shows its two games once the layout pass in load has run.
        assertEquals(2, firstTab.getChildCount());

        click(root.findViewById(R.id.more));
        Intent more = nextStarted();
        assertEquals(GameListActivity.class.getName(), more.getComponent().getClassName());
        // "More" opens the list for the first category, g1, which the list screen then titles from
        // its own data.
        assertEquals("g1", more.getStringExtra("categoryId"));
        GameListActivity list = start(GameListActivity.class, more);
        final ListView rows = (ListView) list.findViewById(R.id.listView);
        TestSupport.waitFor(() -> rows(rows) == 2);
        assertEquals("益智", text(list.getWindow().getDecorView(), R.id.titleTV));
    }

    @Test
    public void gameDetailOpensFromListRowAndGuessSlot() {
        GameFragment page = new GameFragment();
        load(page);
        // The second guess slot passes the whole GameInstance as a serializable extra, not an id.
        click(page.getView().findViewById(R.id.guesslove_iv2));
        Intent slot = nextStarted();
        assertEquals(GameDetailActivity.class.getName(), slot.getComponent().getClassName());
        assertEquals("数字迷宫", ((GameInstance) slot.getSerializableExtra("game_info")).getName());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameListActivity.class).putExtra("categoryId", "g3");
        GameListActivity list = start(GameListActivity.class, intent);
        final ListView rows = (ListView) list.findViewById(R.id.listView);
        TestSupport.waitFor(() -> rows(rows) == 2);
        clickItem(rows, 1);
        Intent row = nextStarted();
        assertEquals(GameDetailActivity.class.getName(), row.getComponent().getClassName());
        // The detail is started from the row's intent, and its title, description and the download
        // button's first state are checked with no wait.
        GameDetailActivity detail = start(GameDetailActivity.class, row);
        View d = detail.getWindow().getDecorView();
        assertEquals("泡泡消除", text(d, R.id.titleTV));
        assertEquals("三个相同颜色即可消除", text(d, R.id.desc_tv));
        assertEquals("下载", text(d, R.id.download_btn));
    }

    @Test
    public void subscriptionPageShowsVideoAndBooksTabs() {
        SubscibeFragment page = new SubscibeFragment();
        load(page);
        View root = page.getView();
        assertEquals("订阅", text(root, R.id.titleTV));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.sub_tab)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("视频", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("图书", ((TextView) tabs.getChildAt(1)).getText().toString());
        ListView videos = (ListView) root.findViewById(R.id.video_listview);
        // The video list has two rows, one for each part of the reply, as the next lines check.
        assertEquals(2, videos.getAdapter().getCount());
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // A fixed 480×2000 layout makes both rows real child views, so getChildAt(0) and
        // getChildAt(1) return them.
        root.layout(0, 0, 480, 2000);
        // the reply's part1 (first three videos) fills row 0, part2 (the other eleven) row 1
        ViewGroup part1 = (ViewGroup) videos.getChildAt(0).findViewById(R.id.video_listitem_ll);
        ViewGroup part2 = (ViewGroup) videos.getChildAt(1).findViewById(R.id.video_listitem_ll);
        assertEquals("小城故事,海边的夏天,远行", names(part1));
        assertEquals(11, part2.getChildCount());
        assertTrue(names(part2).startsWith("森林探险,星空列车,") && names(part2).endsWith(",极地探险"));
        // a row wider than the screen scrolls, so its last video can be reached
        assertTrue(((View) part2.getParent()).canScrollHorizontally(1));
        // The eleventh item (index 10) is the last video in part2. Clicking it must carry its id
        // and name to the video detail.
        click(part2.getChildAt(10));
        Intent detail = nextStarted();
        assertEquals(VedioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("114", detail.getStringExtra("id"));
        assertEquals("极地探险", detail.getStringExtra("name"));

        click(tabs.getChildAt(1));
        // The tab click only schedules the page change, so layout runs the looper before the
        // pager's current item is read.
        layout();
        assertEquals(1, ((ViewPager) root.findViewById(R.id.sub_viewpager)).getCurrentItem());
        // The second child fragment's view is a bare TextView holding the empty-books message.
        assertEquals("暂无图书", ((TextView) page.getChildFragmentManager().getFragments().get(1).getView()).getText().toString());
    }
}
