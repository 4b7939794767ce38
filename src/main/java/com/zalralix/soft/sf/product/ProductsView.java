/*
 * Operations a product presenter uses to drive a product list screen: add a row, hide the
 * empty-state view, and build a row holder from an inflated item view.
 */
package com.zalralix.soft.sf.product;

import android.view.View;

import com.zalralix.soft.sf.DefaultView;
import com.zalralix.soft.sf.ListableView;

public interface ProductsView extends DefaultView, ListableView<ProductViewHolder> {

    void append(ProductViewModel product);

    void hideNoAvailableData();

    ProductViewHolder newViewHolder(View itemView);

}
