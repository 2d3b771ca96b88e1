/*
 * Connects TousuActivity's toolbar and WebView fields to their views and nulls both on unbind. A
 * lookup throws an exception naming the field if either id is missing or its view has another
 * type.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class TousuActivity_ViewBinding implements Unbinder {
  private TousuActivity target;

  @UiThread
  public TousuActivity_ViewBinding(TousuActivity target) {
    // Uses the decor view so lookups cover the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TousuActivity_ViewBinding(TousuActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TousuActivity target = this.target;
    // Throws on a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
  }
}
