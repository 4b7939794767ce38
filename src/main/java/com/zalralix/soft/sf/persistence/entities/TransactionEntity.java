/*
 * Holds one stored sale document of type BUDGET or ORDER: its dates, customer, sync flag, notes
 * and four money amounts, with Lombok generating accessors, equality and both constructors. A
 * hand-written fluent Builder, got from build() or toBuilder(), gathers the values, and done()
 * creates the entity. For each amount the builder records whether a setter was called, so done()
 * can put in BigDecimal.ZERO for any amount that was never set.
 */
package com.zalralix.soft.sf.persistence.entities;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TransactionEntity {
    private long id;
    private Date registerDate;
    private Date uploadDate;

    private CustomerEntity customer;
    private Type type;

    private boolean sync;
    private String notes;
    private BigDecimal discount;
    private BigDecimal baseTax;
    private BigDecimal base;
    private BigDecimal total;
    private String remoteDocument;

    // Values used by the builder for amounts that were never set.
    private static BigDecimal defaultBase() {
        return BigDecimal.ZERO;
    }

    private static BigDecimal defaultBaseTax() {
        return BigDecimal.ZERO;
    }

    private static BigDecimal defaultDiscount() {
        return BigDecimal.ZERO;
    }

    private static BigDecimal defaultTotal() {
        return BigDecimal.ZERO;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Every amount is passed through its custom setter, so all four set flags become true and
     * done() keeps the copied values as they are, including a null amount, which stays null
     * instead of becoming ZERO.
     */
    public Builder toBuilder() {
        return new Builder()
                .id(id)
                .registerDate(registerDate)
                .uploadDate(uploadDate)
                .customer(customer)
                .type(type)
                .sync(sync)
                .notes(notes)
                .discount(discount)
                .baseTax(baseTax)
                .base(base)
                .total(total)
                .remoteDocument(remoteDocument);
    }

    public enum Type {
        BUDGET, ORDER
    }

    @Accessors(fluent = true)
    @Setter
    @ToString
    public static class Builder {
        private long id;
        private Date registerDate;
        private Date uploadDate;

        private CustomerEntity customer;
        private Type type;

        private boolean sync;
        private String notes;
        private BigDecimal discount;
        /**
         * Lombok makes no setter for these flags, so the hand-written amount setters are the only
         * code that sets them; they are also left out of toString.
         */
        @Setter(AccessLevel.NONE)
        @ToString.Exclude
        private boolean discountSet;
        private BigDecimal baseTax;
        @Setter(AccessLevel.NONE)
        @ToString.Exclude
        private boolean baseTaxSet;
        private BigDecimal base;
        @Setter(AccessLevel.NONE)
        @ToString.Exclude
        private boolean baseSet;
        private BigDecimal total;
        @Setter(AccessLevel.NONE)
        @ToString.Exclude
        private boolean totalSet;
        private String remoteDocument;

        Builder() {
        }

        /**
         * Sets the flag even when the argument is null, so an explicit null is kept by done()
         * instead of being replaced by the default.
         */
        public Builder discount(BigDecimal discount) {
            this.discount = discount;
            discountSet = true;
            return this;
        }

        public Builder baseTax(BigDecimal baseTax) {
            this.baseTax = baseTax;
            baseTaxSet = true;
            return this;
        }

        public Builder base(BigDecimal base) {
            this.base = base;
            baseSet = true;
            return this;
        }

        public Builder total(BigDecimal total) {
            this.total = total;
            totalSet = true;
            return this;
        }

        /**
         * Can be called more than once; each call builds a new entity from the builder's current
         * values.
         */
        public TransactionEntity done() {
            // Example: build().type(Type.ORDER).total(new BigDecimal("10")).done() gives discount,
            // baseTax and base equal to ZERO and total 10, because only totalSet is true.
            final var _discount = discountSet ? discount : defaultDiscount();
            final var _baseTax = baseTaxSet ? baseTax : defaultBaseTax();
            final var _base = baseSet ? base : defaultBase();
            final var _total = totalSet ? total : defaultTotal();
            return new TransactionEntity(
                    id,
                    registerDate,
                    uploadDate,
                    customer,
                    type,
                    sync,
                    notes,
                    _discount,
                    _baseTax,
                    _base,
                    _total,
                    remoteDocument
            );
        }
    }
}
