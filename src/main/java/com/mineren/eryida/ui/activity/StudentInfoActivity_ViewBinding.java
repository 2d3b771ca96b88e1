/*
 * Binds the eight views StudentInfoActivity fills, the toolbar and seven detail texts, and clears
 * them again on unbind. There are no click handlers, so no view is kept besides the target
 * reference. Each lookup searches the given source view, which the one-argument constructor takes
 * as the window's decor view. A lookup throws an exception naming the field when an id is missing
 * or its view has another type.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class StudentInfoActivity_ViewBinding implements Unbinder {
  private StudentInfoActivity target;

  @UiThread
  public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
    // The decor view contains the content view, so every id set by setContentView can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentInfoActivity_ViewBinding(StudentInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvStudentNo = Utils.findRequiredViewAsType(source, R.id.tv_student_no, "field 'mTvStudentNo'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvSeasonName = Utils.findRequiredViewAsType(source, R.id.tv_season_name, "field 'mTvSeasonName'", TextView.class);
    target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'mTvLevelName'", TextView.class);
    target.mTvProfessionalName = Utils.findRequiredViewAsType(source, R.id.tv_professional_name, "field 'mTvProfessionalName'", TextView.class);
    target.mTvLcName = Utils.findRequiredViewAsType(source, R.id.tv_lc_name, "field 'mTvLcName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of repeating the clears.
    this.target = null;

    target.toolbar = null;
    target.mTvStudentName = null;
    target.mTvStudentNo = null;
    target.mTvClassName = null;
    target.mTvSeasonName = null;
    target.mTvLevelName = null;
    target.mTvProfessionalName = null;
    target.mTvLcName = null;
  }
}
