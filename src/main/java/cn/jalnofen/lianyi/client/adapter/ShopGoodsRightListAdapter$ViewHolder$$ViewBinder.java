/*
 * Binds the seven views of a goods row in the right-hand list into its holder: the image, name,
 * sold count, price, minus button, count and plus button. Each view is found by id in the row and
 * cast to the field's type. If an id is missing, findRequiredView throws, with the quoted field
 * named in the error.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class ShopGoodsRightListAdapter$ViewHolder$$ViewBinder<T extends ShopGoodsRightListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are assigned in the order the holder declares its fields. The row layout must carry all
   * seven ids, or bind fails on the first one that is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'");
    target.imageIV = finder.castView(view, R.id.imageIV, "field 'imageIV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.countTV, "field 'countTV'");
    target.countTV = finder.castView(view, R.id.countTV, "field 'countTV'");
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
   * Clears all seven fields, so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imageIV = null;
    target.nameTV = null;
    target.countTV = null;
    target.priceTV = null;
    target.subIV = null;
    target.numberTV = null;
    target.addIV = null;
  }
}
