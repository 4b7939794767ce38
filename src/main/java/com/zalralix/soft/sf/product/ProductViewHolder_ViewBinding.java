/*
 * Binds the child views of a product row to the fields of a ProductViewHolder, and later clears
 * them. The constructor looks up each view by id inside the source view and assigns it to the
 * holder. unbind nulls those same fields, and it can run only once per binding.
 */
package com.zalralix.soft.sf.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class ProductViewHolder_ViewBinding implements Unbinder {
  private ProductViewHolder target;

  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type, so the row layout must contain every id below.
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'descriptionTextView'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'priceLabel'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'quantityTextView'", TextView.class);
    // The view at iv_color is bound as a LinearLayout, so the holder field and the layout element
    // must both stay that type.
    target.colorImageView = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'colorImageView'", LinearLayout.class);
    target.itemHeaderText = Utils.findRequiredViewAsType(source, R.id.item_header_text, "field 'itemHeaderText'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", ConstraintLayout.class);
    target.itemHeader = Utils.findRequiredViewAsType(source, R.id.item_header, "field 'itemHeader'", LinearLayout.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unitTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductViewHolder target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind throws
    // instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTextView = null;
    target.descriptionTextView = null;
    target.priceLabel = null;
    target.priceTextView = null;
    target.quantityTextView = null;
    target.colorImageView = null;
    target.itemHeaderText = null;
    target.itemContent = null;
    target.itemHeader = null;
    target.unitTextView = null;
  }
}
