/*
 * Shows the game tab: a banner pager, a guess section and a download section with a more button,
 * all filled from one GameHomeRes. initDate fetches the result and maps it to a loading status.
 * initSuccessView inflates fragment_home, binds the views and runs initView, which reads gameBean
 * and so needs a successful load first. The banner's auto-scroll follows the visibility hint,
 * banner clicks open a web page, and onDestroyView releases the bound views.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.activity.vedio.GameListActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.GameHomeRes;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;
import cn.jalnofen.lianyi.client.holder.GameDownLoadFragement;
import cn.jalnofen.lianyi.client.holder.GameFragmentGuess;
import cn.jalnofen.lianyi.client.holder.MusicFragmentViewPage;
import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.protocol.GameProtocol;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.io.IOException;

public class GameFragment extends BaseFragment implements  MusicFragmentViewPage.BannerOnClickListener{
    public View contentView;
    @Bind(R.id.gamefragment_pager)
    FrameLayout gamefragmentPager;
    @Bind(R.id.gamefragment_guess)
    FrameLayout gamefragmentGuess;
    @Bind(R.id.gamefragment_doundload)
    FrameLayout gamefragmentDoundload;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.more)
    Button more;
    private GameProtocol gameProtocol;
    private GameHomeRes gameBean;
    /**
     * Kept as a field because the more button's click handler asks it for the current category at
     * click time.
     */
    GameDownLoadFragement gameDownLoadFragement;
    private MusicFragmentViewPage musicFragmentViewPage;

    /**
     * Same contract as the other tabs. STATES_ERROR is kept when loadData throws.
     */
    @Override
    public int initDate() {
        gameProtocol = new GameProtocol();
        int flag = LoadingPager.STATES_ERROR;
        try {
            gameBean = gameProtocol.loadData();
            flag = checkResult(gameBean);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return flag;
    }

    @Override
    public View initSuccessView() {
        // If the first cached fragment is another GameFragment instance, that instance builds and
        // returns the view. This one then keeps null views and no pager.
        if (getClass().isInstance(FragmentFactory.mCacheFragments.get(0)) && FragmentFactory.mCacheFragments.get(0) != this) {
            return FragmentFactory.mCacheFragments.get(0).initSuccessView();
        } else {
            contentView = View.inflate(mContext, R.layout.fragment_home, null);
            Log.e("wu","initsuccess -------game");
            ButterKnife.bind(this, contentView);
            titleTV.setText("游戏");
            initView();

        }
        return contentView;
    }

    @Override
    protected void lazyLoad() {

    }

    protected void initView() {
        musicFragmentViewPage = new MusicFragmentViewPage(getActivity());
        // Unlike the other tabs, auto-scroll starts here whatever the visibility.
        // setUserVisibleHint can stop it once the pager exists.
        musicFragmentViewPage.setDateAndRefushHolderView(gameBean.getData().getBanners());
        musicFragmentViewPage.setBannerOnClickListener(this);
        musicFragmentViewPage.startAuto();
        gamefragmentPager.addView(musicFragmentViewPage.mHodlerView);
        GameFragmentGuess gameFragmentGuess = new GameFragmentGuess();
        gamefragmentGuess.addView(gameFragmentGuess.mHodlerView);
        // Both sections get the whole gameBean rather than one slice of it.
        gameFragmentGuess.refushHolderView(gameBean);
        gameDownLoadFragement = new GameDownLoadFragement();
        gamefragmentDoundload.addView(gameDownLoadFragement.mHodlerView);
        gameDownLoadFragement.setFragmentManager(getFragmentManager());
        gameDownLoadFragement.refushHolderView(gameBean);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UiUtils.getContext(), GameListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The category is read when the button is clicked, so it reflects the download
                // section's selection at that moment.
                intent.putExtra("categoryId",gameDownLoadFragement.getCurrentCategoryId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * The hint can arrive before initView has built the pager, so a null pager is skipped. Once
     * the pager is built, becoming visible starts auto-scroll and becoming hidden stops it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(musicFragmentViewPage != null) {
            if (isVisibleToUser){
                musicFragmentViewPage.startAuto();
            }else {
                musicFragmentViewPage.stopAuto();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("wu","game onDestroyView-----");
        // Sets the five bound fields to null. The pager holder and gameBean stay in place.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBannerClick(Banner data) {
        Log.e("bannerlog", "banner==>" + data.toString());
        String url = data.getUrl();
        // A null or empty URL makes the click do nothing. Otherwise WebActivity opens with the URL
        // under "url".
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(UiUtils.getContext(), WebActivity.class);
            intent.putExtra("url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
