/*
 * Binds the two views of a music category grid cell into its holder and releases them again. bind
 * looks up the name text and the icon image by id in the cell's view and stores them in the
 * holder's fields, and unbind clears both fields.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class MusicCategoriesGridAdapter$ViewHolder$$ViewBinder<T extends MusicCategoriesGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws if the id is missing from the cell. The quoted field
   * text is used in that error, and castView names it if the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'");
    target.imageIV = finder.castView(view, R.id.imageIV, "field 'imageIV'");
  }

  /**
   * Nulling the fields leaves the holder with no references to the cell's views.
   */
  @Override public void unbind(T target) {
    target.nameTV = null;
    target.imageIV = null;
  }
}
