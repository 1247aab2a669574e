/*
 * Shows a shop's banner images in a ViewPager that can be swiped both ways almost without end and
 * that moves forward by itself. initMyHolderView inflates the layout and binds the pager and
 * indicator; refushHolderView then builds the image views once, sets an adapter that maps its huge
 * page range back onto the banners, swaps in a slower scroller and jumps to page 10000. A runnable
 * posted on a Handler advances one page every 3000 ms after startAuto. stopAuto and a touch on the
 * pager cancel it, and lifting the finger schedules it again.
 */
package cn.jalnofen.lianyi.client.holder;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.bean.ShopBean;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.view.FixedSpeedScroller;
import cn.jalnofen.lianyi.client.widget.CircleIndicator;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ShopFragmentPagerDetail extends BaseHolder<ShopBean>{

    @Bind(R.id.home_viewpager)
    ViewPager homeViewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Image views are built only when this list is empty, one per banner and in banner order.
     * Later refreshes reuse them, so a changed banner list is not reloaded into them.
     */
    private List<ImageView> ivlist = new ArrayList<>();
    /**
     * Scroller that controlViewPagerSpeed puts into the pager; it stays null if the field lookup
     * fails before construction.
     */
    FixedSpeedScroller mScroller = null;

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.item_shop_list_viewpager,null);
        ButterKnife.bind(this,mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(ShopBean mDates) {
        initViewPager(mDates);
    }

    private void initViewPager(final ShopBean mDates) {
        if (ivlist.size()==0){
            for (int i=0;i<mDates.getData().getBanners().size();i++){
                ImageView iv = new ImageView(UiUtils.getContext());
                // The URL is the server base joined directly to the banner file name, with no
                // separator added between them.
                Picasso.with(UiUtils.getContext())
                        .load("http://203.0.113.10:8080/ripple"+mDates.getData().getBanners().get(i).getFilename())
                        .into(iv);
                ivlist.add(iv);
            }
        }
        homeViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A huge page count lets the user swipe either way almost without end. Each page
                // maps back to a real banner by modulo. No banners give no pages.
                return ivlist.size() == 0 ? 0 : Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Maps the virtual page to a real banner. For example, with 3 banners page 10000
                // gives 10000 % 3 = 1, the second banner. getCount returns 0 when there are no
                // banners, so this modulo never divides by zero.
                int newposition = position % ivlist.size();
                ImageView iv = ivlist.get(newposition);
                // With few banners a neighbouring page already shows this image view: this page
                // gets its own view of the same banner.
                if (iv.getParent() != null) {
                    iv = new ImageView(UiUtils.getContext());
                    Picasso.with(UiUtils.getContext())
                            .load("http://203.0.113.10:8080/ripple"+mDates.getData().getBanners().get(newposition).getFilename())
                            .into(iv);
                }
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        controlViewPagerSpeed();
        // The indicator receives the real banner count, not the adapter's Integer.MAX_VALUE pages.
        indicator.setViewPager(homeViewpager,mDates.getData().getBanners().size());
        // Pause auto-scrolling while the user touches the pager
        homeViewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeCallbacks(runnable);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Each post adds another pending run instead of replacing one, and every
                        // run posts itself again.
                        handler.postDelayed(runnable, 3000);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        handler.removeCallbacks(runnable);
                        break;

                    // CANCEL resumes scrolling the same way UP does, so a gesture that a parent
                    // view takes over still restarts the cycle.
                    case MotionEvent.ACTION_CANCEL:
                        handler.postDelayed(runnable, 3000);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });

        // Starting far from page 0 lets the user swipe backward as well as forward. With 3
        // banners, page 10000 shows banner 1, so the first image shown is banner 0 only when the
        // banner count divides 10000.
        homeViewpager.setCurrentItem(10000);
    }

    // Replaces the ViewPager's private scroller to slow down page transitions
    private void controlViewPagerSpeed() {
        try {
            Field mField;
            // Looks up the ViewPager's private scroller field by name. If the field is missing,
            // the exception is only printed and the pager keeps its own scroller.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(UiUtils.getContext(),new AccelerateInterpolator());
            mScroller.setmDuration(300);
            mField.set(homeViewpager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void stopAuto() {
        // removeCallbacks drops every pending run of this runnable, including the one each run
        // posts for itself, so the cycle stops completely.
        handler.removeCallbacks(runnable);
    }

    public void startAuto() {
        // Each call adds its own self-reposting run. Calling this twice without stopAuto in
        // between leaves two cycles running, each advancing the pager.
        handler.postDelayed(runnable, 3000);
    }

    /**
     * The Handler posts to the looper of the thread that constructs the holder. The runnable
     * changes views, so that thread must be the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // unbind sets the pager field to null. The runnable then skips both the advance and
            // the re-post, and the cycle ends.
            if (homeViewpager!=null){
                int index = homeViewpager.getCurrentItem();
                homeViewpager.setCurrentItem(index + 1);
                handler.postDelayed(this, 3000);
            }
        }
    };

}
