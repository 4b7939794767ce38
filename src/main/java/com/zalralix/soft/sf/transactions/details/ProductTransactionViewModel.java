/*
 * Holds one product line's display values and is created through a builder that is opened with
 * build() and finished with done(). Amounts are kept as strings; quantity() parses the quantity
 * for arithmetic, and toBuilder() starts a builder pre-filled from an existing model.
 */
package com.zalralix.soft.sf.transactions.details;

import android.util.Pair;

import java.math.BigDecimal;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@ToString
@Builder(builderClassName = "Builder", builderMethodName = "build", buildMethodName = "done")
@Getter
public class ProductTransactionViewModel {

    private long id;
    private String code;
    private String description;
    private String priceType;
    private String total;
    private String quantity;
    private String letter;
    private String color;
    private boolean editable;
    private boolean fractional;
    private double tax;
    private Map<String, Pair<String, BigDecimal>> priceRefs;

    /**
     * Parses the stored string on each call, so "2.50" gives a BigDecimal with scale 2, and a
     * non-numeric string throws NumberFormatException.
     */
    public BigDecimal quantity() {
        return new BigDecimal(quantity);
    }

    /**
     * Copies every field into a new builder so one value can be changed; priceRefs is passed on as
     * the same map, not a copy.
     */
    public ProductTransactionViewModel.Builder toBuilder() {
        return new ProductTransactionViewModel.Builder()
                .id(this.id)
                .code(this.code)
                .description(this.description)
                .priceType(this.priceType)
                .total(this.total)
                .quantity(this.quantity)
                .letter(this.letter)
                .color(this.color)
                .editable(this.editable)
                .fractional(this.fractional)
                .tax(this.tax)
                .priceRefs(this.priceRefs);
    }
}
