/*
 * Binds the view fields and click handlers of SyncOptionsFragmentView to views found by id in the
 * inflated source view, and unbind undoes this. The constructor fails at once if a required id is
 * missing or has the wrong type. Both click targets are kept in fields so unbind can remove their
 * listeners. Each binding can be unbound once, and a second call throws.
 */
package com.zalralix.soft.sf.sync.options;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class SyncOptionsFragmentView_ViewBinding implements Unbinder {
  private SyncOptionsFragmentView target;

  private View downloadView;

  private View uploadView;

  public SyncOptionsFragmentView_ViewBinding(final SyncOptionsFragmentView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or its view is not of the given class,
    // and the quoted text names the field in that error.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'coordinatorLayout'", ConstraintLayout.class);
    target.lastDownloadTextView = Utils.findRequiredViewAsType(source, R.id.lbl_last_download, "field 'lastDownloadTextView'", TextView.class);
    target.lastUpdateTextView = Utils.findRequiredViewAsType(source, R.id.lbl_last_updated, "field 'lastUpdateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_download, "method 'onDownloadButtonClick'");
    downloadView = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not start two
    // download checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_upload, "method 'onUploadButtonClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SyncOptionsFragmentView target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of writing to a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.lastDownloadTextView = null;
    target.lastUpdateTextView = null;

    // Removing the listeners drops the references from the views to the fragment that the
    // anonymous listeners held.
    downloadView.setOnClickListener(null);
    downloadView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
