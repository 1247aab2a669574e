/*
 * Shows a list of banner image paths in an auto-scrolling pager with an indicator. The constructor
 * keeps a Context. initMyHolderView inflates and binds the layout and makes the pager as tall as
 * the screen is wide. refushHolderView stores the paths, then installs a recycling adapter, a
 * slower scroller and the indicator. startAuto and stopAuto drive the pager's own auto-scroll, and
 * each image view carries its page position as a tag for click handling.
 */
package cn.jalnofen.lianyi.client.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class ShopFragmentViewPage extends BaseHolder<List<String>> implements View.OnClickListener {

    @Bind(R.id.home_viewpager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    private List<ImageView> ivlist = new ArrayList<>();
    /**
     * Banner paths from the last refresh. The value stays null until refushHolderView runs, and
     * both the adapter and the indicator count null as zero pages.
     */
    private List<String> mDates;
    FixedSpeedScroller mScroller = null;
    private Context mContext;
    private BannerOnClickListener bannerOnClickListener;


    public ShopFragmentViewPage(Context mContext) {
        this.mContext = mContext;
    }

    public BannerOnClickListener getBannerOnClickListener() {
        return bannerOnClickListener;
    }

    public void setBannerOnClickListener(BannerOnClickListener bannerOnClickListener) {
        this.bannerOnClickListener = bannerOnClickListener;
    }

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.item_home_list_viewpager, null);
        WindowManager wm = (WindowManager) UiUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        ButterKnife.bind(this, mHodlerView);
        Display display = wm.getDefaultDisplay();
        // Make the pager square: height equals the screen width
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, display.getWidth());
        }
        layoutParams.height = display.getWidth();
        viewPager.setLayoutParams(layoutParams);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(List<String> mDates) {
        this.mDates = mDates;
        initViewPager();
    }

    private void initViewPager() {
        viewPager.setAdapter(new RecyclingPagerAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup container) {
                ImageView iv;
                // Only new views get the scale type and click listener. A recycled convertView
                // already has both, so only its tag and image are replaced.
                if (convertView == null) {
                    iv = new ImageView(UiUtils.getContext());
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setOnClickListener(ShopFragmentViewPage.this);
                    convertView = iv;
                }
                iv = (ImageView) convertView;
                // The position tag is rewritten on every reuse, so a recycled view never keeps the
                // position of its previous page.
                iv.setTag(position);
                Picasso.with(UiUtils.getContext())
                        .load("http://203.0.113.10:8080/ripple" + mDates.get(position))
                        .into(iv);
                return iv;
            }

            @Override
            public int getCount() {
                return mDates == null ? 0 : mDates.size();
            }
        });

        // Each refresh installs a new adapter and a new scroller.
        controlViewPagerSpeed();
        indicator.setViewPager(viewPager, mDates == null ? 0 : mDates.size());
    }

    // Replaces the ViewPager's private scroller to slow down page transitions
    private void controlViewPagerSpeed() {
        try {
            Field mField;
            // If the field is missing, the exception is only printed and the pager keeps its own
            // scroller.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(UiUtils.getContext(), new AccelerateInterpolator());
            mScroller.setmDuration(300);
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAuto() {
        // The null check lets this run after unbind has cleared the pager.
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    public void startAuto() {
        if (viewPager != null) {
            viewPager.setInterval(3000);
            viewPager.startAutoScroll(3000);
            viewPager.startAutoScroll();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Callback for a tapped banner that receives a Banner model; it is stored through
     * setBannerOnClickListener.
     */
    public interface BannerOnClickListener {
        void onBannerClick(Banner banner);
    }
}
