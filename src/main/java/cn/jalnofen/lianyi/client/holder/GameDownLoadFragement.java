/*
 * Turns a game home response into tabbed pages: one tab per classification group, each backed by a
 * GameItemFragment. setFragmentManager must be called before refushHolderView, since the pager
 * adapter is built on that manager, and initMyHolderView must have bound the tab strip and pager.
 * The adapter serves tag titles and fragments by position. getCurrentCategoryId maps the selected
 * tab back to its group.
 */
package cn.jalnofen.lianyi.client.holder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.base.BaseHolder;
import cn.jalnofen.lianyi.client.bean.GameHomeRes;
import cn.jalnofen.lianyi.client.bean.GameInstance;
import cn.jalnofen.lianyi.client.fragment.GameItemFragment;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class GameDownLoadFragement extends BaseHolder<GameHomeRes> {
    @Bind(R.id.home_pagerSlidingTab)
    PagerSlidingTabStrip homePagerSlidingTab;
    @Bind(R.id.home_item_pager)
    ViewPager homeItemPager;
    private ArrayList<String> tags = new ArrayList<>();
    private ArrayList<Fragment> itemLists;
    private MyTagFragmentPagerAdapter myTagFragmentPagerAdapter;
    /**
     * Each inner list is one group of games; its first entry gives the tab title and category id,
     * so no group may be empty.
     */
    private List<List<GameInstance>> classification;
    private FragmentManager manager;

    @Override
    public View initMyHolderView() {
        mHodlerView = View.inflate(UiUtils.getContext(), R.layout.item_home_tag, null);
        ButterKnife.bind(this, mHodlerView);
        return mHodlerView;
    }

    @Override
    public void refushHolderView(GameHomeRes mDates) {
        inintTagFragment(mDates);
    }

    public void setFragmentManager(FragmentManager manager) {
        this.manager =manager;
    }

    private void inintTagFragment(GameHomeRes mDates) {
        Log.e("wu","inint -----");
        classification = mDates.getData().getClassification();
        // A null classification leaves tabs, pages and adapter as they were.
        if (classification != null){
            Log.e("wu","classification.size() -----"+classification.size());
            // A later refresh starts its tags anew, as itemLists below
            tags.clear();
            for (int i = 0; i < classification.size(); i++) {
                // Example: groups [[a, b], [c]] give two tags, a's classification then c's.
                GameInstance itemBean = classification.get(i).get(0);
                String subcategory = itemBean.getClassification();
                tags.add(subcategory);
            }
            itemLists = new ArrayList<>();
            Log.e("wu", "tags.size() = " + tags.size());

            for (int i = 0; i < tags.size(); i++) {
                // Copied to a final local so each listener keeps its own group index.
                final int index = i;
                GameItemFragment homeItemFragment = new GameItemFragment();
                homeItemFragment.setOnFragmentSetDataListener(new GameItemFragment.onFragmentSetDataListener() {
                    @Override
                    public void setDateFrush(GameItemFragment itemFragment) {
                        // Reads the classification field when the fragment asks, so it gets the
                        // group from the latest refresh.
                        itemFragment.setDateRrush(classification.get(index));
                    }
                });
                itemLists.add(homeItemFragment);
            }
            myTagFragmentPagerAdapter = new MyTagFragmentPagerAdapter(manager);
            homeItemPager.setAdapter(myTagFragmentPagerAdapter);
            // setViewPager needs the pager to hold its adapter already, so this order matters.
            homePagerSlidingTab.setViewPager(homeItemPager);
        }
    }

    class MyTagFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyTagFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments come from itemLists, built in step with tags, so fragment i matches tag i.
            return itemLists.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            GameItemFragment gameItemFragment = (GameItemFragment) object;
            // The fragment drops its observer before the base class detaches it.
            gameItemFragment.removeObserver();
            super.destroyItem(container, position, object);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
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

    /**
     * Needs a non-null classification and a non-empty group at the current tab; for example tab 1
     * returns the category id of the first game in group 1.
     */
    public String getCurrentCategoryId() {
        int tab = homeItemPager.getCurrentItem();
        return classification.get(tab).get(0).getCategoryId();
    }
}
