/*
 * Wires OrderConfirmActivity's three text views from its inflated layout: bind looks each id up in
 * source, casts the view to the field's type and stores it on the target. unbind clears the same
 * three fields. Every lookup is required, so bind must run after the layout is set.
 */
package cn.jalnofen.lianyi.client.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentTV, "field 'contentTV'");
    target.contentTV = finder.castView(view, R.id.contentTV, "field 'contentTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.numTV, "field 'numTV'");
    target.numTV = finder.castView(view, R.id.numTV, "field 'numTV'");
  }

  @Override public void unbind(T target) {
    target.contentTV = null;
    target.priceTV = null;
    target.numTV = null;
  }
}
