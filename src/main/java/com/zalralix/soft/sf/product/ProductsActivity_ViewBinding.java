/*
 * Binds the empty-state view and the product list of a ProductsActivity to its fields, and clears
 * them again with a one-time unbind.
 */
package com.zalralix.soft.sf.product;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class ProductsActivity_ViewBinding implements Unbinder {
  private ProductsActivity target;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs.
   */
  public ProductsActivity_ViewBinding(ProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductsActivity_ViewBinding(ProductsActivity target, View source) {
    this.target = target;

    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTextView'", ConstraintLayout.class);
    target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'recyclerViewProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductsActivity target = this.target;
    // A second unbind throws, because the target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTextView = null;
    target.recyclerViewProduct = null;
  }
}
