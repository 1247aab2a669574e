/*
 * Binds the tab strip (id home_pagerSlidingTab) and the ViewPager (id home_item_pager) into the
 * holder's two fields, each required and cast to the field's type, and clears both on unbind.
 */
package cn.jalnofen.lianyi.client.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

import com.astuetz.PagerSlidingTabStrip;

public class GameDownLoadFragement$$ViewBinder<T extends GameDownLoadFragement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_pagerSlidingTab, "field 'homePagerSlidingTab'");
    target.homePagerSlidingTab = finder.castView(view, R.id.home_pagerSlidingTab, "field 'homePagerSlidingTab'");
    // Both views must be in the layout; a missing one makes binding fail.
    view = finder.findRequiredView(source, R.id.home_item_pager, "field 'homeItemPager'");
    target.homeItemPager = finder.castView(view, R.id.home_item_pager, "field 'homeItemPager'");
  }

  @Override public void unbind(T target) {
    target.homePagerSlidingTab = null;
    target.homeItemPager = null;
  }
}
