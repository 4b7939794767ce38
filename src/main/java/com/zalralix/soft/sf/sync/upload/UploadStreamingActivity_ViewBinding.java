/*
 * Adds the two progress bars and two labels of UploadStreamingActivity to the done-button binding
 * of its parent. The constructor lets the parent bind its views first. unbind clears this class's
 * fields and then calls the parent's unbind, so each level clears only what it bound itself.
 */
package com.zalralix.soft.sf.sync.upload;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class UploadStreamingActivity_ViewBinding extends StreamingActivity_ViewBinding {
  private UploadStreamingActivity target;

  public UploadStreamingActivity_ViewBinding(UploadStreamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadStreamingActivity_ViewBinding(UploadStreamingActivity target, View source) {
    // The parent's target field is private to it, so this class keeps its own reference typed as
    // UploadStreamingActivity.
    super(target, source);

    this.target = target;

    target.ordersPgrBr = Utils.findRequiredViewAsType(source, R.id.pgb_orders, "field 'ordersPgrBr'", ProgressBar.class);
    target.budgetsPgrBr = Utils.findRequiredViewAsType(source, R.id.pgb_budgets, "field 'budgetsPgrBr'", ProgressBar.class);
    target.ordersPgrLabel = Utils.findRequiredViewAsType(source, R.id.lbl_pgr_orders, "field 'ordersPgrLabel'", TextView.class);
    target.budgetsPgrLabel = Utils.findRequiredViewAsType(source, R.id.lbl_pgr_budgets, "field 'budgetsPgrLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadStreamingActivity target = this.target;
    // Each level checks its own target, so a repeated unbind throws here before it reaches the
    // parent's check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersPgrBr = null;
    target.budgetsPgrBr = null;
    target.ordersPgrLabel = null;
    target.budgetsPgrLabel = null;

    super.unbind();
  }
}
