/*
 * Connects a ShopFragmentPagerDetail to its inflated layout: bind finds the pager and the
 * indicator by id and casts each into the target's field, while unbind sets both fields back to
 * null.
 */
package cn.jalnofen.lianyi.client.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.widget.CircleIndicator;

public class ShopFragmentPagerDetail$$ViewBinder<T extends ShopFragmentPagerDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'");
    target.homeViewpager = finder.castView(view, R.id.home_viewpager, "field 'homeViewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.homeViewpager = null;
    target.indicator = null;
  }
}
