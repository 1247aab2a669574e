/*
 * Connects SubscibeFragment's tab strip, ViewPager and title TextView to the ids sub_tab,
 * sub_viewpager and titleTV in the inflated layout, failing through findRequiredView if any id is
 * missing. unbind nulls all three fields so the fragment stops holding the views.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

import com.flyco.tablayout.SlidingTabLayout;

public class SubscibeFragment$$ViewBinder<T extends SubscibeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sub_tab, "field 'subTab'");
    target.subTab = finder.castView(view, R.id.sub_tab, "field 'subTab'");
    view = finder.findRequiredView(source, R.id.sub_viewpager, "field 'subViewpager'");
    target.subViewpager = finder.castView(view, R.id.sub_viewpager, "field 'subViewpager'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
  }

  @Override public void unbind(T target) {
    target.subTab = null;
    target.subViewpager = null;
    target.titleTV = null;
  }
}
