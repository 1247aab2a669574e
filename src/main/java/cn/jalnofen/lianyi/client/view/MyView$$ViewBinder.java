/*
 * Binds MyView's download button from the inflated layout by id and clears it on unbind;
 * findRequiredView fails with the field name if the id is absent.
 */
package cn.jalnofen.lianyi.client.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class MyView$$ViewBinder<T extends MyView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.download_btn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.download_btn, "field 'downloadBtn'");
  }

  @Override public void unbind(T target) {
    target.downloadBtn = null;
  }
}
