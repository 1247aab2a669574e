/*
 * Links VedioFragment's title TextView and its three FrameLayouts to the ids titleTV,
 * vedio_fragment_pager, vedio_categories_fLayout and vedio_hot_flayout. These are the same ids as
 * for ShopNewFragment, which lets both fragments inflate fragment_video1. Each lookup uses
 * findRequiredView, which fails when an id is absent, and unbind sets all four fields back to
 * null.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class VedioFragment$$ViewBinder<T extends VedioFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.vedio_fragment_pager, "field 'vedioPagerLayout'");
    target.vedioPagerLayout = finder.castView(view, R.id.vedio_fragment_pager, "field 'vedioPagerLayout'");
    view = finder.findRequiredView(source, R.id.vedio_categories_fLayout, "field 'vedioCategoriesLayout'");
    target.vedioCategoriesLayout = finder.castView(view, R.id.vedio_categories_fLayout, "field 'vedioCategoriesLayout'");
    view = finder.findRequiredView(source, R.id.vedio_hot_flayout, "field 'vedioHotLayout'");
    target.vedioHotLayout = finder.castView(view, R.id.vedio_hot_flayout, "field 'vedioHotLayout'");
  }

  @Override public void unbind(T target) {
    target.titleTV = null;
    target.vedioPagerLayout = null;
    target.vedioCategoriesLayout = null;
    target.vedioHotLayout = null;
  }
}
