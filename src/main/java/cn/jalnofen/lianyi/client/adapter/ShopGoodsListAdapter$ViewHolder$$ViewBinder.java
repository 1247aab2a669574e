/*
 * Binds the five views of a shop goods row into the row holder: the name, the price, the minus
 * button, the count and the plus button. Each view is found by id and cast to the field's type,
 * and findRequiredView throws, naming the quoted field, if the row layout lacks the id.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class ShopGoodsListAdapter$ViewHolder$$ViewBinder<T extends ShopGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.subIV, "field 'subIV'");
    target.subIV = finder.castView(view, R.id.subIV, "field 'subIV'");
    view = finder.findRequiredView(source, R.id.numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.addIV, "field 'addIV'");
    target.addIV = finder.castView(view, R.id.addIV, "field 'addIV'");
  }

  /**
   * Releases all five views, so the holder holds no references to the row once unbound.
   */
  @Override public void unbind(T target) {
    target.nameTV = null;
    target.priceTV = null;
    target.subIV = null;
    target.numberTV = null;
    target.addIV = null;
  }
}
