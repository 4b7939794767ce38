package com.zalralix.soft.sf.persistence.entities;

import java.math.BigDecimal;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The products table row, also embedded in product_transactions with the prefix "product_".
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProductEntity {
    private String code;
    private String name;
    private String group;
    /**
     * Unit price by price type ("1", "2", "3"), stored as one JSON text.
     */
    private Map<String, BigDecimal> price;
    private long stock;
    /**
     * The tax percentage, e.g. 16 for 16 %.
     */
    private double tax;
    private String brand;
    private String color;
    private String companyId;
    private String unit;
    private boolean fractional;

    /**
     * The price map is passed by reference, so the builder and this entity share it.
     */
    public Builder toBuilder() {
        return new Builder()
                .code(code)
                .name(name)
                .group(group)
                .price(price)
                .stock(stock)
                .tax(tax)
                .brand(brand)
                .color(color)
                .companyId(companyId)
                .unit(unit)
                .fractional(fractional);
    }

    /**
     * Setters are fluent: each is named after its field and returns the builder for chaining.
     */
    @Accessors(fluent = true)
    @Setter
    @ToString
    public static class Builder {
        private String code;
        private String name;
        private String group;
        private Map<String, BigDecimal> price;
        private long stock;
        private double tax;
        private String brand;
        private String color;
        private String companyId;
        private String unit;
        private boolean fractional;

        /**
         * Package-private, so builders come from toBuilder().
         */
        Builder() {
        }

        public ProductEntity done() {
            return new ProductEntity(code, name, group, price, stock, tax, brand, color, companyId,
                    unit, fractional);
        }
    }
}
