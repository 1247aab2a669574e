/*
 * Binds the nine views of a shop list row into a ShopListAdapter.ViewHolder and releases them
 * again. ButterKnife.bind in the holder's constructor reaches this class. bind looks each id up in
 * the source view, casts the result and stores it in the holder field of the same name. unbind
 * clears the same nine fields.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class ShopListAdapter$ViewHolder$$ViewBinder<T extends ShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the source, so a row layout missing any of
   * these nine ids fails here instead of leaving a null field; the quoted string names the field
   * in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'");
    target.imageIV = finder.castView(view, R.id.imageIV, "field 'imageIV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.star1IV, "field 'star1IV'");
    target.star1IV = finder.castView(view, R.id.star1IV, "field 'star1IV'");
    view = finder.findRequiredView(source, R.id.star2IV, "field 'star2IV'");
    target.star2IV = finder.castView(view, R.id.star2IV, "field 'star2IV'");
    view = finder.findRequiredView(source, R.id.star3IV, "field 'star3IV'");
    target.star3IV = finder.castView(view, R.id.star3IV, "field 'star3IV'");
    view = finder.findRequiredView(source, R.id.star4IV, "field 'star4IV'");
    target.star4IV = finder.castView(view, R.id.star4IV, "field 'star4IV'");
    view = finder.findRequiredView(source, R.id.star5IV, "field 'star5IV'");
    target.star5IV = finder.castView(view, R.id.star5IV, "field 'star5IV'");
    view = finder.findRequiredView(source, R.id.scoreTV, "field 'scoreTV'");
    target.scoreTV = finder.castView(view, R.id.scoreTV, "field 'scoreTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
  }

  /**
   * Sets to null every field that bind assigned, so the holder keeps no reference to the row's
   * views; bind has to run again before any field is read.
   */
  @Override public void unbind(T target) {
    target.imageIV = null;
    target.nameTV = null;
    target.star1IV = null;
    target.star2IV = null;
    target.star3IV = null;
    target.star4IV = null;
    target.star5IV = null;
    target.scoreTV = null;
    target.priceTV = null;
  }
}
