/*
 * Connects NoticeDetailActivity's three TextView fields to their layout views: bind looks each one
 * up by id and casts it into the field, and unbind sets them back to null.
 */
package cn.jalnofen.lianyi.client.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so the layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.contentTV, "field 'contentTV'");
    target.contentTV = finder.castView(view, R.id.contentTV, "field 'contentTV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
  }

  @Override public void unbind(T target) {
    target.contentTV = null;
    target.nameTV = null;
    target.timeTV = null;
  }
}
