/*
 * Looks up the tab strip and pager in the source view by id, casts each one to its field's type
 * and assigns it to the target; unbind sets both fields back to null. Each description string
 * names the field in the error raised when a view is missing.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class OrderItemFragment$$ViewBinder<T extends OrderItemFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_pagerSlidingTab, "field 'homePagerSlidingTab'");
    target.homePagerSlidingTab = finder.castView(view, R.id.home_pagerSlidingTab, "field 'homePagerSlidingTab'");
    view = finder.findRequiredView(source, R.id.home_item_pager, "field 'homeItemPager'");
    target.homeItemPager = finder.castView(view, R.id.home_item_pager, "field 'homeItemPager'");
  }

  @Override public void unbind(T target) {
    target.homePagerSlidingTab = null;
    target.homeItemPager = null;
  }
}
