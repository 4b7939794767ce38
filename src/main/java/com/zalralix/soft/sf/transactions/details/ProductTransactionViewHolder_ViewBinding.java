/*
 * Binds the five view fields of ProductTransactionViewHolder from its item view and nulls them
 * again in unbind. Each lookup is required, so a layout that lacks one of the ids fails at bind
 * time with an error naming the field. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.zalralix.soft.sf.transactions.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class ProductTransactionViewHolder_ViewBinding implements Unbinder {

  private ProductTransactionViewHolder target;

  public ProductTransactionViewHolder_ViewBinding(ProductTransactionViewHolder target, View source) {
    this.target = target;

    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'descriptionTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'quantityTextView'", TextView.class);
    target.actionImageView = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'actionImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductTransactionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a repeated unbind hits the check above.
    this.target = null;

    target.codeTextView = null;
    target.descriptionTextView = null;
    target.priceTextView = null;
    target.quantityTextView = null;
    target.actionImageView = null;
  }
}
