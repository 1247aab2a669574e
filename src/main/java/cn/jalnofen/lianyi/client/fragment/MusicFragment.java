/*
 * Shows the music tab: a banner pager, a category grid and a hot list, all filled from one
 * MusicDataBean. initDate fetches that result and maps it to a loading status. initSuccessView
 * then inflates the layout, binds the views and runs initView, which reads dataBean and needs a
 * successful load. A banner click looks up the banner's track in the hot list and opens the player
 * with it, and the visibility hint starts or stops the banner's auto-scroll.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.vedio.MusicDetailActitity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.MusicDataBean;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;
import cn.jalnofen.lianyi.client.holder.MusicCategoriesGridView;
import cn.jalnofen.lianyi.client.holder.MusicFragmentViewPage;
import cn.jalnofen.lianyi.client.holder.MusicHotListView;
import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.model.Music;
import cn.jalnofen.lianyi.client.protocol.MusicProtocol;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.io.IOException;
import java.util.ArrayList;

public class MusicFragment extends BaseFragment implements MusicFragmentViewPage.BannerOnClickListener{
    private View contentView;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.fragment_pager)
    FrameLayout pagerLayout;
    @Bind(R.id.categories_fLayout)
    FrameLayout categoriesLayout;
    @Bind(R.id.hot_flayout)
    FrameLayout hotLayout;
    private MusicFragmentViewPage musicFragmentViewPage;
    private MusicCategoriesGridView musicCategoriesGridView;
    private MusicHotListView musicHotListView;
    private MusicDataBean dataBean;
    private MusicProtocol musicProtocol;

    /**
     * Same contract as the other tabs. STATES_ERROR is kept when loadData throws.
     */
    @Override
    public int initDate() {
        musicProtocol = new MusicProtocol();
        int flag = LoadingPager.STATES_ERROR;
        try {
            dataBean = musicProtocol.loadData();
            flag = checkResult(dataBean);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return flag;
    }

    @Override
    public View initSuccessView() {
        // When the first cached fragment is another MusicFragment instance, that instance builds
        // and returns the view. This instance's views and pager stay null.
        if (getClass().isInstance(FragmentFactory.mCacheFragments.get(0)) && FragmentFactory.mCacheFragments.get(0) != this) {
            return FragmentFactory.mCacheFragments.get(0).initSuccessView();
        } else {
            contentView = View.inflate(mContext, R.layout.fragment_home_music, null);
            ButterKnife.bind(this, contentView);
            titleTV.setText("音乐");
            initView();
        }
        return contentView;
    }

    private void initView() {

        musicFragmentViewPage = new MusicFragmentViewPage(getActivity());
        musicFragmentViewPage.setBannerOnClickListener(this);
        pagerLayout.addView(musicFragmentViewPage.mHodlerView);
        musicFragmentViewPage.setDateAndRefushHolderView(dataBean.getData().getBanners());
        // Auto-scroll starts as soon as the pager is filled, whether or not the tab is visible.
        musicFragmentViewPage.startAuto();

        musicCategoriesGridView = new MusicCategoriesGridView(getActivity());
        categoriesLayout.addView(musicCategoriesGridView.mHodlerView);
        musicCategoriesGridView.setDateAndRefushHolderView(dataBean.getData().getCategories());

        musicHotListView = new MusicHotListView(getActivity());
        hotLayout.addView(musicHotListView.mHodlerView);
        musicHotListView.setDateAndRefushHolderView(dataBean.getData().getHots());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onBannerClick(Banner data) {
        Intent musicDetailIntent = new Intent();
        ArrayList<Music> musicList = new ArrayList<Music>();
        // The detail screen gets a one-element list plus position 0, so it opens on the matched
        // track. If no hot track matches, that element is null.
        musicList.add(getBannerMusic(data));
        musicDetailIntent.putExtra("music_info",musicList);
        musicDetailIntent.putExtra("position", 0);
        musicDetailIntent.setClass(UiUtils.getContext(), MusicDetailActitity.class);
        startActivity(musicDetailIntent);
    }

    /**
     * Scans the hot list in order and returns the first track whose name equals the banner's
     * object name, or null if none does. With hots named A and B and a banner naming B, it returns
     * the second track. A track with a null name throws here.
     */
    private Music getBannerMusic(Banner data) {
        Music music = null;
        for (Music m : dataBean.getData().getHots()) {
            if (m.getName().equals(data.getObjectName())) {
                music = m;
                break;
            }
        }
        return music;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may come before the pager is built, so a null pager is skipped. Afterwards,
        // becoming visible starts auto-scroll and becoming hidden stops it.
        if(musicFragmentViewPage != null) {
            if (isVisibleToUser){
                musicFragmentViewPage.startAuto();
            }else {
                musicFragmentViewPage.stopAuto();
            }
        }
    }
}
