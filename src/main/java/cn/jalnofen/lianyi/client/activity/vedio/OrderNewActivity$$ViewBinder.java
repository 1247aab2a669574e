/*
 * Binds the two order-screen views of an OrderNewActivity by resource id and clears them again on
 * unbind.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class OrderNewActivity$$ViewBinder<T extends OrderNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if the id is absent or the view cannot be
   * cast to the field's type, so this must run after the order layout is set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_ll, "field 'orderFrameLayout'");
    target.orderFrameLayout = finder.castView(view, R.id.order_ll, "field 'orderFrameLayout'");
    view = finder.findRequiredView(source, R.id.no_orders, "field 'mNoOrders'");
    target.mNoOrders = finder.castView(view, R.id.no_orders, "field 'mNoOrders'");
  }

  @Override public void unbind(T target) {
    target.orderFrameLayout = null;
    target.mNoOrders = null;
  }
}
