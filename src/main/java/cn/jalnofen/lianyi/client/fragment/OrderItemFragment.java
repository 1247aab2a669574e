/*
 * Shows a holder's orders as four swipeable pages: all orders, then those in state 0, those in
 * state 1, and those in any other state. initMyHolderView inflates and binds the layout, and
 * setFragmentManager supplies the manager the pager adapter needs. refushHolderView then sorts the
 * orders into four lists, wraps each list in an orderMiniFragment's argument bundle, and attaches
 * the adapter and tab strip. tags and itemLists must stay in the same order, because the adapter
 * takes its page count and titles from tags but its pages from itemLists.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.bean.Order;
import cn.jalnofen.lianyi.client.bean.OrderBaseBean;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class OrderItemFragment extends BaseHolder<OrderBaseBean> {

    public View contentView;


    private List<Order> mData;
    @Bind(R.id.home_pagerSlidingTab)
    PagerSlidingTabStrip homePagerSlidingTab;
    @Bind(R.id.home_item_pager)
    ViewPager homeItemPager;

    /**
     * Page titles: the entry at index i titles the fragment at index i of itemLists.
     */
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<Fragment> itemLists;
    private MyTagFragmentPagerAdapter myTagFragmentPagerAdapter;
    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.new_item_home_tag, null);
        // Binding has to happen here, before any refresh, because initTabView reads both
        // homeItemPager and homePagerSlidingTab.
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(OrderBaseBean mDates) {
        initTagFragment(mDates);
    }

    ArrayList<Order> allingList = new ArrayList<>();
    ArrayList<Order> sendingList = new ArrayList<>();
    ArrayList<Order> receiveList = new ArrayList<>();
    ArrayList<Order> completeList = new ArrayList<>();

    /**
     * Each order goes into allingList and into exactly one of the other three lists. For example,
     * states [0, 2, 1, 0] put four orders in allingList, two in sendingList, one in receiveList
     * and one in completeList.
     */
    private void initTagFragment(OrderBaseBean data) {
        // state 0: awaiting shipment, 1: awaiting receipt, anything else: completed
        for (Order order : data.getData()) {
            allingList.add(order);
            if (order.getState() == 0) {
                sendingList.add(order);
            } else if(order.getState()==1){
                receiveList.add(order);
            }else {
                completeList.add(order);
            }
        }
        initTabView();
    }

    private FragmentManager manager;

    /**
     * Must be called before refushHolderView, because initTabView passes this manager to the
     * FragmentPagerAdapter constructor.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.manager = fragmentManager;
    }

    private void initTabView() {
        tags.add("全部");
        tags.add("待发货");
        tags.add("待收货");
        tags.add("已完成");

        itemLists = new ArrayList<Fragment>();
        Bundle allinBundle = new Bundle();
        Bundle sendBundle = new Bundle();
        Bundle receiveBundle = new Bundle();
        Bundle completeBundle = new Bundle();
        // All four pages receive their list under the same key, "data".
        allinBundle.putSerializable("data", allingList);
        sendBundle.putSerializable("data", sendingList);
        receiveBundle.putSerializable("data", receiveList);
        completeBundle.putSerializable("data", completeList);
        orderMiniFragment all = new orderMiniFragment();
        orderMiniFragment send = new orderMiniFragment();
        orderMiniFragment receive = new orderMiniFragment();
        orderMiniFragment complete = new orderMiniFragment();
        all.setArguments(allinBundle);
        send.setArguments(sendBundle);
        receive.setArguments(receiveBundle);
        complete.setArguments(completeBundle);
        itemLists.add(all);
        itemLists.add(send);
        itemLists.add(receive);
        itemLists.add(complete);

        myTagFragmentPagerAdapter = new MyTagFragmentPagerAdapter(manager);
        homeItemPager.setAdapter(myTagFragmentPagerAdapter);
        // The tab strip is linked only after the adapter is set, because it reads its titles and
        // page count from the pager's adapter.
        homePagerSlidingTab.setViewPager(homeItemPager);
    }

    class MyTagFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyTagFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, which is 3 here, matching the four fragments
            // added in initTabView.
            return itemLists.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tags.get(position);
        }

    }

}
