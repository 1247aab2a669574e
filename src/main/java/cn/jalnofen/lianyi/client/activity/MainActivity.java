/*
 * Hosts the four main sections in a ViewPager that stays in step with a FragmentTabHost. initData
 * builds the pager adapter from names and adds one tab per name, each with an icon-and-label view.
 * It links the two widgets both ways: a tab change moves the pager, and a page selection moves the
 * tab. A page selection also asks the matching fragment in FragmentFactory's cache to load its
 * data. The first layout selects index 1, and the shared cache is cleared when this activity is
 * destroyed.
 */
package cn.jalnofen.lianyi.client.activity;

import android.annotation.TargetApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.adapter.MainPagerAdapter;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    /**
     * Index 1 is the second entry of names, "商城". It is selected after the first layout and by
     * changeShopTab.
     */
    private static final int MAIN_INDEX = 1;

    @Bind(R.id.tabHost)
    FragmentTabHost tabHost;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private MainPagerAdapter adapter;
    /**
     * Parallel to names: index i gives the icon for tab i, so both arrays must keep the same
     * length and order.
     */
    private int[] images = {
            R.drawable.selector_subscibe,
            R.drawable.selector_shop,
            R.drawable.selector_vip,
            R.drawable.selector_mine
    };
    private String[] names = {"视频", "商城", "会员", "我的"};

    private ArrayList<Fragment> list = new ArrayList<Fragment>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        adapter = new MainPagerAdapter(mContext, getSupportFragmentManager(), names);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);

        MyMainPagerlistener pagerlistener = new MyMainPagerlistener();
        viewPager.addOnPageChangeListener(pagerlistener);

        //配置tabhost
        tabHost.setup(this, getSupportFragmentManager(), R.id.viewPager);
        //去除Tab之间的分割线
        tabHost.getTabWidget().setDividerDrawable(null);

        for (int i = 0; i < names.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(names[i]).setIndicator(getTabItemView(i));
            // Each tab is registered with the class of the adapter's fragment at the same index,
            // so tab i and page i match.
            tabHost.addTab(tabSpec, adapter.getItem(i).getClass(), null);
        }

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Turns the tab change into an index and moves the pager to it. The pager listener
                // then sets the same tab again and triggers loading.
                int position = tabHost.getCurrentTab();
                viewPager.setCurrentItem(position);
            }
        });

        ViewTreeObserver vto = viewPager.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {

                // ViewPager does not fire onPageSelected for its first page, so the call is made
                // by hand after the first layout. It sets tab 1, which moves the pager through the
                // tab listener, and starts that page's load.
                pagerlistener.onPageSelected(MAIN_INDEX);
                // Removing the listener stops this from running on every later layout.
                // removeOnGlobalLayoutListener needs API 16, hence the TargetApi annotation.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void changeShopTab() {
        // Moves only the pager; its page listener then updates the tab.
        viewPager.setCurrentItem(MAIN_INDEX);
    }

    /**
     * 直接定位到指定页签
     *
     * @param page
     */
    public void jumpPage(int page) {
        tabHost.setCurrentTab(page);
        viewPager.setCurrentItem(page);
    }

    class MyMainPagerlistener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            //切换到指定页签
            MainActivity.this.tabHost.setCurrentTab(position);

            // Loading is triggered only when the factory's cache has entries, and only for a
            // fragment at this position that has a loading pager.
            if (FragmentFactory.mCacheFragments.size() > 0) {
                BaseFragment bf = FragmentFactory.mCacheFragments.get(position);
                if (bf.getmLoadingPager() != null) {
                    bf.getmLoadingPager().triggerLoadData();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 得到tabspec的view对象
     *
     * @return
     */
    private View getTabItemView(int index) {
        // Inflates a fresh tab layout and fills its icon and label from the same index of images
        // and names.
        View view = View.inflate(mContext, R.layout.item_tab_main, null);
        ImageView iv = (ImageView) view.findViewById(R.id.tabIV);
        iv.setImageResource(images[index]);
        TextView textView = (TextView) view.findViewById(R.id.tabTV);
        textView.setText(names[index]);
        return view;
    }

    @Override
    protected void onDestroy() {
        // FragmentFactory's cache is static and would outlive this activity, so it is emptied here
        // before super.onDestroy.
        if (FragmentFactory.mCacheFragments.size() > 0) {
            FragmentFactory.mCacheFragments.clear();
        }

        super.onDestroy();
    }
}
