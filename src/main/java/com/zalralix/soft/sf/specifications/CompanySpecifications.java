/*
 * Builds filters on the companies table. Each method returns a SQLiteSpecification whose query()
 * gives an SQL condition; the values passed after the table name fill its ? marks in order.
 */
package com.zalralix.soft.sf.specifications;

import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.specifications.impl.SQLiteSpecification;

public interface CompanySpecifications {

    static Specification<CompanyEntity> withId(String id) {
        return new SQLiteSpecification<CompanyEntity>("companies", id) {
            @Override
            public String query() {
                return "id = ?";
            }
        };
    }
    static Specification<CompanyEntity> isDefault() {
        // The flag is passed as the integer 1, so this matches rows whose is_default column equals
        // 1.
        return new SQLiteSpecification<CompanyEntity>("companies", 1) {
            @Override
            public String query() {
                return "is_default = ?";
            }
        };
    }
    static Specification<CompanyEntity> hasCodeNotNull() {
        // No value is passed because the condition has no ? mark; SQLite reads code not null the
        // same way as code IS NOT NULL.
        return new SQLiteSpecification<CompanyEntity>("companies") {
            @Override
            protected String query() {
                return "code not null";
            }
        };
    }
}
