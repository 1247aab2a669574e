package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.view.ProgressBtn;

public class GameDetailActivity$$ViewBinder<T extends cn.jalnofen.lianyi.client.activity.vedio.GameDetailActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.image_cover, "field 'coverImage'");
    target.coverImage = (ImageView) finder.castView(view, R.id.image_cover, "field 'coverImage'");
    view = (View) finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = (TextView) finder.castView(view, R.id.desc_tv, "field 'descTv'");
    view = (View) finder.findRequiredView(source, R.id.download_btn, "field 'downloadBtn'");
    target.downloadBtn = (ProgressBtn) finder.castView(view, R.id.download_btn, "field 'downloadBtn'");
  }

  @Override public void unbind(T target) {
    target.coverImage = null;
    target.descTv = null;
    target.downloadBtn = null;
  }
}
