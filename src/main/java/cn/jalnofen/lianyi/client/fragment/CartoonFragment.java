/*
 * Shows the comic tab: a banner pager, a category grid and a hot list, all filled from one
 * CartoonHomeRes. initDate fetches that result and turns it into a loading status. initSuccessView
 * then inflates the layout, binds the views and hands each holder its slice of dataBean, so it
 * depends on a successful initDate. Banner clicks open the comic detail screen, and the resume and
 * pause callbacks start and stop the banner's auto-scroll once the pager exists.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.vedio.CartoonDetailActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.CartoonHomeRes;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;
import cn.jalnofen.lianyi.client.holder.CartoonCategoriesGridView;
import cn.jalnofen.lianyi.client.holder.CartoonHotListView;
import cn.jalnofen.lianyi.client.holder.MusicFragmentViewPage;
import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.protocol.CartoonProtocol;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.io.IOException;

public class CartoonFragment extends BaseFragment implements MusicFragmentViewPage.BannerOnClickListener{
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
    private CartoonCategoriesGridView cartoonCategoriesGridView;
    private CartoonHotListView cartoonHotListView;
    /**
     * Holds the last successful load result. initView reads banners, categories and hots from it,
     * so it must be non-null by then.
     */
    private CartoonHomeRes dataBean;
    private CartoonProtocol cartoonProtocol;
    /**
     * Loads the page data and returns the status that checkResult derives from it. If the load
     * throws, the flag stays STATES_ERROR and dataBean keeps its earlier value.
     */
    @Override
    public int initDate() {
        cartoonProtocol = new CartoonProtocol();
        int flag = LoadingPager.STATES_ERROR;
        try {
            dataBean = cartoonProtocol.loadData();
            flag = checkResult(dataBean);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return flag;
    }
    @Override
    public View initSuccessView() {
        // When the first cached fragment is of this same class but a different instance, its
        // initSuccessView builds the view and this instance inflates nothing. Its bound fields and
        // musicFragmentViewPage then stay null.
        if (getClass().isInstance(FragmentFactory.mCacheFragments.get(0)) && FragmentFactory.mCacheFragments.get(0) != this) {
            return FragmentFactory.mCacheFragments.get(0).initSuccessView();
        }else {
            contentView = View.inflate(mContext, R.layout.fragment_home_music, null);
            ButterKnife.bind(this,contentView);
            titleTV.setText("漫画");
            initView();
        }
        return contentView;
    }

    private void initView() {

        // onResume starts auto-scroll; a page that resumed before its data came starts it here.
        musicFragmentViewPage = new MusicFragmentViewPage(getActivity());
        pagerLayout.addView(musicFragmentViewPage.mHodlerView);
        musicFragmentViewPage.setBannerOnClickListener(this);
        musicFragmentViewPage.setDateAndRefushHolderView(dataBean.getData().getBanners());
        if (isResumed()) {
            musicFragmentViewPage.startAuto();
        }

        cartoonCategoriesGridView = new CartoonCategoriesGridView(getActivity());
        categoriesLayout.addView(cartoonCategoriesGridView.mHodlerView);
        cartoonCategoriesGridView.setDateAndRefushHolderView(dataBean.getData().getCategories());

        cartoonHotListView = new CartoonHotListView(getActivity());
        hotLayout.addView(cartoonHotListView.mHodlerView);
        cartoonHotListView.setDateAndRefushHolderView(dataBean.getData().getHots());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onBannerClick(Banner data) {
        // The detail screen gets the banner's object id under "id" and its name under "name".
        Intent cartoonDetailIntent = new Intent();
        cartoonDetailIntent.setClass(UiUtils.getContext(), CartoonDetailActivity.class);
        cartoonDetailIntent.putExtra("id",data.getObjectId());
        cartoonDetailIntent.putExtra("name", data.getName());
        startActivity(cartoonDetailIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager is null before initView runs, and in an instance that handed its view to the
        // cached fragment, so both cases skip auto-scroll.
        if(musicFragmentViewPage != null) {
            musicFragmentViewPage.startAuto();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner scrolling while the fragment is out of the foreground. The same null
        // cases as in onResume are skipped.
        if(musicFragmentViewPage != null) {
            musicFragmentViewPage.stopAuto();
        }
    }
}
