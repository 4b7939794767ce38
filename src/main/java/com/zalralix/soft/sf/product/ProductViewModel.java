/*
 * Holds the display values for one product row and turns a product's price references into
 * labelled prices. Lombok generates the accessors, equals and hashCode, both constructors and a
 * builder.
 */
package com.zalralix.soft.sf.product;

import android.util.Pair;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder is opened with build() and finished with done(), and toBuilder lets a copy be
 * changed.
 */
@Data
@lombok.Builder(builderClassName = "Builder", builderMethodName = "build", buildMethodName = "done", toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
public class ProductViewModel {
    private String code;
    private String description;
    private String price;
    private String quantity;
    private String letter;
    private String color;
    private boolean isPriceVisible;
    private String group;
    private boolean groupHeader;
    private long stock;
    private String unit;
    private boolean fractional;
    private double tax;

    /**
     * Sorts the entries by key in String order and keeps keys up to and including maxPriceRefs.
     * Each kept key maps to its formatted price and the raw value. For keys "1", "2", "3" and max
     * "2", the result is "1" and "2". Because the comparison is on strings, "10" sorts before "2".
     * The returned HashMap does not keep the sorted order. A null priceRefs or maxPriceRefs fails
     * in the TreeMap calls.
     */
    public static Map<String, Pair<String, BigDecimal>> newPriceRefsAndLabels(Map<String, BigDecimal> priceRefs, DecimalFormat formatter, String maxPriceRefs) {
        Map<String, Pair<String, BigDecimal>> priceRefsAndLabels = new HashMap<>();
        NavigableMap<String, BigDecimal> prices = new TreeMap<>(priceRefs)
                .headMap(maxPriceRefs, true);
        for (String ref : prices.keySet()) {
            priceRefsAndLabels.put(ref, Pair.create(formatter.format(prices.get(ref)) , prices.get(ref)));
        }
        return priceRefsAndLabels;
    }
}
