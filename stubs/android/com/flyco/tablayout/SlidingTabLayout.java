// Stand-in for FlycoTabLayout's SlidingTabLayout (not served), handing on to the served PagerSlidingTabStrip.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.astuetz.PagerSlidingTabStrip;

/**
 * A stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout, which is not served. It hands
 * on to the served com.astuetz.PagerSlidingTabStrip: setViewPager(ViewPager) makes one tab per page,
 * titled with the adapter's getPageTitle, and a tab tap selects its page.
 */
public class SlidingTabLayout extends PagerSlidingTabStrip {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
