/*
 * Copies the holder's title text view and row container out of an inflated row by id into its
 * fields, and clears both on unbind; findRequiredView fails with the quoted field name when an id
 * is missing.
 */
package cn.jalnofen.lianyi.client.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class MyVideoViewHolder$$ViewBinder<T extends MyVideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.video_listitem_ll, "field 'videoListitemLl'");
    target.videoListitemLl = finder.castView(view, R.id.video_listitem_ll, "field 'videoListitemLl'");
  }

  /**
   * Nulls both fields so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.itemTitle = null;
    target.videoListitemLl = null;
  }
}
