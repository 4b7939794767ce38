/*
 * Builds filters on the customers table for every customer with a code, an exact code lookup, and
 * substring search by code or by name.
 */
package com.zalralix.soft.sf.specifications;

import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.specifications.impl.SQLiteSpecification;

public interface CustomerSpecifications {

    String TABLE = "customers";

    static Specification<CustomerEntity> all() {
        return new SQLiteSpecification<CustomerEntity>(TABLE) {

            @Override
            public String query() {
                return " code IS NOT NULL ";
            }
        };
    }

    static Specification<CustomerEntity> likeCode(String code) {
        // Wrapping the text in % gives a substring match: likeCode("AB") passes %AB% and matches
        // both C-AB-01 and AB. SQLite's LIKE ignores ASCII case by default, so ab matches too.
        return new SQLiteSpecification<CustomerEntity>(TABLE, "%" + code + "%") {

            @Override
            protected String query() {
                return "code LIKE ?";
            }
        };
    }

    static Specification<CustomerEntity> withCode(String code) {
        return new SQLiteSpecification<CustomerEntity>(TABLE, code) {

            @Override
            protected String query() {
                return "code = ?";
            }
        };
    }

    static Specification<CustomerEntity> likeName(String name) {
        // Same substring search on name; any % or _ in the text is not escaped and acts as a
        // wildcard.
        return new SQLiteSpecification<CustomerEntity>(TABLE, "%" + name + "%") {

            @Override
            protected String query() {
                return "name LIKE ?";
            }
        };
    }
}
