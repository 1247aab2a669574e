/*
 * Wires the thirteen views that a VedioDetailActivity uses from its inflated layout and releases
 * them again. bind looks up each required view in source by id and casts it into the matching
 * field of the target. unbind nulls those same fields, so the activity no longer holds the views
 * afterwards.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class VedioDetailActivity$$ViewBinder<T extends VedioDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id, or a view of the wrong type, stops binding with an
   * error that names the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three source buttons are bound here, but the activity decides their visibility later;
    // the description and expand views are not bound and are looked up by hand in initData.
    view = finder.findRequiredView(source, R.id.image_cover, "field 'coverImage'");
    target.coverImage = finder.castView(view, R.id.image_cover, "field 'coverImage'");
    view = finder.findRequiredView(source, R.id.source1_tv, "field 'sourceTV1'");
    target.sourceTV1 = finder.castView(view, R.id.source1_tv, "field 'sourceTV1'");
    view = finder.findRequiredView(source, R.id.source2_tv, "field 'sourceTV2'");
    target.sourceTV2 = finder.castView(view, R.id.source2_tv, "field 'sourceTV2'");
    view = finder.findRequiredView(source, R.id.source3_tv, "field 'sourceTV3'");
    target.sourceTV3 = finder.castView(view, R.id.source3_tv, "field 'sourceTV3'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_recommend_title, "field 'recommendTitleTv'");
    target.recommendTitleTv = finder.castView(view, R.id.tv_recommend_title, "field 'recommendTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'recommendLl'");
    target.recommendLl = finder.castView(view, R.id.ll_recommend, "field 'recommendLl'");
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'tagName'");
    target.tagName = finder.castView(view, R.id.tv_tag_name, "field 'tagName'");
    view = finder.findRequiredView(source, R.id.tv_vedio_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_vedio_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_episodes, "field 'episodesTv'");
    target.episodesTv = finder.castView(view, R.id.tv_episodes, "field 'episodesTv'");
    view = finder.findRequiredView(source, R.id.times, "field 'timesTv'");
    target.timesTv = finder.castView(view, R.id.times, "field 'timesTv'");
    view = finder.findRequiredView(source, R.id.tv_vedio_played_num, "field 'playedNumTv'");
    target.playedNumTv = finder.castView(view, R.id.tv_vedio_played_num, "field 'playedNumTv'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  /**
   * Nulls exactly the fields set in bind; nothing is looked up again, so bind must run before
   * these fields are used again.
   */
  @Override public void unbind(T target) {
    target.coverImage = null;
    target.sourceTV1 = null;
    target.sourceTV2 = null;
    target.sourceTV3 = null;
    target.listView = null;
    target.recommendTitleTv = null;
    target.recommendLl = null;
    target.tagName = null;
    target.nameTv = null;
    target.episodesTv = null;
    target.timesTv = null;
    target.playedNumTv = null;
    target.recyclerView = null;
  }
}
