/*
 * Wires the goods dialog's views to its fields by id and routes clicks on the convert button and
 * the close icon to its onClick. Both click listeners are debouncing, so repeat taps that arrive
 * within one main-thread pass are dropped. Unbind clears the fields but leaves the listeners on
 * the views.
 */
package cn.jalnofen.lianyi.client.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class ShowSelectGoodsStyleDialog$$ViewBinder<T extends ShowSelectGoodsStyleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_goods_type, "field 'goodsTypesLinerlayout'");
    target.goodsTypesLinerlayout = finder.castView(view, R.id.ll_goods_type, "field 'goodsTypesLinerlayout'");
    view = finder.findRequiredView(source, R.id.tv_credits, "field 'creditsTV'");
    target.creditsTV = finder.castView(view, R.id.tv_credits, "field 'creditsTV'");
    view = finder.findRequiredView(source, R.id.originalpriceexchange, "field 'originalTV'");
    target.originalTV = finder.castView(view, R.id.originalpriceexchange, "field 'originalTV'");
    view = finder.findRequiredView(source, R.id.tv_dueizhekou, "field 'dueizhekou'");
    target.dueizhekou = finder.castView(view, R.id.tv_dueizhekou, "field 'dueizhekou'");
    view = finder.findRequiredView(source, R.id.tv_shop_idnumber, "field 'shopIDnumber'");
    target.shopIDnumber = finder.castView(view, R.id.tv_shop_idnumber, "field 'shopIDnumber'");
    view = finder.findRequiredView(source, R.id.iv_shop_tu, "field 'shoptu'");
    target.shoptu = finder.castView(view, R.id.iv_shop_tu, "field 'shoptu'");
    // This view is both a field and a click target, so a single lookup serves both.
    view = finder.findRequiredView(source, R.id.convert, "field 'convertBtn' and method 'onClick'");
    target.convertBtn = finder.castView(view, R.id.convert, "field 'convertBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The same onClick serves both views and tells them apart by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.tv_price, "field 'priceTv'");
    // The close icon has no field, so it is looked up only to attach the listener and leaves
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.im_guanbi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled; the debouncing listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.goodsTypesLinerlayout = null;
    target.creditsTV = null;
    target.originalTV = null;
    target.dueizhekou = null;
    target.shopIDnumber = null;
    target.shoptu = null;
    target.convertBtn = null;
    target.priceTv = null;
  }
}
