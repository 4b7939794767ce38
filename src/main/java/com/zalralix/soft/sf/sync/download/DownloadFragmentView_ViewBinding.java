/*
 * Binds DownloadFragmentView's four view fields to their layout ids and clears them again on
 * unbind.
 */
package com.zalralix.soft.sf.sync.download;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class DownloadFragmentView_ViewBinding implements Unbinder {
  private DownloadFragmentView target;

  public DownloadFragmentView_ViewBinding(DownloadFragmentView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or, for typed
    // lookups, if the view has another type. overallProgressView is untyped and accepts any View.
    target.simpleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_simple, "field 'simpleRecyclerView'", RecyclerView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTextView'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.overallProgressView = Utils.findRequiredView(source, R.id.overall_progress, "field 'overallProgressView'");
  }

  @Override
  public void unbind() {
    DownloadFragmentView target = this.target;
    // The target is cleared before the fields, so a second unbind is detected and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleRecyclerView = null;
    target.noDataTextView = null;
    target.swipeRefreshLayout = null;
    target.overallProgressView = null;
  }
}
