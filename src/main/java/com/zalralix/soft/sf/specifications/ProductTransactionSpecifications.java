/*
 * Builds filters on the product_transactions table by transaction id or by line id, plus an all()
 * filter.
 */
package com.zalralix.soft.sf.specifications;

import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.specifications.impl.SQLiteSpecification;

public interface ProductTransactionSpecifications {

    static Specification<ProductTransactionEntity> all() {
        return new SQLiteSpecification<ProductTransactionEntity>("product_transactions") {

            @Override
            protected String query() {
                // Gives null instead of a condition text, where the other all() methods give a NOT
                // NULL test; no values are passed to match.
                return null;
            }
        };
    }

    static Specification<ProductTransactionEntity> withTransactionId(long transactionId) {
        // The long id is boxed into the value list; this selects every line of one transaction,
        // while withId below selects a single line.
        return new SQLiteSpecification<ProductTransactionEntity>("product_transactions", transactionId) {

            @Override
            protected String query() {
                return "transaction_id = ?";
            }
        };
    }

    static Specification<ProductTransactionEntity> withId(long id) {
        return new SQLiteSpecification<ProductTransactionEntity>("product_transactions", id) {

            @Override
            protected String query() {
                return "id = ?";
            }
        };
    }
}
