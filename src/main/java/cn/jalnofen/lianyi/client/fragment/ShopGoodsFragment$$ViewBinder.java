/*
 * Looks up the category list tabLV and the goods list goodsLV of a ShopGoodsFragment by id,
 * failing with the field's name when an id is absent; unbind sets both back to null.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class ShopGoodsFragment$$ViewBinder<T extends ShopGoodsFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLV, "field 'tabLV'");
    target.tabLV = finder.castView(view, R.id.tabLV, "field 'tabLV'");
    view = finder.findRequiredView(source, R.id.goodsLV, "field 'goodsLV'");
    target.goodsLV = finder.castView(view, R.id.goodsLV, "field 'goodsLV'");
  }

  @Override public void unbind(T target) {
    target.tabLV = null;
    target.goodsLV = null;
  }
}
