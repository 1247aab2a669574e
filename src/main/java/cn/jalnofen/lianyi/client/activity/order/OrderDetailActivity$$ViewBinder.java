/*
 * Connects OrderDetailActivity to its layout. bind fetches ten required views by id, casts each to
 * its field's type and stores it on the target. It then gives the pay, cancel and shop views click
 * listeners that forward to target.onClick. Those three views are not kept in fields, so unbind
 * nulls only the ten fields. A missing id makes the required lookup fail during bind.
 */
package cn.jalnofen.lianyi.client.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The last argument of each lookup and cast only names the field or method in the error raised
   * when the view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.statusTV, "field 'statusTV'");
    target.statusTV = finder.castView(view, R.id.statusTV, "field 'statusTV'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.shopNameTV, "field 'shopNameTV'");
    target.shopNameTV = finder.castView(view, R.id.shopNameTV, "field 'shopNameTV'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.totalTV, "field 'totalTV'");
    target.totalTV = finder.castView(view, R.id.totalTV, "field 'totalTV'");
    view = finder.findRequiredView(source, R.id.orderIdTV, "field 'orderIdTV'");
    target.orderIdTV = finder.castView(view, R.id.orderIdTV, "field 'orderIdTV'");
    view = finder.findRequiredView(source, R.id.orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.orderTimeTV, "field 'orderTimeTV'");
    view = finder.findRequiredView(source, R.id.customerTV, "field 'customerTV'");
    target.customerTV = finder.castView(view, R.id.customerTV, "field 'customerTV'");
    view = finder.findRequiredView(source, R.id.phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.payBtn, "method 'onClick'");
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // again, so a double tap reaches onClick once; the same holds for the two click views below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancelBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shopFL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the stored fields are cleared here; the listeners set in bind still hold the target
   * through their captured variable.
   */
  @Override public void unbind(T target) {
    target.statusTV = null;
    target.timeTV = null;
    target.shopNameTV = null;
    target.listView = null;
    target.totalTV = null;
    target.orderIdTV = null;
    target.orderTimeTV = null;
    target.customerTV = null;
    target.phoneTV = null;
    target.addressTV = null;
  }
}
