/*
 * Binds the name text view of a history row into a HistoryListAdapter.ViewHolder by id as a
 * required view, and nulls it again on unbind.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

/**
 * 自动生成
 */
public class HistoryListAdapter$ViewHolder$$ViewBinder<T extends HistoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
  }

  @Override
  public void unbind(T target) {
    target.nameTV = null;
  }
}
