/*
 * Shows the subscription screen: initDate loads a SubscibeBean through SubscibeProtocol and
 * returns a loading state. initSuccessView then inflates the layout, binds the views and builds a
 * two-page ViewPager of a VideoFragment and a BooksFragment, linked to a SlidingTabLayout. The
 * loaded subscibeBean reaches the VideoFragment later, through its OnVideoFragmentFrush callback,
 * which the VideoFragment invokes when it creates its view.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.SubscibeBean;
import cn.jalnofen.lianyi.client.protocol.SubscibeProtocol;

import com.flyco.tablayout.SlidingTabLayout;

import java.io.IOException;
import java.util.ArrayList;

public class SubscibeFragment extends BaseFragment{
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.sub_tab)
    SlidingTabLayout subTab;
    @Bind(R.id.sub_viewpager)
    ViewPager subViewpager;
    private SubscibeProtocol subscibeProtocol;
    private View contentView;
    /**
     * Tab titles by page position. Its length must match the number of fragments added in
     * initMyData, or getPageTitle goes out of bounds.
     */
    private String[] title = {"视频","图书"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SubscibeBean subscibeBean;

    /**
     * An IOException gives STATES_ERROR; otherwise the result comes from checkResult on the loaded
     * subscibeBean.
     */
    @Override
    public int initDate() {
        subscibeProtocol = new SubscibeProtocol();
        int ret;
        try {
            subscibeBean = subscibeProtocol.loadData();
            ret = checkResult(subscibeBean);
        } catch (IOException e) {
            e.printStackTrace();
            ret = LoadingPager.STATES_ERROR;
        }
        return ret;
    }

    @Override
    public View initSuccessView() {
        contentView = View.inflate(mContext, R.layout.fragment_subscibe, null);
        ButterKnife.bind(this, contentView);
        titleTV.setText("订阅");
        initMyData();
        return contentView;
    }

    @Override
    protected void lazyLoad() {
    }

    protected void initMyData(){
        // Clearing first keeps a rebuilt view at exactly two pages instead of appending to the
        // pages of an earlier build.
        fragments.clear();
        final VideoFragment videoFragment = new VideoFragment();
        // The callback reads subscibeBean when VideoFragment's onCreateView runs rather than now,
        // so the page receives whatever bean the last initDate stored.
        videoFragment.setOnVideoFragmentFrush(new VideoFragment.OnVideoFragmentFrush() {
            @Override
            public void setDataAndFrush(VideoFragment videoFragment) {
                videoFragment.initMyData(subscibeBean);
            }
        });
        BooksFragment booksFragment = new BooksFragment();
        fragments.add(videoFragment);
        fragments.add(booksFragment);
        MySubPagerAdapter adapter = new MySubPagerAdapter(getChildFragmentManager(), fragments);
        subViewpager.setAdapter(adapter);
        // The adapter is set first because the tab strip takes its tabs from the pager's adapter.
        subTab.setViewPager(subViewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields that initSuccessView bound.
        ButterKnife.unbind(this);
    }

    /**
     * Serves pages straight from the shared fragments list: position n gives fragments.get(n) with
     * title[n]. For example, position 1 gives the BooksFragment titled 图书.
     */
    class MySubPagerAdapter extends FragmentPagerAdapter{

        private ArrayList<Fragment> fragments;

        public MySubPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments){
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
