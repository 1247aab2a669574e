/*
 * Binds the shop detail screen's views and clicks for the activity, as the ButterKnife view binder
 * for ShopDetailActivity. bind looks up each required view by id, casts it into the matching field
 * and forwards clicks on two views to the activity's onClick. unbind clears those fields again.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description if the layout lacks that id, so
   * the layout must contain all fourteen ids. castView then assigns the view to the field of the
   * declared type. The shared local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopdetail_return, "field 'shopdetailReturn'");
    target.shopdetailReturn = finder.castView(view, R.id.shopdetail_return, "field 'shopdetailReturn'");
    view = finder.findRequiredView(source, R.id.contaoner, "field 'scrollViewContainer'");
    target.scrollViewContainer = finder.castView(view, R.id.contaoner, "field 'scrollViewContainer'");
    view = finder.findRequiredView(source, R.id.images_ll, "field 'imagesLiner'");
    target.imagesLiner = finder.castView(view, R.id.images_ll, "field 'imagesLiner'");
    view = finder.findRequiredView(source, R.id.fragment_pager, "field 'pagerLayout'");
    target.pagerLayout = finder.castView(view, R.id.fragment_pager, "field 'pagerLayout'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsNameTv'");
    target.goodsNameTv = finder.castView(view, R.id.goods_name, "field 'goodsNameTv'");
    view = finder.findRequiredView(source, R.id.goods_des, "field 'goodsDesTv'");
    target.goodsDesTv = finder.castView(view, R.id.goods_des, "field 'goodsDesTv'");
    view = finder.findRequiredView(source, R.id.tv_goods_id, "field 'goodsIdTv'");
    target.goodsIdTv = finder.castView(view, R.id.tv_goods_id, "field 'goodsIdTv'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'freight'");
    target.freight = finder.castView(view, R.id.tv_freight, "field 'freight'");
    view = finder.findRequiredView(source, R.id.originalprice, "field 'originalPrice'");
    target.originalPrice = finder.castView(view, R.id.originalprice, "field 'originalPrice'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.tv_score, "field 'scoreTv'");
    view = finder.findRequiredView(source, R.id.tv_vip_discount_rate, "field 'vipDiscountRate'");
    target.vipDiscountRate = finder.castView(view, R.id.tv_vip_discount_rate, "field 'vipDiscountRate'");
    view = finder.findRequiredView(source, R.id.tv_shop_converted, "field 'shopConverted'");
    target.shopConverted = finder.castView(view, R.id.tv_shop_converted, "field 'shopConverted'");
    // Only the convert button and the parameter row are wired here; the return button gets its
    // listener in initView instead. DebouncingOnClickListener drops further clicks that arrive in
    // quick succession, and both listeners pass the clicked view, so onClick can tell the two
    // apart by id.
    view = finder.findRequiredView(source, R.id.convert, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_parameter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve bound fields are cleared. The click listeners stay on their views, so they
   * still call the target if the views outlive unbind.
   */
  @Override public void unbind(T target) {
    target.shopdetailReturn = null;
    target.scrollViewContainer = null;
    target.imagesLiner = null;
    target.pagerLayout = null;
    target.goodsNameTv = null;
    target.goodsDesTv = null;
    target.goodsIdTv = null;
    target.freight = null;
    target.originalPrice = null;
    target.scoreTv = null;
    target.vipDiscountRate = null;
    target.shopConverted = null;
  }
}
