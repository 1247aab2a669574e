/*
 * Advances a ViewPager on a timer. scrollTask, posted to a Handler, moves one page forward with
 * animation and posts itself again after each interval, so once started it keeps running until
 * stopAutoScroll removes it.
 */
package cn.jalnofen.lianyi.client.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page every interval, from the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;
    /**
     * new Handler() binds to the looper of the thread that builds the view, and scrollTask runs on
     * that thread.
     */
    private Handler handler = new Handler();

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or only one page nothing moves, but the task still reposts itself.
            // The modulo wraps the last page back to the first: item 4 of 5 goes to 0.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    public void startAutoScroll(int delayTimeInMills) {
        // Removing any pending task first keeps repeated starts from running several chains at
        // once.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }
}
