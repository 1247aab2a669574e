/*
 * Runs an auto-scrolling banner carousel in which each Banner becomes a full-size image page, with
 * a circle indicator tracking the pages. refushHolderView stores the list and builds a fresh
 * recycling adapter. It then swaps in a fixed-duration scroller and links the indicator to the
 * page count. Image taps reach this holder's onClick, which uses the page's position tag to pass
 * the matching Banner to an optional BannerOnClickListener. startAuto and stopAuto start and pause
 * the cycling.
 */
package cn.jalnofen.lianyi.client.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.view.FixedSpeedScroller;
import cn.jalnofen.lianyi.client.widget.AutoScrollViewPager;
import cn.jalnofen.lianyi.client.widget.CircleIndicator;
import cn.jalnofen.lianyi.client.widget.RecyclingPagerAdapter;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MusicFragmentViewPage extends BaseHolder<List<Banner>> implements
        View.OnClickListener {

    @Bind(R.id.home_viewpager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    private List<ImageView> ivlist = new ArrayList<ImageView>();
    private List<Banner> mDates;
    /**
     * Holds the scroller after controlViewPagerSpeed installs it into the pager; stays null if
     * that reflection step fails.
     */
    FixedSpeedScroller mScroller = null;
    private Context mContext;

    public MusicFragmentViewPage(Context ctx) {
        mContext = ctx;
    }

    public interface BannerOnClickListener {
        void onBannerClick(Banner banner);
    }


    private BannerOnClickListener bannerOnClickListener;

    public BannerOnClickListener getBannerOnClickListener() {
        return bannerOnClickListener;
    }

    public void setBannerOnClickListener(BannerOnClickListener bannerOnClickListener) {
        this.bannerOnClickListener = bannerOnClickListener;
    }

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(),
                R.layout.item_home_list_viewpager, null);
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(List<Banner> mDates) {
        this.mDates = mDates;
        initViewPager();
    }

    private void initViewPager() {
        viewPager.setAdapter(new RecyclingPagerAdapter() {

            @Override
            public int getCount() {
                // A null list yields zero pages instead of failing.
                return mDates == null ? 0 : mDates.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup container) {
                // Only newly created views get the scale type and click listener; recycled views
                // already carry both, so only their tag and image are updated.
                if (convertView == null) {
                    ImageView iv = new ImageView(UiUtils.getContext());
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setOnClickListener(MusicFragmentViewPage.this);
                    convertView = iv;
                }
                ImageView iv = (ImageView) convertView;
                // The tag records which Banner this page shows, and onClick reads it back. It is
                // reset on every call because a recycled view may have shown another position.
                iv.setTag(position);
                Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple" + mDates.get(position).getFilename()).into(iv);
                return convertView;
            }
        });
        controlViewPagerSpeed();

        indicator.setViewPager(viewPager, mDates == null ? 0 : mDates.size());

    }

    // Replaces the ViewPager's private scroller to slow down page transitions
    private void controlViewPagerSpeed() {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");

            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(UiUtils.getContext(), new AccelerateInterpolator());
            mScroller.setmDuration(300);
            mField.set(viewPager, mScroller);

        } catch (Exception e) {
            // If the field lookup or assignment fails, the pager keeps its default scroller and
            // only the stack trace is printed.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        if (bannerOnClickListener != null) {
            Integer position = (Integer) v.getTag();
            // Skips a tag that points past the current list, such as a position left from an
            // earlier, longer list.
            if (mDates != null && position < mDates.size()) {
                bannerOnClickListener.onBannerClick(mDates.get(position));
            }

        }
    }


    public void stopAuto() {
        // viewPager stays null until initMyHolderView binds the views, so both methods do nothing
        // if called earlier.
        if (null != viewPager) {
            viewPager.stopAutoScroll();
        }
    }

    public void startAuto() {
        if (null != viewPager) {
            viewPager.setInterval(3000);
            viewPager.startAutoScroll(3000);
            viewPager.startAutoScroll();
        }
    }



}
