/*
 * Binds ProgressEventViewHolder's four row views to their layout ids and clears them on unbind.
 */
package com.zalralix.soft.sf.sync.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class ProgressEventViewHolder_ViewBinding implements Unbinder {
  private ProgressEventViewHolder target;

  public ProgressEventViewHolder_ViewBinding(ProgressEventViewHolder target, View source) {
    // Keeps the holder so that unbind can clear the same fields later.
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is missing from the row layout or the
    // view has another type.
    target.progressNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_progress_name, "field 'progressNameTextView'", TextView.class);
    target.progressCounterTextView = Utils.findRequiredViewAsType(source, R.id.tv_pgr_counter, "field 'progressCounterTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pgb_event, "field 'progressBar'", ProgressBar.class);
    target.progressImageView = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'progressImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProgressEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException rather than null the
    // fields again.
    this.target = null;

    target.progressNameTextView = null;
    target.progressCounterTextView = null;
    target.progressBar = null;
    target.progressImageView = null;
  }
}
