package com.zalralix.soft.sf.persistence.entities;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The product_transactions table row: one line of a transaction, with a copy of its product.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProductTransactionEntity {
    /**
     * Null until the line is first saved; the database assigns it.
     */
    private Integer id;
    private BigDecimal quantity;
    private long transactionId;
    private String priceType;
    private BigDecimal price;
    private BigDecimal base;
    private BigDecimal total;
    private BigDecimal tax;
    private BigDecimal discount;
    private ProductEntity product;

    public static Builder build() {
        return new Builder();
    }

    /**
     * A builder holding every value of this line, to derive a changed copy.
     */
    public Builder mutate() {
        return new Builder()
                .id(id)
                .quantity(quantity)
                .transactionId(transactionId)
                .priceType(priceType)
                .price(price)
                .base(base)
                .total(total)
                .tax(tax)
                .discount(discount)
                .product(product);
    }

    /**
     * Setters are fluent: each is named after its field and returns the builder for chaining.
     */
    @Accessors(fluent = true)
    @Setter
    @ToString
    public static class Builder {
        private Integer id;
        private BigDecimal quantity;
        private long transactionId;
        private String priceType;
        private BigDecimal price;
        private BigDecimal base;
        private BigDecimal total;
        private BigDecimal tax;
        /**
         * Lines carry no discount unless one is set, so the transaction sums add zero.
         */
        private BigDecimal discount = BigDecimal.ZERO;
        private ProductEntity product;

        /**
         * Package-private, so builders come from build() or mutate().
         */
        Builder() {
        }

        public ProductTransactionEntity done() {
            return new ProductTransactionEntity(id, quantity, transactionId, priceType, price, base,
                    total, tax, discount, product);
        }
    }
}
