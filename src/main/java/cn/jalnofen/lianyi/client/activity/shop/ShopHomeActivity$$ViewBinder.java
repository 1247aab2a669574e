/*
 * Connects ShopHomeActivity to its inflated layout. bind looks up each view id in source through
 * the Finder, casts it to the field's declared type and stores it on the target. For the five
 * clickable ids it also attaches a debouncing listener that forwards to target.onClick. unbind
 * undoes only the field assignments; the click listeners stay on the views. bind must run after
 * the layout exists, because every lookup is required.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class ShopHomeActivity$$ViewBinder<T extends ShopHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports an error built from the description text when an id is absent from
   * source, so each string names the field or method that needed that view. target is final so the
   * anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    // castView converts the found View to the field's declared type, here ViewPager, and reports
    // the same description if the view is of another type.
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.lineV, "field 'lineV'");
    // lineV is declared as a plain View, so it is stored without a cast.
    target.lineV = view;
    view = finder.findRequiredView(source, R.id.topRL, "field 'topRL'");
    target.topRL = finder.castView(view, R.id.topRL, "field 'topRL'");
    view = finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'");
    target.imageIV = finder.castView(view, R.id.imageIV, "field 'imageIV'");
    view = finder.findRequiredView(source, R.id.startTV, "field 'startTV'");
    target.startTV = finder.castView(view, R.id.startTV, "field 'startTV'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    // This description names both a field and a method because the same view is stored and also
    // wired to onClick.
    view = finder.findRequiredView(source, R.id.productTV, "field 'productTV' and method 'onClick'");
    target.productTV = finder.castView(view, R.id.productTV, "field 'productTV'");
    // A debounced listener ignores a click that arrives while an earlier debounced click is still
    // being handled, then calls the single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.commentTV, "field 'commentTV' and method 'onClick'");
    target.commentTV = finder.castView(view, R.id.commentTV, "field 'commentTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scoreTV, "field 'scoreTV'");
    target.scoreTV = finder.castView(view, R.id.scoreTV, "field 'scoreTV'");
    view = finder.findRequiredView(source, R.id.star1IV, "field 'star1IV'");
    target.star1IV = finder.castView(view, R.id.star1IV, "field 'star1IV'");
    view = finder.findRequiredView(source, R.id.star2IV, "field 'star2IV'");
    target.star2IV = finder.castView(view, R.id.star2IV, "field 'star2IV'");
    view = finder.findRequiredView(source, R.id.star3IV, "field 'star3IV'");
    target.star3IV = finder.castView(view, R.id.star3IV, "field 'star3IV'");
    view = finder.findRequiredView(source, R.id.star4IV, "field 'star4IV'");
    target.star4IV = finder.castView(view, R.id.star4IV, "field 'star4IV'");
    view = finder.findRequiredView(source, R.id.star5IV, "field 'star5IV'");
    target.star5IV = finder.castView(view, R.id.star5IV, "field 'star5IV'");
    view = finder.findRequiredView(source, R.id.topLL, "field 'topLL'");
    target.topLL = finder.castView(view, R.id.topLL, "field 'topLL'");
    view = finder.findRequiredView(source, R.id.numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.feeTV, "field 'feeTV'");
    target.feeTV = finder.castView(view, R.id.feeTV, "field 'feeTV'");
    view = finder.findRequiredView(source, R.id.totalTV, "field 'totalTV'");
    target.totalTV = finder.castView(view, R.id.totalTV, "field 'totalTV'");
    view = finder.findRequiredView(source, R.id.submitTV, "field 'submitTV' and method 'onClick'");
    target.submitTV = finder.castView(view, R.id.submitTV, "field 'submitTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // chartFL and clearTV have no field on the activity, so they are looked up only to attach a
    // listener and are left out of unbind.
    view = finder.findRequiredView(source, R.id.chartFL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.clearTV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the same twenty-one fields that bind assigned, in the same order; chartFL and clearTV
   * were never stored, so nothing is cleared for them.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.lineV = null;
    target.topRL = null;
    target.imageIV = null;
    target.startTV = null;
    target.timeTV = null;
    target.priceTV = null;
    target.productTV = null;
    target.commentTV = null;
    target.scoreTV = null;
    target.star1IV = null;
    target.star2IV = null;
    target.star3IV = null;
    target.star4IV = null;
    target.star5IV = null;
    target.topLL = null;
    target.numberTV = null;
    target.listView = null;
    target.feeTV = null;
    target.totalTV = null;
    target.submitTV = null;
  }
}
