/*
 * Binds the six views of an order list row, including the action button, into a
 * ShopOrderListAdapter.ViewHolder, and clears them on unbind. bind finds each id in the source
 * view, fails if any id is missing, casts the view and assigns it to the field of the same name.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class ShopOrderListAdapter$ViewHolder$$ViewBinder<T extends ShopOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required; a missing id throws, and the quoted field name appears in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.statusTV, "field 'statusTV'");
    target.statusTV = finder.castView(view, R.id.statusTV, "field 'statusTV'");
    view = finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'");
    target.imageIV = finder.castView(view, R.id.imageIV, "field 'imageIV'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  /**
   * Nulls the same six fields that bind set. The holder must be bound again before its views are
   * used.
   */
  @Override public void unbind(T target) {
    target.nameTV = null;
    target.timeTV = null;
    target.priceTV = null;
    target.statusTV = null;
    target.imageIV = null;
    target.button = null;
  }
}
