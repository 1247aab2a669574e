/*
 * Shows one shop's header, a two-page pager of goods and comments, and a cart bar with count,
 * total and checkout button. initData reads the Shop from the intent, fills the header and star
 * rating, builds the pager with its sliding indicator line, and resets the cart bar to empty. The
 * public refresh merges chosen goods into goodsList and calls setView, which recomputes count and
 * total and checks them against the shop's start fee. onClick switches pages, toggles the cart
 * panel, clears the cart by rerunning initData, or sends the cart as a ShopOrder to
 * SubmitOrderActivity.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.ShopGoodsListAdapter;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.fragment.ShopCommentFragment;
import cn.jalnofen.lianyi.client.fragment.ShopGoodsFragment;
import cn.jalnofen.lianyi.client.model.Goods;
import cn.jalnofen.lianyi.client.model.Shop;
import cn.jalnofen.lianyi.client.model.ShopOrder;

import com.joey.library.util.ScreenUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 店铺商品页
 *
 */
public class ShopHomeActivity extends BaseActivity {

	@Bind(R.id.viewPager)
	ViewPager viewPager;

	@Bind(R.id.lineV)
	View lineV;

	@Bind(R.id.topRL)
	RelativeLayout topRL;

	@Bind(R.id.imageIV)
	ImageView imageIV;

	@Bind(R.id.startTV)
	TextView startTV;

	@Bind(R.id.timeTV)
	TextView timeTV;

	@Bind(R.id.priceTV)
	TextView priceTV;

	@Bind(R.id.productTV)
	TextView productTV;

	@Bind(R.id.commentTV)
	TextView commentTV;

	@Bind(R.id.scoreTV)
	TextView scoreTV;

	@Bind(R.id.star1IV)
	ImageView star1IV;

	@Bind(R.id.star2IV)
	ImageView star2IV;

	@Bind(R.id.star3IV)
	ImageView star3IV;

	@Bind(R.id.star4IV)
	ImageView star4IV;

	@Bind(R.id.star5IV)
	ImageView star5IV;

	@Bind(R.id.topLL)
	LinearLayout topLL;

	@Bind(R.id.numberTV)
	TextView numberTV;

	@Bind(R.id.listView)
	ListView listView;

	@Bind(R.id.feeTV)
	TextView feeTV;

	@Bind(R.id.totalTV)
	TextView totalTV;

	@Bind(R.id.submitTV)
	TextView submitTV;

	/**
	 * Half the window width, set in initData; the indicator line is this wide and moves in
	 * multiples of it, one per page.
	 */
	private int offsetWidth = 0;
	private ArrayList<Goods> goodsList = new ArrayList<Goods>();
	private Shop shop;
	private ShopGoodsFragment leftFragment;

	/**
	 * One order object is reused across checkouts: initData sets account and delivery fee, and
	 * submit adds goods and shop before sending it.
	 */
	private ShopOrder order = new ShopOrder();

	/**
	 * Holds the most recently initialised activity, set in initView; getInstance returns null
	 * until one has run.
	 */
	private static ShopHomeActivity instance;

	public static ShopHomeActivity getInstance() {
		return instance;
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_shop_home);
		instance = this;
	}

	@Override
	protected void initData() {
		// Requires a Shop under the intent extra "shop"; every later step reads it.
		shop = (Shop) getIntent().getSerializableExtra("shop");
		setTitle(shop.getShopname());

		ImageLoader.getInstance().displayImage(shop.getImgurl(), imageIV);

		scoreTV.setText(shop.getAverageappraise() + "分");
		// The average is parsed and truncated, so 4.7 lights four stars. A value under 1 or over 5
		// matches no case and leaves the stars as they were, and a non-numeric value throws.
		switch ((int) Double.parseDouble(shop.getAverageappraise())) {
		case 1:
			star1IV.setSelected(true);
			star2IV.setSelected(false);
			star3IV.setSelected(false);
			star4IV.setSelected(false);
			star5IV.setSelected(false);
			break;
		case 2:
			star1IV.setSelected(true);
			star2IV.setSelected(true);
			star3IV.setSelected(false);
			star4IV.setSelected(false);
			star5IV.setSelected(false);
			break;
		case 3:
			star1IV.setSelected(true);
			star2IV.setSelected(true);
			star3IV.setSelected(true);
			star4IV.setSelected(false);
			star5IV.setSelected(false);
			break;
		case 4:
			star1IV.setSelected(true);
			star2IV.setSelected(true);
			star3IV.setSelected(true);
			star4IV.setSelected(true);
			star5IV.setSelected(false);
			break;
		case 5:
			star1IV.setSelected(true);
			star2IV.setSelected(true);
			star3IV.setSelected(true);
			star4IV.setSelected(true);
			star5IV.setSelected(true);
			break;
		}

		startTV.setText(shop.getStartdelivery() + "元起送");
		timeTV.setText("配送时间：" + shop.getDeliverytime());
		priceTV.setText("配送费：￥" + shop.getDeliveryprice());

		// =================== 滑动页面初始化 ============================
		ViewGroup.LayoutParams params;

		// 底部横线长宽根据实际手机而定
		params = lineV.getLayoutParams();
		// Two pages share the width, so each takes half. On a 1080-pixel window the line is 540
		// wide, and page 1 sits at translation 540.
		params.width = offsetWidth = this.getWindow().getWindowManager()
				.getDefaultDisplay().getWidth() / 2;
		params.height = ScreenUtil.dp2px(mContext, 2);
		lineV.setLayoutParams(params);

		// 两个Fragment内装个listView界面
		final ArrayList<Fragment> list = new ArrayList<Fragment>();

		// Both fragments receive the same Bundle, holding the shop's categories and id.
		Bundle bundle = new Bundle();
		bundle.putSerializable("categories", shop.getCatagories());
		bundle.putString("id", shop.getId());

		// 左listView界面
		leftFragment = new ShopGoodsFragment();
		leftFragment.setArguments(bundle);
		list.add(leftFragment);

		ShopCommentFragment rightFragment = new ShopCommentFragment();
		rightFragment.setArguments(bundle);
		// 右listView界面
		list.add(rightFragment);
		// A state adapter drops the old pages when clearTV reruns initData, so leftFragment is
		// the page on screen.
		viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return list.get(position);
			}

			@Override
			public int getCount() {
				return list.size();
			}
		});

		// 左右滑动监控 (clearTV reruns initData: the earlier run's listener goes)
		viewPager.clearOnPageChangeListeners();
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// isAnim is true only from the start of a drag until settling, so the line follows the
			// finger only during user drags; pos is the last selected page.
			private boolean isAnim = false;
			private int pos = 0;

			/**
			 * ViewPager.SCROLL_STATE_IDLE viewpager的滚动状态 从其他任何状态变化为空闲状态
			 * ViewPager.SCROLL_STATE_DRAGGING viewpager的滚动状态
			 * 从空闲状态改变为正在拖动状态 ViewPager.SCROLL_STATE_SETTLING viewpager的滚动状态
			 * 从拖动或空闲状态变为正在安定状态
			 */
			public void onPageScrollStateChanged(int state) {
				// 滑动监听
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					isAnim = true;
				} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
					isAnim = false;
					// Snaps the line to the selected page; pos 1 gives a translation of 1 ×
					// offsetWidth.
					lineV.setTranslationX(pos * offsetWidth);
				} else if (state == ViewPager.SCROLL_STATE_IDLE) {
					lineV.setTranslationX(pos * offsetWidth);
				}
			}

			// 滑动产生偏移时
			public void onPageScrolled(int position, float offsetPercent,
					int offsetPixels) {
				// While dragging, the line moves by the scrolled fraction of one half, e.g. 0.3
				// gives 0.3 × offsetWidth. A zero offset is skipped, so the line is not set back
				// to 0 during the drag.
				if (isAnim && offsetPercent != 0)
					lineV.setTranslationX(offsetWidth * offsetPercent);
				// 设置调转按钮的状态间接显示隐藏top
				if (position == 0) {
					// position is the leftmost visible page, so the header and product tab stay
					// active until page 1 fills the screen.
					topRL.setVisibility(View.VISIBLE);
					productTV.setSelected(true);
					commentTV.setSelected(false);
				} else {
					topRL.setVisibility(View.GONE);
					productTV.setSelected(false);
					commentTV.setSelected(true);
				}
			}

			// 滑动到新的页面
			public void onPageSelected(int position) {
				lineV.setTranslationX(offsetWidth * position);
				pos = position;
			}

		});
		// Needs a user in Cache; that user's id becomes the order's account.
		order.setAccountid(Cache.getUser().getId());
		order.setDeliveryprice(shop.getDeliveryprice());

		// Resets the cart bar to an empty cart, which is also the state clearTV returns to.
		topLL.setVisibility(View.GONE);
		feeTV.setText("另加配送费￥" + shop.getDeliveryprice());
		numberTV.setText("0");
		totalTV.setText("￥0.0");

		// A start fee that is not numeric throws here.
		double startFee = Double.parseDouble(shop.getStartdelivery());
		// The cart is empty here, so checkout stays disabled until setView sees enough in the cart;
		// with a zero start fee it already says 去结算.
		if (startFee > 0) {
			submitTV.setText("还差" + startFee + "元起送");
			submitTV.setClickable(false);
			submitTV.setSelected(false);
		} else {
			submitTV.setText("去结算");
			submitTV.setClickable(false);
			submitTV.setSelected(false);
		}
	}

	@OnClick({ R.id.productTV, R.id.commentTV, R.id.submitTV, R.id.clearTV,
			R.id.chartFL })
	@Override
	public synchronized void onClick(View v) {
		// Runs the base handler first, then acts on the view id; synchronized keeps two calls on
		// this activity from interleaving.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.clearTV:
			// The list must be cleared first, because initData resets the bar to zero but never
			// touches goodsList.
			goodsList.clear();
			initData();
			break;
		case R.id.productTV:
			// onPageScrolled also updates both tabs' selection as the pager moves.
			viewPager.setCurrentItem(0);
			productTV.setSelected(true);
			break;
		case R.id.commentTV:
			viewPager.setCurrentItem(1);
			commentTV.setSelected(true);
			break;
		case R.id.chartFL:
			topLL.setVisibility(topLL.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE);
			break;
		case R.id.submitTV:
			// This branch can only be reached once setView has made the button clickable, that is,
			// once the cart total has reached the start fee.
			order.setGoods(goodsList);
			order.setShop(shop);
			intent = new Intent(mContext, SubmitOrderActivity.class);
			intent.putExtra("order", order);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Each cart entry whose id matches an incoming entry is replaced by it, then the incoming
	 * entries are moved to the end. Example: cart [A1, B1] and list [B2, C2] with B sharing an id
	 * become [A1, B2] after the loop, [A1] after removeAll, and [A1, B2, C2] after addAll,
	 * provided A1 equals neither B2 nor C2.
	 */
	public void refresh(ArrayList<Goods> list) {
		for (int i = 0; i < goodsList.size(); i++) {
			for (int j = 0; j < list.size(); j++) {
				if (goodsList.get(i).getId().equals(list.get(j).getId()))
					goodsList.set(i, list.get(j));
			}
		}
		goodsList.removeAll(list);
		goodsList.addAll(list);
		setView();
	}

	public void setView() {
		// Counts the units and sums quantity times price for every entry, then decides whether
		// checkout is allowed.
		int number = 0;
		BigDecimal total = BigDecimal.ZERO;
		for (Goods goods : goodsList) {
			number += goods.getNumber();
			BigDecimal b1 = new BigDecimal("" + goods.getNumber());
			BigDecimal b2 = new BigDecimal(goods.getPrice());
			// Each line is quantity times unit price through BigDecimal, e.g. 3 × 2.5 = 7.5, summed
			// exactly, then kept as a double.
			total = total.add(b1.multiply(b2));
		}
		double price = total.doubleValue();

		numberTV.setText("" + number);
		totalTV.setText("￥" + price);

		double startFee = Double.parseDouble(shop.getStartdelivery());
		// Checkout needs a non-empty cart and a total of at least the start fee. With a fee of 20
		// and a total of 15, the button reads 差5.0元起送 and stays disabled.
		if (startFee <= price && goodsList.size() > 0) {
			submitTV.setSelected(true);
			submitTV.setClickable(true);
			submitTV.setText("去结算");
		} else {
			submitTV.setSelected(false);
			submitTV.setClickable(false);
			submitTV.setText("差" + (startFee - price) + "元起送");
		}

		// A fresh adapter is built on every call, so listView always shows the current cart.
		ShopGoodsListAdapter adapter = new ShopGoodsListAdapter(mContext,
				goodsList);
		listView.setAdapter(adapter);

	}

	/**
	 * 刷新当前Fragment内容
	 */
	public void refreshFragment() {
		// leftFragment is the goods page created by the most recent initData.
		setView();
		leftFragment.refreshDate();
	}

	/**
	 * Returns the live cart list, not a copy, so changes made through it appear after the next
	 * setView.
	 */
	public ArrayList<Goods> getGoodsList() {
		return goodsList;
	}
}
