/*
 * Binds the image, name, points and number views of an exchange row into a
 * MallExchangeListAdapter.ViewHolder, each one a required view found by id. unbind nulls all four
 * fields, so the holder no longer keeps the row's views.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

/**
 * 自动生成
 */
public class MallExchangeListAdapter$ViewHolder$$ViewBinder<T extends MallExchangeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'");
    target.imageIV = finder.castView(view, R.id.imageIV, "field 'imageIV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.pointTV, "field 'pointTV'");
    target.pointTV = finder.castView(view, R.id.pointTV, "field 'pointTV'");
    view = finder.findRequiredView(source, R.id.numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.numberTV, "field 'numberTV'");
  }

  @Override
  public void unbind(T target) {
    target.imageIV = null;
    target.nameTV = null;
    target.pointTV = null;
    target.numberTV = null;
  }
}
