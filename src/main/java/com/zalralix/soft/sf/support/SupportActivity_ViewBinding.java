/*
 * Finds the chat WebView and the progress bar in a view tree by id and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's whole window.
 */
package com.zalralix.soft.sf.support;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    target.webViewChat = Utils.findRequiredViewAsType(source, R.id.webv_chat, "field 'webViewChat'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewChat = null;
    target.progressBar = null;
  }
}
