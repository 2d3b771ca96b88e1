/*
 * Binds and releases the three child views of an EpisodePrepAdapter.ViewHolder cell, using the
 * same ids as the episode layout. The holder's constructor creates it through ButterKnife.bind.
 */
package com.mineren.eryida.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class EpisodePrepAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EpisodePrepAdapter.ViewHolder target;

  public EpisodePrepAdapter$ViewHolder_ViewBinding(EpisodePrepAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvEpisode = Utils.findRequiredViewAsType(source, R.id.tv_episode, "field 'mTvEpisode'", TextView.class);
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    target.mIvPlaying = Utils.findRequiredViewAsType(source, R.id.iv_playing, "field 'mIvPlaying'", ImageView.class);
  }

  @Override
  public void unbind() {
    EpisodePrepAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears the target reference before nulling
    // its view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEpisode = null;
    target.mTvCheck = null;
    target.mIvPlaying = null;
  }
}
