package com.zalralix.soft.sf.product;

import android.util.Pair;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

public interface SelectableProductsView extends ProductsView {
    void showProductAttrsDialog(DecimalFormat qtyFormat, Map<String,Pair<String,BigDecimal>> prices,double currentQty);
    /**
     * Decides whether a dialog quantity above the item's stock is accepted.
     */
    void setAllowExceedStock(boolean b);
}
