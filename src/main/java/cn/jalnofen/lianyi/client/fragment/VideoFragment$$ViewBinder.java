/*
 * Binds VideoFragment's videoListview field to the video_listview id, failing through
 * findRequiredView if it is missing, and nulls the field on unbind.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_listview, "field 'videoListview'");
    target.videoListview = finder.castView(view, R.id.video_listview, "field 'videoListview'");
  }

  @Override public void unbind(T target) {
    target.videoListview = null;
  }
}
