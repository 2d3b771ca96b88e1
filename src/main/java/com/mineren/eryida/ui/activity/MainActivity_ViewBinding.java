/*
 * Looks up the bottom bar and the fragment container in the activity's view tree and writes them
 * into MainActivity's fields, failing if either view is missing or of another type; unbind clears
 * both fields.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", BottomNavigationView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mLayout = null;
  }
}
