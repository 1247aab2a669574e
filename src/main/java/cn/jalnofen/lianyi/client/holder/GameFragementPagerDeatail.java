/*
 * Runs a banner carousel over a game home response. refushHolderView builds one image view per
 * banner, loaded through Picasso, and sets a pager that seems endless by mapping positions onto
 * those views. A reflected scroller sets a fixed pace for page changes, and a handler advances one
 * page every 3 seconds. Touching the pager pauses that loop and lifting resumes it; startAuto and
 * stopAuto let the owner start and stop it from outside.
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
import cn.jalnofen.lianyi.client.bean.GameHomeRes;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.view.FixedSpeedScroller;
import cn.jalnofen.lianyi.client.widget.CircleIndicator;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GameFragementPagerDeatail extends BaseHolder<GameHomeRes> {

    private List<ImageView> ivlist = new ArrayList<>();

    @Bind(R.id.home_viewpager)
    ViewPager homeViewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    //自定义ViewPager的滑动速度
    FixedSpeedScroller mScroller = null;

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.item_home_list_viewpager, null);

        ButterKnife.bind(this,mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(GameHomeRes mDates) {
        initViewPager();
    }

    private void initViewPager() {
        // Only the first refresh with banners fills this list; later calls keep the old images.
        if (ivlist.size() == 0){
            for (int i = 0; i < mDates.getData().getBanners().size(); i++) {
                ImageView iv = new ImageView(UiUtils.getContext());
                // Each URL joins a fixed server path with the banner's filename.
                Picasso.with(UiUtils.getContext()).load("http://203.0.113.45:8080/ripple" + mDates.getData().getBanners().get(i).getFilename()).into(iv);
                ivlist.add(iv);
            }
        }
        homeViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A huge count lets the user swipe either way almost without end. Positions are
                // mapped onto the real images by modulo. No banners give no pages.
                return ivlist.size() == 0 ? 0 : Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // With 3 banners, position 10000 gives 10000 % 3 = 1, the second image.
                int newposition = position % ivlist.size();
                ImageView iv = ivlist.get(newposition);
                // With few banners a neighbouring page already shows this image view: this page
                // gets its own view of the same banner.
                if (iv.getParent() != null) {
                    iv = new ImageView(UiUtils.getContext());
                    Picasso.with(UiUtils.getContext()).load("http://203.0.113.45:8080/ripple" + mDates.getData().getBanners().get(newposition).getFilename()).into(iv);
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

        // The indicator gets the real banner count, not the pager's count.
        indicator.setViewPager(homeViewpager,mDates.getData().getBanners().size());
        //ViewPager触摸的时候，停止自动轮播
        homeViewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // A press or drag cancels any pending auto step.
                        handler.removeCallbacks(runnable);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Lifting or cancelling schedules the next auto step 3 seconds later.
                        handler.postDelayed(runnable, 3000);
                        break;
                }

                // Returning false leaves the touch to the ViewPager, so swiping still works.
                return false;
            }
        });

        // Starts far from 0 so the user can swipe back; with 4 banners, 10000 % 4 = 0, the first
        // image.
        homeViewpager.setCurrentItem(10000);

    }

    private void controlViewPagerSpeed() {
        try {
            Field mField;

            // Swaps the ViewPager's private scroller by reflection; any failure is printed and the
            // default scroller stays.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(UiUtils.getContext(),
                    new AccelerateInterpolator());
            // Each page change then takes 300 ms.
            mScroller.setmDuration(300);
            mField.set(homeViewpager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Handler made this way runs its posts on the looper of the thread that builds the holder.
     */
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // With no bound pager the loop ends without rescheduling itself.
            if (homeViewpager != null) {
                int item = homeViewpager.getCurrentItem();
                // Moves one page forward; the count is Integer.MAX_VALUE, so the end is far away.
                homeViewpager.setCurrentItem(++item);
                handler.postDelayed(this, 3000);
            }
        }
    };

    public void stopAuto(){


        // Removes the pending step, which ends the loop until startAuto or a touch release posts
        // it again.
        handler.removeCallbacks(runnable);

    }

    public void startAuto(){
        handler.postDelayed(runnable, 3000);

    }

}
