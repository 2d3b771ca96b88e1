/*
 * Fills ten view fields of VideoPlayActivity from its layout, including the player, two
 * RecyclerViews and the custom loading and top-layer widgets, and clears them again on unbind. No
 * listeners are attached, so binding is only lookup plus a type check, and unbinding only nulls
 * fields.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.LoadingLayout;
import com.mineren.eryida.widget.player.MediaTopLayer;
import com.mineren.eryida.widget.player.SuperVideoPlayer;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Searches from the window's decor view, so it works only after the activity has set its content
   * view.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the requested class. A layout change that drops or retypes one of these ids therefore
    // fails at bind time rather than later.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayer'", SuperVideoPlayer.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRv'", RecyclerView.class);
    target.mRvPrep = Utils.findRequiredViewAsType(source, R.id.rv_prep, "field 'mRvPrep'", RecyclerView.class);
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select_episode, "field 'mLlSelect'", LinearLayout.class);
    target.mMediaTopLayer = Utils.findRequiredViewAsType(source, R.id.media_top_layer, "field 'mMediaTopLayer'", MediaTopLayer.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.hide_layout, "field 'mLayout'", LinearLayout.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'mFlVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws here instead of
    // succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mTvTitle = null;
    target.mTvCount = null;
    target.mPlayer = null;
    target.mRv = null;
    target.mRvPrep = null;
    target.mLlSelect = null;
    target.mMediaTopLayer = null;
    target.mLayout = null;
    target.mFlVideo = null;
  }
}
