/*
 * Drives the game download flow on GameDetailActivity and straight through DownLoadManager: start,
 * pause, resume, install, open, queued pause, cancel and a failing URL, and also checks the game
 * page holders. Downloads run on the pool from ThreadPoolProxyFactory. holdAfterFirstPiece adds an
 * observer that blocks that pool thread after the first written piece, so a pause or cancel lands
 * while the task is still running. downloadPool reaches the pool's executor so tests can wait on
 * its active and completed task counts. Button states are read from the download_btn text.
 */
package cn.jalnofen.lianyi.client.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.vedio.GameDetailActivity;
import cn.jalnofen.lianyi.client.bean.AppInfo;
import cn.jalnofen.lianyi.client.bean.GameHomeRes;
import cn.jalnofen.lianyi.client.download.DownLoadInfo;
import cn.jalnofen.lianyi.client.download.DownLoadManager;
import cn.jalnofen.lianyi.client.holder.GameDownLoadFragement;
import cn.jalnofen.lianyi.client.holder.GameFragementPagerDeatail;
import cn.jalnofen.lianyi.client.holder.GameFragmentGuess;
import cn.jalnofen.lianyi.client.protocol.GameProtocol;
import cn.jalnofen.lianyi.client.proxy.ThreadPoolProxy;
import cn.jalnofen.lianyi.client.proxy.ThreadPoolProxyFactory;
import cn.jalnofen.lianyi.client.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The download button's states against the replacement server's APK files, and the game page holders. */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest {
    // catalogue: game 502 "数字迷宫", packageName demo.game.maze, apk of 30720 bytes
    static final long SIZE = 30720;

    @Before
    public void setUp() {
        TestSupport.server();
        // The manager is a shared static, and the observers that holdAfterFirstPiece adds stay
        // registered on it, so each test starts by dropping the reference left by the last test.
        DownLoadManager.instance = null;
    }

    static String button(View root) {
        return ((TextView) root.findViewById(R.id.download_btn)).getText().toString();
    }

    @Test
    public void downloadPausesResumesFromTheFileLengthAndInstalls() throws Exception {
        File apk = new File(FileUtils.getDir("apk"), "demo.game.maze.apk");
        // The file may be left over from an earlier run, and a file already on disk would change
        // where the download starts and which button text shows first.
        apk.delete();
        ActivityController<GameDetailActivity> c = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("id", "502")).setup();
        final View root = c.get().getWindow().getDecorView();
        TestSupport.waitFor(() -> "下载".equals(button(root)));

        final CountDownLatch written = new CountDownLatch(1), tapped = new CountDownLatch(1);
        // The observer must be registered before the click; otherwise the first progress callback
        // could pass before anything holds the task.
        holdAfterFirstPiece(written, tapped);
        root.findViewById(R.id.download_btn).performClick();
        TestSupport.idle();
        assertTrue(written.await(10, TimeUnit.SECONDS));
        // Waiting for a percentage shows the button has moved into the downloading state, so the
        // next click pauses rather than starts.
        TestSupport.waitFor(() -> button(root).endsWith("%"));
        root.findViewById(R.id.download_btn).performClick();
        // The release comes after the pause click, so the held task resumes with its state already
        // paused and stops at its next read, leaving a partial file.
        tapped.countDown();
        TestSupport.waitFor(() -> "继续".equals(button(root)));
        // the paused task stops at its next read; let it end before the download is resumed
        final ThreadPoolExecutor pool = downloadPool();
        TestSupport.waitFor(() -> pool.getActiveCount() == 0);
        long part = apk.length();
        // Both bounds matter: zero would mean nothing was kept, and the full size would mean the
        // pause never took effect before resuming.
        assertTrue(part > 0 && part < SIZE);

        root.findViewById(R.id.download_btn).performClick();
        TestSupport.waitFor(() -> "安装".equals(button(root)));
        byte[] b = Files.readAllBytes(apk.toPath());
        assertEquals(SIZE, b.length);
        // The served file holds i % 251 at offset i, so a resume written at the wrong offset
        // breaks the pattern at the seam. For example, if the pause left 4096 bytes, byte 4096
        // must be 80 (4096 − 16·251); a restart from zero would put 0 there.
        for (int i = 0; i < b.length; i++) {
            assertEquals("byte " + i, (byte) (i % 251), b[i]);
        }

        root.findViewById(R.id.download_btn).performClick();
        // The click after completion must start a package-installer view of the saved file in a
        // new task, and the next four lines check that intent.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        PackageInfo installed = new PackageInfo();
        installed.packageName = "demo.game.maze";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // With the package now present in the shadow package manager, a pause and resume makes the
        // activity read the state again, and the button changes from install to open.
        c.pause().resume();
        TestSupport.waitFor(() -> "打开".equals(button(root)));
        c.pause().stop().destroy();
        // Destroying the activity must unregister it as an observer, or the manager would keep
        // notifying a dead screen.
        assertTrue(!DownLoadManager.getInstance().observers.contains(c.get()));
    }

    @Test
    public void pauseInTheQueueAndCancelWhileRunningStopTheDownload() throws Exception {
        File apk = new File(FileUtils.getDir("apk"), "demo.game.maze.apk");
        apk.delete();
        AppInfo app = new AppInfo();
        app.packageName = "demo.game.maze";
        app.downloadUrl = "/upload/apk/502.apk";
        app.size = SIZE;
        final DownLoadInfo info = DownLoadManager.getInstance().getDownLoadInfo(app);

        // three downloads take the pool, so this one waits in its queue and is paused there
        final CountDownLatch busy = new CountDownLatch(1);
        for (int i = 0; i < 3; i++) {
            ThreadPoolProxyFactory.getmDowloadThreadPoolProxy().submit(() -> {
                try {
                    busy.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });
        }
        final ThreadPoolExecutor pool = downloadPool();
        final long done = pool.getCompletedTaskCount();
        DownLoadManager.getInstance().downLoad(info);
        DownLoadManager.getInstance().pause(info);
        busy.countDown();
        // Four completions are the three blockers plus the queued download task. That task ran
        // after the pause, so it must end in the paused state without creating the file.
        TestSupport.waitFor(() -> pool.getCompletedTaskCount() == done + 4);
        assertEquals(DownLoadManager.STATE_PAUSEDOWNLOAD, info.curState);
        assertTrue(!apk.exists());

        // resumed, then cancelled once its first piece is written
        final CountDownLatch written = new CountDownLatch(1), cancelled = new CountDownLatch(1);
        holdAfterFirstPiece(written, cancelled);
        DownLoadManager.getInstance().downLoad(info);
        assertTrue(written.await(10, TimeUnit.SECONDS));
        DownLoadManager.getInstance().cancle(info);
        cancelled.countDown();
        // The fifth completion is the resumed task. Cancelling while it is held must leave it not
        // downloaded, with the file short of the full size.
        TestSupport.waitFor(() -> pool.getCompletedTaskCount() == done + 5);
        assertEquals(DownLoadManager.STATE_UNDOWNLOAD, info.curState);
        assertTrue(apk.length() < SIZE);
    }

    /** Holds the download after its first piece is written until released, so that it can be paused or cancelled while it runs. */
    static void holdAfterFirstPiece(final CountDownLatch written, final CountDownLatch released) {
        DownLoadManager.getInstance().addObserver(new DownLoadManager.DownLoadInfoObserver() {
            @Override
            public void onDownLoadInfoChanged(DownLoadInfo info) {
                // The getCount check makes only the first matching notification block. Later
                // callbacks on the same thread pass straight through, so the rest of the download
                // is not stalled once the latch is spent.
                if (info.curState == DownLoadManager.STATE_DOWNLOADING && info.progress > 0 && written.getCount() > 0) {
                    written.countDown();
                    try {
                        // This blocks the download thread itself, because the wait happens inside
                        // the observer callback. The 10-second timeout keeps a test that never
                        // releases it from hanging the pool forever.
                        released.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    /**
     * Reads the static proxy field on ThreadPoolProxyFactory and then that proxy's private
     * executor field. The counts the tests wait on come straight from the executor.
     */
    static ThreadPoolExecutor downloadPool() throws Exception {
        Field proxy = ThreadPoolProxyFactory.class.getDeclaredField("mDowloadThreadPoolProxy");
        proxy.setAccessible(true);
        Field executor = ThreadPoolProxy.class.getDeclaredField("mExecutor");
        executor.setAccessible(true);
        return (ThreadPoolExecutor) executor.get(proxy.get(null));
    }

    @Test
    public void missingFileFailsSoTheButtonOffersRetry() {
        AppInfo app = new AppInfo();
        app.packageName = "demo.game.missing";
        app.downloadUrl = "/upload/apk/missing.apk";
        app.size = 1000;
        final DownLoadInfo info = DownLoadManager.getInstance().getDownLoadInfo(app);
        assertEquals(DownLoadManager.STATE_UNDOWNLOAD, info.curState);
        DownLoadManager.getInstance().downLoad(info);
        // There is no file at this URL on the server, so the task must end in the failed state.
        TestSupport.waitFor(() -> info.curState == DownLoadManager.STATE_DOWNLOADFAILED);
        // A second lookup for the same app must give the failed state too, so the button can offer
        // a retry after the screen rebuilds.
        assertEquals(DownLoadManager.STATE_DOWNLOADFAILED, DownLoadManager.getInstance().getDownLoadInfo(app).curState);
    }

    @Test
    public void gameBannerPagerTakesOneBannerOrNone() throws Exception {
        GameHomeRes bean = new GameProtocol().loadData();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the catalogue's one banner: the pages beside the current one show it too, also after a swipe back
        GameFragementPagerDeatail one = new GameFragementPagerDeatail();
        one.setDateAndRefushHolderView(bean);
        host.setContentView(one.mHodlerView);
        MediaPagesTest.layout();
        ViewPager pager = (ViewPager) one.mHodlerView.findViewById(R.id.home_viewpager);
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        MediaPagesTest.layout();
        // Three children means the current page and both neighbours hold a view of the single
        // banner.
        assertEquals(3, pager.getChildCount());

        bean.getData().getBanners().clear();
        GameFragementPagerDeatail none = new GameFragementPagerDeatail();
        none.setDateAndRefushHolderView(bean);
        host.setContentView(none.mHodlerView);
        MediaPagesTest.layout();
        // With the banner list cleared, the pager must add no pages at all.
        assertEquals(0, ((ViewPager) none.mHodlerView.findViewById(R.id.home_viewpager)).getChildCount());
    }

    @Test
    public void gameHoldersRefreshedTwiceKeepOneSetOfItemsAndTabs() throws Exception {
        GameHomeRes bean = new GameProtocol().loadData();
        GameFragmentGuess guess = new GameFragmentGuess();
        guess.refushHolderView(bean);
        guess.refushHolderView(bean);
        // Two slots after two refreshes shows that the second refresh replaces the items instead
        // of appending them (which would give four).
        assertEquals(2, ((ViewGroup) guess.mHodlerView.findViewById(R.id.guesslove_ll)).getChildCount());

        GameDownLoadFragement tabs = new GameDownLoadFragement();
        tabs.setFragmentManager(Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager());
        tabs.refushHolderView(bean);
        tabs.refushHolderView(bean);
        // Three tabs after two refreshes, not six, so repeated refreshes do not pile up tab pages.
        assertEquals(3, ((ViewPager) tabs.mHodlerView.findViewById(R.id.home_item_pager)).getAdapter().getCount());
    }
}
