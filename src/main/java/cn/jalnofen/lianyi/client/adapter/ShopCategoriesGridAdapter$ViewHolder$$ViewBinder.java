/*
 * Binds the name text and icon image of a shop category grid cell into its holder by id, and
 * unbind clears them. A missing id makes findRequiredView throw, and the quoted field name appears
 * in that error.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class ShopCategoriesGridAdapter$ViewHolder$$ViewBinder<T extends ShopCategoriesGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'");
    target.imageIV = finder.castView(view, R.id.imageIV, "field 'imageIV'");
  }

  /**
   * Nulling both fields leaves the holder with no references to the cell's views.
   */
  @Override public void unbind(T target) {
    target.nameTV = null;
    target.imageIV = null;
  }
}
