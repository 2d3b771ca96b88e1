/*
 * Binds and releases the three child views of an EpisodeAdapter.ViewHolder row. ButterKnife.bind
 * in the holder's constructor creates it with the holder and its item view, and unbind may run
 * only once.
 */
package com.mineren.eryida.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class EpisodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EpisodeAdapter.ViewHolder target;

  public EpisodeAdapter$ViewHolder_ViewBinding(EpisodeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup by id must succeed and have the named type, or ButterKnife throws with the
    // quoted field name in the message.
    target.mTvEpisode = Utils.findRequiredViewAsType(source, R.id.tv_episode, "field 'mTvEpisode'", TextView.class);
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    target.mIvPlaying = Utils.findRequiredViewAsType(source, R.id.iv_playing, "field 'mIvPlaying'", ImageView.class);
  }

  @Override
  public void unbind() {
    EpisodeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEpisode = null;
    target.mTvCheck = null;
    target.mIvPlaying = null;
  }
}
