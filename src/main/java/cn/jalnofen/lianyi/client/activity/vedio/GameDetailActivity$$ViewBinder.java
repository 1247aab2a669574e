/*
 * Binds GameDetailActivity's three annotated view fields: bind finds each view by id in the source
 * and casts it into the target field, and unbind sets the fields back to null.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class GameDetailActivity$$ViewBinder<T extends cn.jalnofen.lianyi.client.activity.vedio.GameDetailActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws with the quoted field description if the layout lacks
    // this id, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.image_cover, "field 'coverImage'");
    target.coverImage = finder.castView(view, R.id.image_cover, "field 'coverImage'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.download_btn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.download_btn, "field 'downloadBtn'");
  }

  @Override public void unbind(T target) {
    target.coverImage = null;
    target.descTv = null;
    target.downloadBtn = null;
  }
}
