package com.zalralix.soft.sf.persistence.entities;

import com.zalralix.soft.sf.util.ObjectUtils;

import java.math.BigDecimal;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A customer summary balance data.
 *   
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CustomerBalanceSummary {

    private BigDecimal balance;
    private BigDecimal payments;
    private BigDecimal withholding;
    
    /**
     * Creates a {@code CustomerBalanceSummary} instance using the {@code builder} design pattern.
     * @return A new instance of the {@code CustomerBalanceSummary.Builder} class.  
     */
    public static Builder build() {
        return new CustomerBalanceSummary.Builder();
    }

    /**
     * Creates a new {@code Builder} initialized with the current data.
     * @return A new {@code Builder} initialized with the current data.
     */
    public Builder toBuilder() {
        // The three BigDecimal references are shared with the builder. BigDecimal is immutable, so
        // later adds on the builder never change this summary.
        return new Builder().balance(balance).payments(payments).withholding(withholding);
    }

    /**
     * The constructor is package-private, so code outside this package gets a builder only from
     * build() or toBuilder().
     */
    @NoArgsConstructor(access = AccessLevel.PACKAGE)
    public static class Builder {
        private BigDecimal balance;
        private BigDecimal payments;
        private BigDecimal withholding;
        
        /**
         * Sums a value to the current balance.
         * @param value The value to sum:
         * @return The builder being executed.
         */
        public Builder addToBalance(BigDecimal value) {
            // A balance never set is passed through defaultIfNull with ZERO before the add, so the
            // first call starts the running sum. A null value makes BigDecimal.add throw
            // NullPointerException. Example: with a balance of 10.50, adding 2.25 gives 12.75.
            balance = ObjectUtils.defaultIfNull(balance, BigDecimal.ZERO).add(value);
            return this;
        }
        
        /**
         * Sums a value to the current payment.
         * @param value The value to sum:
         * @return The builder being executed.
         */
        public Builder addToPayments(BigDecimal value) {
            payments = ObjectUtils.defaultIfNull(payments, BigDecimal.ZERO).add(value);
            return this;
        }
        
        /**
         * Sums a value to the current withholding.
         * @param value The value to sum:
         * @return The builder being executed.
         */
        public Builder addToWithholding(BigDecimal value) {
            withholding = ObjectUtils.defaultIfNull(withholding, BigDecimal.ZERO).add(value);
            return this;
        }
        
        /**
         * Sets the current balance.
         * @param balance The current balance.
         * @return The {@code builder} instance.
         */
        public Builder balance(BigDecimal balance) {
            // This replaces any total built up by addToBalance, so calling it after the adds
            // discards them. Call it first to seed a starting value.
            this.balance = balance;
            return this;
        }
        
        /**
         * Creates a new {@code CustomerBalanceSummary} instance with the current data.
         * @return A new {@code CustomerBalanceSummary} instance with the current data.
         */
        public CustomerBalanceSummary done() {
            // Fields never set or added stay null here. The builder is not reset, so repeated
            // calls give separate summaries from the same data.
            return new CustomerBalanceSummary(balance, payments, withholding);
        }
        
        /**
         * Sets the current balance summary payments.
         * @param payments The balance summary payments.
         * @return The {@code builder} instance.
         */
        public Builder payments(BigDecimal payments) {
            this.payments = payments;
            return this;
        }

        /**
         * The builder has no Lombok annotations, so this is written by hand. Keep it in step with
         * the fields.
         */
        @Override
        public String toString() {
            return "CustomerBalanceSummary.Builder(balance=" + balance + ", payments=" + payments + ", withholding="
                    + withholding + ")";
        }
        
        /**
         * Sets the current balance summary withholding.
         * @param withholding The balance summary withholding.
         * @return The {@code builder} instance.
         */
        public Builder withholding(BigDecimal withholding) {
            this.withholding = withholding;
            return this;
        }
    }
    
}
