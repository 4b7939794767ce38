/*
 * Forwards a default newViewHolder call to the given view's own newViewHolder and returns the
 * result as an AbstractViewHolder.
 */
package com.zalralix.soft.sf.product;

import android.view.View;

import com.zalralix.soft.sf.AbstractViewHolder;

public final class ProductsView$_CC {
  public static AbstractViewHolder $default$newViewHolder(ProductsView productsView,
      View itemView) {
    return productsView.newViewHolder(itemView);
  }
}
