/*
 * Connects the order-submission screen's views to its fields and click handling. bind looks up
 * each view by id in source, casts it to the field's declared type and stores it on target; the
 * description string is what a missing or mistyped view reports. The submit button and the address
 * area both send clicks, through a debouncing listener, to the single target.onClick, which tells
 * them apart by view id. unbind clears the view fields so the activity stops holding them, but it
 * leaves the listeners in place.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.feeTV, "field 'feeTV'");
    target.feeTV = finder.castView(view, R.id.feeTV, "field 'feeTV'");
    view = finder.findRequiredView(source, R.id.totalTV, "field 'totalTV'");
    target.totalTV = finder.castView(view, R.id.totalTV, "field 'totalTV'");
    view = finder.findRequiredView(source, R.id.submitTV, "field 'submitTV' and method 'onClick'");
    target.submitTV = finder.castView(view, R.id.submitTV, "field 'submitTV'");
    // The debouncing wrapper ignores rapid repeat taps, so a fast double tap on submit reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inputTV, "field 'inputTV'");
    target.inputTV = finder.castView(view, R.id.inputTV, "field 'inputTV'");
    view = finder.findRequiredView(source, R.id.shopNameTV, "field 'shopNameTV'");
    target.shopNameTV = finder.castView(view, R.id.shopNameTV, "field 'shopNameTV'");
    // addressFL gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.addressFL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.nameTV = null;
    target.addressTV = null;
    target.listView = null;
    target.priceTV = null;
    target.feeTV = null;
    target.totalTV = null;
    target.submitTV = null;
    target.inputTV = null;
    target.shopNameTV = null;
  }
}
