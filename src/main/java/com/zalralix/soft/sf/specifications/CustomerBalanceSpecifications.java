/*
 * Builds filters on the customer_balance table, whose name is kept in TABLE: one for every row
 * that has a customer code, one for a single exact code.
 */
package com.zalralix.soft.sf.specifications;

import com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity;
import com.zalralix.soft.sf.specifications.impl.SQLiteSpecification;

public interface CustomerBalanceSpecifications {

    String TABLE = "customer_balance";

    static Specification<CustomerBalanceEntity> all() {
        return new SQLiteSpecification<CustomerBalanceEntity>(TABLE) {

            @Override
            protected String query() {
                return "customer_code IS NOT NULL";
            }
        };
    }

    static Specification<CustomerBalanceEntity> withCustomerCode(String customerCode) {
        // The code is passed as the value for the ? mark, not written into the SQL text.
        return new SQLiteSpecification<CustomerBalanceEntity>(TABLE, customerCode) {

            @Override
            protected String query() {
                return "customer_code = ?";
            }
        };
    }
}
