/*
 * Binds the five views of a search result row, which are the name, image, price, number and shop
 * views, into the row holder, and unbind releases them. Each view is looked up by id in the row's
 * view and cast to the holder field's type.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class SearchProductListAdapter$ViewHolder$$ViewBinder<T extends SearchProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if any of the five ids is absent from the row layout. The quoted text
   * names the field in that error, so the layout must contain all five ids for bind to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'");
    target.imageIV = finder.castView(view, R.id.imageIV, "field 'imageIV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.shopTV, "field 'shopTV'");
    target.shopTV = finder.castView(view, R.id.shopTV, "field 'shopTV'");
  }

  /**
   * Clears every bound field, so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.nameTV = null;
    target.imageIV = null;
    target.priceTV = null;
    target.numberTV = null;
    target.shopTV = null;
  }
}
