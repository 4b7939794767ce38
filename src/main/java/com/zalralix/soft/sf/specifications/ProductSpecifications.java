/*
 * Builds filters on the products table: every product with a code, an exact code, a substring
 * match on code or name, and membership in a set of groups.
 */
package com.zalralix.soft.sf.specifications;

import android.text.TextUtils;

import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.specifications.impl.SQLiteSpecification;

import java.util.Collections;

public interface ProductSpecifications {

    String TABLE = "products";

    static Specification<ProductEntity> all() {
        return new SQLiteSpecification<ProductEntity>(TABLE) {

            @Override
            public String query() {
                return " code IS NOT NULL ";
            }
        };
    }

    static Specification<ProductEntity> withCode(String code) {
        return new SQLiteSpecification<ProductEntity>(TABLE, code) {
            @Override
            protected String query() {
                return " code = ? ";
            }
        };
    }

    static Specification<ProductEntity> likeCode(String code) {
        // Passes %code% for a substring match; see likeName below for the same pattern on name.
        return new SQLiteSpecification<ProductEntity>(TABLE, "%" + code + "%") {

            @Override
            protected String query() {
                return "code LIKE ?";
            }
        };
    }

    static Specification<ProductEntity> likeName(String name) {
        return new SQLiteSpecification<ProductEntity>(TABLE, "%" + name + "%") {

            @Override
            protected String query() {
                return "name LIKE ?";
            }
        };
    }

    static Specification<ProductEntity> withGroups(String groups[]) {
        // The cast passes the array as the constructor's list of values, one per group, rather
        // than as a single value.
        return new SQLiteSpecification<ProductEntity>(TABLE, (Object[]) groups) {

            @Override
            protected String query() {
                // One ? per group keeps the marks in step with the values: groups {A, B, C} gives
                // `group` IN ( ?,?,? ).
                final String substitutors = TextUtils.join(",", Collections.nCopies(groups.length, "?"));
                // group is an SQL keyword, so the column name is quoted with backticks.
                return "`group` IN ( " + substitutors + " )";
            }
        };
    }
}
