/*
 * ButterKnife binding for TransactionViewHolder. The constructor looks up each bound id in the row
 * view and assigns the typed view to the matching holder field, and unbind sets those fields back
 * to null. findRequiredViewAsType throws if an id is missing from the layout or the view has a
 * different type, so the row layout must contain all eight ids.
 */
package com.zalralix.soft.sf.transactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class TransactionViewHolder_ViewBinding implements Unbinder {
  private TransactionViewHolder target;

  public TransactionViewHolder_ViewBinding(TransactionViewHolder target, View source) {
    // The target is kept only so that unbind can clear the same fields later.
    this.target = target;

    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTextView'", TextView.class);
    target.optionImageView = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'optionImageView'", ImageView.class);
    target.syncImageView = Utils.findRequiredViewAsType(source, R.id.iv_sync, "field 'syncImageView'", ImageView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalTextView'", TextView.class);
    target.remoteDocumentView = Utils.findRequiredViewAsType(source, R.id.tv_remote_document, "field 'remoteDocumentView'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTextView = null;
    target.dateTextView = null;
    target.nameTextView = null;
    target.codeTextView = null;
    target.optionImageView = null;
    target.syncImageView = null;
    target.totalTextView = null;
    target.remoteDocumentView = null;
  }
}
