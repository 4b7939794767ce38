/*
 * Binds the close button and the three filter buttons of DialogFilter from its inflated dialog
 * layout and clears them on unbind.
 */
package com.zalralix.soft.sf.customer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class DialogFilter_ViewBinding implements Unbinder {
  private DialogFilter target;

  /**
   * Reached through ButterKnife.bind(this, dialogView), so the ids are looked up inside the
   * dialog's own view rather than the activity window.
   */
  public DialogFilter_ViewBinding(DialogFilter target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.bt_close, "field 'btnClose'", ImageButton.class);
    target.btnSync = Utils.findRequiredViewAsType(source, R.id.bt_filter_sync, "field 'btnSync'", Button.class);
    target.btnNoSync = Utils.findRequiredViewAsType(source, R.id.bt_filter_no_sync, "field 'btnNoSync'", Button.class);
    target.btnFilterAll = Utils.findRequiredViewAsType(source, R.id.bt_filter_all, "field 'btnFilterAll'", Button.class);
  }

  @Override
  public void unbind() {
    DialogFilter target = this.target;
    // Unbinding twice throws, since the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnSync = null;
    target.btnNoSync = null;
    target.btnFilterAll = null;
  }
}
