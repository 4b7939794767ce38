/*
 * Holds one customer's credit figures for a company, together with a fluent copy builder.
 * toBuilder() copies every field into a Builder, the chained setters change some of them, and
 * done() makes a new entity while the original stays as it was.
 */
package com.zalralix.soft.sf.persistence.entities;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The customer_balance table row. invoices holds the number of pending invoices.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CustomerBalanceEntity {

    public static final String TABLE_NAME = "customer_balance";

    private String customerCode;
    private String customerName;
    private BigDecimal creditLineLimit;
    private BigDecimal balance;
    private BigDecimal payments;
    private BigDecimal withholding;
    /**
     * Stored as given; nothing in this class derives it from the limit, balance, payments or
     * withholding.
     */
    private BigDecimal availableBalance;
    private int invoices;
    private String companyId;

    /**
     * For example, e.toBuilder().balance(b).done() gives a copy that differs from e only in
     * balance. BigDecimal values are immutable, so sharing them with the copy cannot change e.
     */
    public Builder toBuilder() {
        return new Builder()
                .customerCode(customerCode)
                .customerName(customerName)
                .creditLineLimit(creditLineLimit)
                .balance(balance)
                .payments(payments)
                .withholding(withholding)
                .availableBalance(availableBalance)
                .invoices(invoices)
                .companyId(companyId);
    }

    /**
     * Setters are fluent: each is named after its field and returns the builder for chaining.
     */
    @Accessors(fluent = true)
    @Setter
    @ToString
    public static class Builder {
        private String customerCode;
        private String customerName;
        private BigDecimal creditLineLimit;
        private BigDecimal balance;
        private BigDecimal payments;
        private BigDecimal withholding;
        private BigDecimal availableBalance;
        private int invoices;
        private String companyId;

        /**
         * Package-private, so builders come from toBuilder().
         */
        Builder() {
        }

        /**
         * The arguments must follow the field declaration order, because that is the order of the
         * Lombok all-args constructor. Swapping two BigDecimal arguments still compiles but puts
         * the values in the wrong fields.
         */
        public CustomerBalanceEntity done() {
            return new CustomerBalanceEntity(customerCode, customerName, creditLineLimit, balance,
                    payments, withholding, availableBalance, invoices, companyId);
        }
    }
}
