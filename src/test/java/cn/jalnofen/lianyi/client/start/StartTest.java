package cn.jalnofen.lianyi.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.MainActivity;
import cn.jalnofen.lianyi.client.activity.WelcomeActivity;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;

/**
 * The app's start, from its launcher activity: the splash, then the main screen on 商城.
 * It also prints what the screen shows (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainScreenWithFourTabsOnShop() {
        TestSupport.server();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        System.out.println("== splash ==\n" + screenText(welcome.getWindow().getDecorView()));
        assertTrue(shadowOf(welcome).getNextStartedActivity() == null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        TestSupport.idle();
        FragmentTabHost tabHost = (FragmentTabHost) main.findViewById(R.id.tabHost);
        // (Robolectric's TabHost keeps the tab views as its own children)
        assertEquals("视频\n商城\n会员\n我的\n", screenText(tabHost));
        assertEquals("商城", tabHost.getCurrentTabTag());

        // the shop page loads from the server
        TestSupport.waitFor(() -> {
            LoadingPager pager = FragmentFactory.mCacheFragments.get(1).getmLoadingPager();
            return pager != null && pager.mCurStates == LoadingPager.STATES_SUCCSEE;
        });
        System.out.println("== main screen ==\n" + screenText(main.getWindow().getDecorView()));
        // the tab pages are kept in a static cache that only MainActivity's onDestroy empties
        controller.pause().stop().destroy();
    }

    /**
     * The texts of the shown views, one a line.
     */
    static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
