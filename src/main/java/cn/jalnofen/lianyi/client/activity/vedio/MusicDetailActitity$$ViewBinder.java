/*
 * Connects a MusicDetailActitity to the views in its layout. bind looks up each required view by
 * id in source, casts it, and stores it in the matching field of target. The play/pause, previous
 * and next buttons also get a click listener that forwards to target.onClick, so one method
 * handles all three buttons. unbind sets the same thirteen fields back to null so the target keeps
 * no view references after it is released.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class MusicDetailActitity$$ViewBinder<T extends MusicDetailActitity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup because each view is needed only until its field is set
    // and its listener, if any, is attached.
    View view;
    // The description string names both the field and the method, so a missing view is reported
    // against both of them in the failure message.
    view = finder.findRequiredView(source, R.id.BtnPlayorPause, "field 'btnPlayOrPause' and method 'onClick'");
    target.btnPlayOrPause = finder.castView(view, R.id.BtnPlayorPause, "field 'btnPlayOrPause'");
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BtnPre, "field 'preButton' and method 'onClick'");
    target.preButton = finder.castView(view, R.id.BtnPre, "field 'preButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BtnNext, "field 'nextButton' and method 'onClick'");
    target.nextButton = finder.castView(view, R.id.BtnNext, "field 'nextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only stored and get no click handling.
    view = finder.findRequiredView(source, R.id.MusicStatus, "field 'musicStatus'");
    target.musicStatus = finder.castView(view, R.id.MusicStatus, "field 'musicStatus'");
    view = finder.findRequiredView(source, R.id.MusicTime, "field 'musicTime'");
    target.musicTime = finder.castView(view, R.id.MusicTime, "field 'musicTime'");
    view = finder.findRequiredView(source, R.id.MusicTotal, "field 'musicTotal'");
    target.musicTotal = finder.castView(view, R.id.MusicTotal, "field 'musicTotal'");
    view = finder.findRequiredView(source, R.id.MusicSeekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.MusicSeekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.Image, "field 'image'");
    target.image = finder.castView(view, R.id.Image, "field 'image'");
    view = finder.findRequiredView(source, R.id.MusicName, "field 'musicName'");
    target.musicName = finder.castView(view, R.id.MusicName, "field 'musicName'");
    view = finder.findRequiredView(source, R.id.SingerName, "field 'singerName'");
    target.singerName = finder.castView(view, R.id.SingerName, "field 'singerName'");
    view = finder.findRequiredView(source, R.id.AlbumName, "field 'albumName'");
    target.albumName = finder.castView(view, R.id.AlbumName, "field 'albumName'");
    view = finder.findRequiredView(source, R.id.releaseTime, "field 'releaseText'");
    target.releaseText = finder.castView(view, R.id.releaseTime, "field 'releaseText'");
    view = finder.findRequiredView(source, R.id.style, "field 'styleText'");
    target.styleText = finder.castView(view, R.id.style, "field 'styleText'");
  }

  /**
   * Every field that bind sets is cleared here, so any use of a view after unbind finds null.
   */
  @Override public void unbind(T target) {
    target.btnPlayOrPause = null;
    target.preButton = null;
    target.nextButton = null;
    target.musicStatus = null;
    target.musicTime = null;
    target.musicTotal = null;
    target.seekBar = null;
    target.image = null;
    target.musicName = null;
    target.singerName = null;
    target.albumName = null;
    target.releaseText = null;
    target.styleText = null;
  }
}
