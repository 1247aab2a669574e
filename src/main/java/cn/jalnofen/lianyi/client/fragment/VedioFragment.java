/*
 * Shows the video home screen in the same shape as the shop screen: initDate loads a VedioHomeRes
 * through VedioProtocol, and initSuccessView inflates fragment_video1, binds the views and fills
 * three FrameLayouts with a banner carousel, a category grid and a hot list from that data.
 * initView reads dataBean, so it relies on initDate having stored a loaded bean first. Banner
 * auto-scroll follows setUserVisibleHint, and any banner tap opens VedioDetailActivity.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.vedio.VedioDetailActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.VedioHomeRes;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;
import cn.jalnofen.lianyi.client.holder.MusicFragmentViewPage;
import cn.jalnofen.lianyi.client.holder.VedioCategoriesGridView;
import cn.jalnofen.lianyi.client.holder.VedioListView;
import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.protocol.VedioProtocol;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.io.IOException;

public class VedioFragment extends BaseFragment implements MusicFragmentViewPage.BannerOnClickListener{

    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.vedio_fragment_pager)
    FrameLayout vedioPagerLayout;
    @Bind(R.id.vedio_categories_fLayout)
    FrameLayout vedioCategoriesLayout;
    @Bind(R.id.vedio_hot_flayout)
    FrameLayout vedioHotLayout;

    private VedioProtocol vedioProtocol;
    private VedioHomeRes dataBean;
    private View contentView;

    private MusicFragmentViewPage musicFragmentViewPage;
    private VedioCategoriesGridView categoriesGridView;
    private VedioListView vedioListView;


    /**
     * An IOException gives STATES_ERROR; otherwise the result comes from checkResult on the loaded
     * dataBean.
     */
    @Override
    public int initDate() {
        vedioProtocol = new VedioProtocol();
        int ret ;
        try {
            dataBean = vedioProtocol.loadData();
           ret = checkResult(dataBean);
        } catch (IOException e) {
            e.printStackTrace();
            ret = LoadingPager.STATES_ERROR;
        }
        return ret;
    }

    /**
     * 成功返回后的视图响应处理
     * 此时已经拿到了网络数据
     * @return
     */
    @Override
    public View initSuccessView() {

        // If the fragment at index 0 of FragmentFactory.mCacheFragments is a VedioFragment other
        // than this one, its initSuccessView builds the view from its own data rather than this
        // instance's. Only otherwise is the layout inflated here.
        if (getClass().isInstance(FragmentFactory.mCacheFragments.get(0)) && FragmentFactory.mCacheFragments.get(0) != this){

            return FragmentFactory.mCacheFragments.get(0).initSuccessView();

        }else {

            contentView = View.inflate(mContext,R.layout.fragment_video1,null);
            // Binding precedes setText and initView because the @Bind fields are null until then.
            ButterKnife.bind(this,contentView);
            titleTV.setText("视频");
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
        // Each holder view is attached to its container before it is filled from the banners,
        // categories or hots in dataBean.
        musicFragmentViewPage.setDateAndRefushHolderView(dataBean.getData().getBanners());
        musicFragmentViewPage.startAuto();

        //添加抽象类的--Grid
        categoriesGridView = new VedioCategoriesGridView(getActivity());
        vedioCategoriesLayout.addView(categoriesGridView.mHodlerView);
        categoriesGridView.setDateAndRefushHolderView(dataBean.getData().getCategories());

        //热点视频的显示
        vedioListView = new VedioListView(getActivity());
        vedioHotLayout.addView(vedioListView.mHodlerView);
        vedioListView.setDateAndRefushHolderView(dataBean.getData().getHots());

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
        // The field is null until initView runs, so a hint that arrives before the view exists
        // changes no scrolling.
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
        //进入视频详情
        Intent intent = new Intent();
        // Unlike the shop screen, no url check is made: every banner opens the detail screen with
        // its object id and name.
        intent.setClass(UiUtils.getContext(), VedioDetailActivity.class);
        intent.putExtra("id",banner.getObjectId());
        intent.putExtra("name",banner.getName());
        startActivity(intent);
    }
}
