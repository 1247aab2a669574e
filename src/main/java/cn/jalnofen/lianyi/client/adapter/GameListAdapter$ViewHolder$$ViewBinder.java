/*
 * Binds the four views of a game row into a GameListAdapter.ViewHolder, looking each one up by id
 * as a required view: the name and description text, the image and the download button. unbind
 * nulls the same four fields, so the holder drops its references to the row's views.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

/**
 * 自动生成
 */
public class GameListAdapter$ViewHolder$$ViewBinder<T extends GameListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_nameTV, "field 'name'");
    target.name = finder.castView(view, R.id.item_nameTV, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_descTV, "field 'desc'");
    target.desc = finder.castView(view, R.id.item_descTV, "field 'desc'");
    view = finder.findRequiredView(source, R.id.item_videoIV, "field 'imageIV'");
    target.imageIV = finder.castView(view, R.id.item_videoIV, "field 'imageIV'");
    view = finder.findRequiredView(source, R.id.download_btn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.download_btn, "field 'downloadBtn'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.desc = null;
    target.imageIV = null;
    target.downloadBtn = null;
  }
}
