/*
 * ButterKnife binder for BangNewTopicActivity. bind finds five required views by id and stores
 * them in the activity's fields. It also sends clicks on the add-picture and commit views to the
 * activity's onClick through debouncing listeners.
 */
package cn.jalnofen.lianyi.client.activity.bang;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class BangNewTopicActivity$$ViewBinder<T extends BangNewTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.pictures, "field 'pictures'");
    target.pictures = finder.castView(view, R.id.pictures, "field 'pictures'");
    view = finder.findRequiredView(source, R.id.add_picture, "field 'addPicture' and method 'onClick'");
    target.addPicture = finder.castView(view, R.id.add_picture, "field 'addPicture'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread shortly afterwards, so a fast double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Commit has only a click binding and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.scroll = null;
    target.pictures = null;
    target.addPicture = null;
  }
}
