/*
 * Runs a two-pane goods screen. The left list shows the categories passed in the arguments, and
 * picking one fetches that category's goods into the right list. Fetched goods whose ids match
 * entries in ShopHomeActivity's shared goods list are replaced by those shared objects. When the
 * right adapter reports a holder click with a drawable and a start location, doAnim flies a copy
 * of the image across a transparent layer on the window's decor view. The number counter and the
 * isClean flag track when every running flight has ended, so that the handler can empty that
 * layer.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.shop.ShopHomeActivity;
import cn.jalnofen.lianyi.client.adapter.ShopGoodsLeftListAdapter;
import cn.jalnofen.lianyi.client.adapter.ShopGoodsRightListAdapter;
import cn.jalnofen.lianyi.client.model.Category;
import cn.jalnofen.lianyi.client.model.Goods;
import cn.jalnofen.lianyi.client.net.NetAPI;

import com.joey.library.base.LibFragment;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ScreenUtil;
import com.joey.library.util.ToastUtil;

import java.util.ArrayList;

public class ShopGoodsFragment extends LibFragment {

    @Bind(R.id.tabLV)
    ListView tabLV;

    @Bind(R.id.goodsLV)
    ListView goodsLV;

    private ShopGoodsRightListAdapter rightAdapter;

    private ArrayList<Goods> goodsList = new ArrayList<>();

    private FrameLayout animation_viewGroup;
    /**
     * Duration in milliseconds of each of the three parts of a flight.
     */
    private int AnimationDuration = 500;
    /**
     * Number of flights that have started but not yet ended.
     */
    private int number = 0;
    /**
     * Set when the last flight ends, and cleared once the layer has been emptied; doAnim checks it
     * to remove leftover views first.
     */
    private boolean isClean = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = inflater.inflate(R.layout.fragment_shop_goods, container, false);
        // contentView must be set before the superclass is called, and the view that call returns
        // is what this method returns.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        animation_viewGroup = createAnimLayout();
    }

    @Override
    protected void initData() {

        // Message 0 empties the animation layer and resets isClean; any other what value is
        // ignored.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        try {
                            animation_viewGroup.removeAllViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isClean = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });


        ArrayList<Category> categories = new ArrayList<>();
        // getArguments() must be non-null. A missing "categories" entry leaves the left list
        // empty, and no goods are fetched.
        if (getArguments().getSerializable("categories") != null) {
            categories.addAll((ArrayList<Category>) getArguments().getSerializable("categories"));
        }

        final ShopGoodsLeftListAdapter leftAdapter = new ShopGoodsLeftListAdapter(mContext, categories);
        tabLV.setAdapter(leftAdapter);
        tabLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is marked selected at once, while the right list changes only when the
                // request for that category's id returns.
                leftAdapter.setSelectedPosition(position);
                getGoods(leftAdapter.getItem(position).getId());
            }
        });

        rightAdapter = new ShopGoodsRightListAdapter(mContext, goodsList);
        rightAdapter.setHolderClickListener(new ShopGoodsRightListAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(Drawable drawable, int[] start_location) {
                doAnim(drawable, start_location);
            }
        });

        goodsLV.setAdapter(rightAdapter);

        // Only the first category's goods load automatically; with no categories the right list
        // stays empty.
        if (categories.size() > 0) {
            getGoods(categories.get(0).getId());
        }
    }

    public void refreshDate() {
        // Applies the same merge as getGoods to the current list, without a new request. Example:
        // if the shared list holds goods id "7" and goodsList has id "7" at index 2, index 2 is
        // replaced by the shared object. Shared goods with no match in goodsList are not added.
        ArrayList<Goods> goods = ShopHomeActivity.getInstance().getGoodsList();
        for (int i = 0; i < goods.size(); i++) {
            for (int j = 0; j < goodsList.size(); j++) {
                if (goods.get(i).getId().equals(goodsList.get(j).getId())) {
                    goodsList.set(j, goods.get(i));
                }
            }
        }
        rightAdapter.notifyDataSetChanged(false);
    }

    private void getGoods(String category_id) {
        NetAPI.getInstance().getShopitems(category_id, new HttpListener<ArrayList<Goods>>() {
            @Override
            public void onSuccess(NetResult<ArrayList<Goods>> result) {
                // The list is cleared before the null check, so a success with null data empties
                // the right list.
                goodsList.clear();
                if (result.getData() != null) {
                    ArrayList<Goods> array = result.getData();
                    goodsList.addAll(array);

                    // replace loaded items with the cart's copies so chosen quantities are kept
                    ArrayList<Goods> goods = ShopHomeActivity.getInstance().getGoodsList();
                    for (int i = 0; i < goods.size(); i++) {
                        for (int j = 0; j < goodsList.size(); j++) {
                            // If an id appears twice in goodsList, both entries are replaced.
                            if (goods.get(i).getId().equals(goodsList.get(j).getId())) {
                                goodsList.set(j, goods.get(i));
                            }
                        }
                    }
                }
                rightAdapter.notifyDataSetChanged(true);
            }

            @Override
            public void onFailure(NetResult<ArrayList<Goods>> result) {
                // On failure goodsList is left unchanged, and only the server's message is shown.
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * While isClean is false, the new image is simply added to the layer. When it is true,
     * leftover views are removed first. The finally block leaves isClean true whether or not that
     * removal succeeded, until the handler or onLowMemory resets it.
     */
    private void doAnim(Drawable drawable, int[] start_location) {
        if (!isClean) {
            setAnim(drawable, start_location);
        } else {
            try {
                animation_viewGroup.removeAllViews();
                isClean = false;
                setAnim(drawable, start_location);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isClean = true;
            }
        }
    }

    /**
     * @Description：创建动画层
     */
    private FrameLayout createAnimLayout() {
        // The overlay is attached to the decor view so that flying images draw above all content;
        // getActivity() must be non-null here.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * @Description：将View添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        int x = location[0];
        int y = location[1];
        vg.addView(view);
        // Each flying image is a 60dp square whose top-left corner is placed at start_location
        // through its margins.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtil.dp2px(mContext,60), ScreenUtil.dp2px(mContext,60));
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * 动画效果
     */
    private void setAnim(Drawable drawable, int[] start_location) {
        // Shrinks from 1.5 times its size to nothing, pivoting at a point 10% of the view's width
        // and height from its top-left corner.
        Animation mScaleAnimation = new ScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.1f);
        mScaleAnimation.setDuration(AnimationDuration);
        mScaleAnimation.setFillAfter(true);

        ImageView iView = new ImageView(mContext);
        iView.setImageDrawable(drawable);
        final View view = addViewToAnimLayout(animation_viewGroup, iView,
                start_location);

        // endX moves the image 50dp to the left. endY puts its top 50dp above the display height.
        // For example, with a 1920px display, 50dp = 150px and a start y of 600, endY = 1920 - 150
        // - 600 = 1170, so the top ends at 600 + 1170 = 1770.
        int endX = -ScreenUtil.dp2px(mContext,50);
        int endY = getActivity().getWindowManager().getDefaultDisplay()
                .getHeight() - ScreenUtil.dp2px(mContext,50) - start_location[1];
        Animation mTranslateAnimation = new TranslateAnimation(0, endX, 0, endY);
        Animation mRotateAnimation = new RotateAnimation(0, 180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(AnimationDuration);

        mTranslateAnimation.setDuration(AnimationDuration);
        // Passing true makes the three animations share the set's interpolator. Because of
        // fillAfter, the image stays in its end state, scaled to nothing, until the layer is
        // emptied.
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.addAnimation(mRotateAnimation);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mTranslateAnimation);

        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                number++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                number--;
                // At zero no flight is still running, so isClean is set and message 0 asks the
                // handler to remove every view from the layer.
                if (number == 0) {
                    isClean = true;
                    handler.sendEmptyMessage(0);
                }

            }
        });

        view.startAnimation(mAnimationSet);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // isClean is true only while the layer is being emptied here, and it is false again
        // afterwards whatever removeAllViews did.
        isClean = true;
        try {
            animation_viewGroup.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isClean = false;
    }
}
