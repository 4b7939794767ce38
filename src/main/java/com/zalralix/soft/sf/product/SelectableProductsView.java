/*
 * View callbacks for opening the price and quantity dialog and for setting whether quantities
 * beyond stock are accepted.
 */
package com.zalralix.soft.sf.product;

import android.util.Pair;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

public interface SelectableProductsView extends ProductsView {
    void showProductAttrsDialog(DecimalFormat formatter, Map<String,Pair<String,BigDecimal>> prices,double tax);
    void setAllowExceedStock(boolean isAllowed);
}
