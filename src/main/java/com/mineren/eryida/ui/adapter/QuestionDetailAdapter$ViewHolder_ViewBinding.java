/*
 * Binds and releases the title, content and date views of a QuestionDetailAdapter.ViewHolder row.
 * ButterKnife.bind in the holder's constructor creates it.
 */
package com.mineren.eryida.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class QuestionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionDetailAdapter.ViewHolder target;

  public QuestionDetailAdapter$ViewHolder_ViewBinding(QuestionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist under its id with the given type, or construction throws with the
    // quoted field name.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailAdapter.ViewHolder target = this.target;
    // unbind works only once, because a repeat call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDate = null;
  }
}
