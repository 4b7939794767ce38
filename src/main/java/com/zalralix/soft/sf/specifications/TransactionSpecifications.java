/*
 * Builds filters on the transactions table by type, id or sync flag, plus an all() filter on rows
 * that have an id.
 */
package com.zalralix.soft.sf.specifications;

import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.specifications.impl.SQLiteSpecification;

public interface TransactionSpecifications {

    String TABLE = "transactions";

    static Specification<TransactionEntity> all() {
        return new SQLiteSpecification<TransactionEntity>(TABLE) {

            @Override
            protected String query() {
                return "id IS NOT NULL";
            }
        };
    }

    static Specification<TransactionEntity> withType(TransactionEntity.Type type) {
        // The type is stored as its constant's name(), so renaming a Type constant changes the
        // text compared with the type column. A null type throws NullPointerException here, before
        // any specification exists.
        return new SQLiteSpecification<TransactionEntity>(TABLE, type.name()) {

            @Override
            protected String query() {
                return "type = ?";
            }
        };
    }

    static Specification<TransactionEntity> withId(long id) {
        return new SQLiteSpecification<TransactionEntity>(TABLE, id) {

            @Override
            protected String query() {
                return "id = ?";
            }
        };
    }

    static Specification<TransactionEntity> withSync(boolean sync) {
        return new SQLiteSpecification<TransactionEntity>(TABLE, sync) {

            @Override
            protected String query() {
                return "sync = ?";
            }
        };
    }
}
