/*
 * Looks up the nine views of a course row by resource id and assigns them to the holder's fields.
 * The adapter can then set text, colours and the course image without looking anything up itself.
 * unbind nulls each of those fields and drops the stored target.
 */
package com.mineren.eryida.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.RoundCornerImageView;

public class SelectCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCourseAdapter.ViewHolder target;

  /**
   * Every lookup is required. A missing id, or a view that is not of the requested class, stops
   * the constructor with an error naming the field.
   */
  public SelectCourseAdapter$ViewHolder_ViewBinding(SelectCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mIvCourse'", RoundCornerImageView.class);
    target.mTvYetOpen = Utils.findRequiredViewAsType(source, R.id.tv_yet_open, "field 'mTvYetOpen'", TextView.class);
    // mTvCourse is filled from the tv_course_name id.
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourse'", TextView.class);
    target.mTvEpisodeTotal = Utils.findRequiredViewAsType(source, R.id.tv_episode_total, "field 'mTvEpisodeTotal'", TextView.class);
    target.mTvEpisodeComplete = Utils.findRequiredViewAsType(source, R.id.tv_episode_complete, "field 'mTvEpisodeComplete'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCourseAdapter.ViewHolder target = this.target;
    // After the first call target is null, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCourse = null;
    target.mTvYetOpen = null;
    target.mTvCourse = null;
    target.mTvEpisodeTotal = null;
    target.mTvEpisodeComplete = null;
    target.mTvDate = null;
    target.mTvTotal = null;
    target.mTvComplete = null;
    target.mTvEnd = null;
  }
}
