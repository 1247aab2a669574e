/*
 * Shows the shop home screen: initDate loads a ShopHomeRes through ShopNewProtocol and reports a
 * loading state, then initSuccessView inflates the layout, binds the four views and fills three
 * FrameLayouts with a banner carousel, a category grid and a hot-item list built from that data.
 * initView reads dataBean, so it must run only after initDate has stored a loaded bean. Banner
 * auto-scroll starts when the view is built and is toggled by setUserVisibleHint. A banner tap
 * opens either a web page or a shop detail screen.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.activity.shop.ShopDetailActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.ShopHomeRes;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;
import cn.jalnofen.lianyi.client.holder.MusicFragmentViewPage;
import cn.jalnofen.lianyi.client.holder.ShopCategoriesGridView;
import cn.jalnofen.lianyi.client.holder.ShopHotView;
import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.protocol.ShopNewProtocol;
import cn.jalnofen.lianyi.client.protocol.ShopProtocol;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.ta.utdid2.android.utils.StringUtils;

import java.io.IOException;

public class ShopNewFragment extends BaseFragment implements MusicFragmentViewPage.BannerOnClickListener{

    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.vedio_fragment_pager)
    FrameLayout vedioPagerLayout;
    @Bind(R.id.vedio_categories_fLayout)
    FrameLayout shopCategoriesLayout;
    @Bind(R.id.vedio_hot_flayout)
    FrameLayout hotLayout;

    private ShopNewProtocol shopNewProtocol;
    private ShopHomeRes dataBean;
    private View contentView;
    private ShopProtocol shopProtocol;

    private MusicFragmentViewPage musicFragmentViewPage;
    private ShopCategoriesGridView categoriesGridView;
    private ShopHotView shopHotView;

    /**
     * Loads the shop home data into dataBean, which initView reads later. An IOException gives
     * STATES_ERROR; otherwise the result is whatever checkResult returns for the loaded bean.
     */
    @Override
    public int initDate() {
        shopNewProtocol = new ShopNewProtocol();
        int ret ;
        try {
            dataBean = shopNewProtocol.loadData();
           ret = checkResult(dataBean);
        } catch (IOException e) {
            e.printStackTrace();
            ret = LoadingPager.STATES_ERROR;
        }
        return ret;
    }

    @Override
    public View initSuccessView() {

        // When the fragment cached at index 0 of FragmentFactory.mCacheFragments is of this same
        // class but is a different instance, building is handed to that instance, so the view
        // comes from its data rather than this one's. Only otherwise does this instance inflate
        // its own layout.
        if (getClass().isInstance(FragmentFactory.mCacheFragments.get(0)) && FragmentFactory.mCacheFragments.get(0) != this){

            return FragmentFactory.mCacheFragments.get(0).initSuccessView();

        }else {

            contentView = View.inflate(mContext,R.layout.fragment_video1,null);
            // Binding must come before setText and initView, since the @Bind fields stay null
            // until it runs.
            ButterKnife.bind(this,contentView);
            titleTV.setText("商城");
            initView();
            return contentView;
        }
    }

    private void initView() {

        //添加抽象类的 轮播图 行
        musicFragmentViewPage = new MusicFragmentViewPage(getActivity());
        //添加回调的接口
        musicFragmentViewPage.setBannerOnClickListener(this);
        vedioPagerLayout.addView(musicFragmentViewPage.mHodlerView);
        // Each holder's mHodlerView is added to its container first, then filled from the matching
        // part of dataBean. A null dataBean here would throw.
        musicFragmentViewPage.setDateAndRefushHolderView(dataBean.getData().getBanners());
        musicFragmentViewPage.startAuto();

        //添加抽象类的--Grid
        categoriesGridView = new ShopCategoriesGridView(getActivity());
        shopCategoriesLayout.addView(categoriesGridView.mHodlerView);
        categoriesGridView.setDateAndRefushHolderView(dataBean.getData().getCategories());

        //热点商品的显示
        shopHotView = new ShopHotView(getActivity());
        hotLayout.addView(shopHotView.mHodlerView);
        shopHotView.setDateAndRefushHolderView(dataBean.getData().getHots());
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 在fragment中重写setUserVisibleHint来判断当前的Fragment是不是显示中
     * 当前轮播图停止和自动滚动
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // musicFragmentViewPage is null until initView has run, so a visibility change before the
        // view is built only reaches the superclass.
        if(musicFragmentViewPage != null)
        {
            if(isVisibleToUser)
            {
                musicFragmentViewPage.startAuto();//显示并且滚动
            }else{
                musicFragmentViewPage.stopAuto();//停止滚动
            }
        }
    }

    /**
     * 轮播图跳转一个新的Banner地址
     */
    @Override
    public void onBannerClick(Banner banner) {
        //有url时打开网页，否则进入商品详情
        String url = banner.getUrl();
        // A url that StringUtils.isEmpty does not report as empty opens WebActivity with that url.
        // Otherwise the tap falls to the shop detail screen, keyed by the banner's object id and
        // name.
        if (!StringUtils.isEmpty(url) && "" != url ) {
            Intent intent = new Intent(UiUtils.getContext(), WebActivity.class);
            intent.putExtra("url",url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            Intent intent = new Intent();
            intent.setClass(UiUtils.getContext(), ShopDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id",banner.getObjectId());
            intent.putExtra("name",banner.getName());
            // The detail branch starts from the host activity, and it is skipped when the fragment
            // is detached and getActivity() returns null.
            if (getActivity() != null) getActivity().startActivity(intent);
        }
    }
}
