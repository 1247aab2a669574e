/*
 * Connects ShopOrderDetailActivity to its layout. bind fetches seventeen required views by id,
 * casts each to the field's declared type (LinearLayout, TextView, ListView or Button) and stores
 * it on the target. The pay and cancel buttons are both stored and given click listeners that
 * forward to target.onClick, and unbind nulls all seventeen fields. The activity's network
 * callback and countdown write straight to these fields, so bind must have run before either
 * fires.
 */
package cn.jalnofen.lianyi.client.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class ShopOrderDetailActivity$$ViewBinder<T extends ShopOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's type, so changing a widget in the layout
    // makes bind fail with a message naming the field.
    view = finder.findRequiredView(source, R.id.paidLL, "field 'paidLL'");
    target.paidLL = finder.castView(view, R.id.paidLL, "field 'paidLL'");
    view = finder.findRequiredView(source, R.id.unPaidLL, "field 'unPaidLL'");
    target.unPaidLL = finder.castView(view, R.id.unPaidLL, "field 'unPaidLL'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.statusTV, "field 'statusTV'");
    target.statusTV = finder.castView(view, R.id.statusTV, "field 'statusTV'");
    view = finder.findRequiredView(source, R.id.status1TV, "field 'status1TV'");
    target.status1TV = finder.castView(view, R.id.status1TV, "field 'status1TV'");
    view = finder.findRequiredView(source, R.id.status2TV, "field 'status2TV'");
    target.status2TV = finder.castView(view, R.id.status2TV, "field 'status2TV'");
    view = finder.findRequiredView(source, R.id.status3TV, "field 'status3TV'");
    target.status3TV = finder.castView(view, R.id.status3TV, "field 'status3TV'");
    view = finder.findRequiredView(source, R.id.shopNameTV, "field 'shopNameTV'");
    target.shopNameTV = finder.castView(view, R.id.shopNameTV, "field 'shopNameTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.orderIdTV, "field 'orderIdTV'");
    target.orderIdTV = finder.castView(view, R.id.orderIdTV, "field 'orderIdTV'");
    view = finder.findRequiredView(source, R.id.orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.orderTimeTV, "field 'orderTimeTV'");
    view = finder.findRequiredView(source, R.id.orderNameTV, "field 'orderNameTV'");
    target.orderNameTV = finder.castView(view, R.id.orderNameTV, "field 'orderNameTV'");
    view = finder.findRequiredView(source, R.id.orderPhoneTV, "field 'orderPhoneTV'");
    target.orderPhoneTV = finder.castView(view, R.id.orderPhoneTV, "field 'orderPhoneTV'");
    view = finder.findRequiredView(source, R.id.orderAddressTV, "field 'orderAddressTV'");
    target.orderAddressTV = finder.castView(view, R.id.orderAddressTV, "field 'orderAddressTV'");
    // One lookup serves both the field and the listener, which is why the description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onClick'");
    target.payBtn = finder.castView(view, R.id.payBtn, "field 'payBtn'");
    // The debouncing listener lets one click through and ignores repeats until the main thread has
    // run again, so a double tap cannot start two payment screens or send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = finder.castView(view, R.id.cancelBtn, "field 'cancelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing the fields does not remove the two listeners, which still reference the target
   * through their captured variable.
   */
  @Override public void unbind(T target) {
    target.paidLL = null;
    target.unPaidLL = null;
    target.timeTV = null;
    target.statusTV = null;
    target.status1TV = null;
    target.status2TV = null;
    target.status3TV = null;
    target.shopNameTV = null;
    target.priceTV = null;
    target.listView = null;
    target.orderIdTV = null;
    target.orderTimeTV = null;
    target.orderNameTV = null;
    target.orderPhoneTV = null;
    target.orderAddressTV = null;
    target.payBtn = null;
    target.cancelBtn = null;
  }
}
