/*
 * Builds a filter on the invoices table that matches rows whose customer column equals the given
 * customer code, passed as the value for the ? mark.
 */
package com.zalralix.soft.sf.specifications;

import com.zalralix.soft.sf.persistence.entities.InvoiceEntity;
import com.zalralix.soft.sf.specifications.impl.SQLiteSpecification;

public interface InvoiceSpecifications {

    String TABLE = "invoices";

    static Specification<InvoiceEntity> withCode(String customerCode){
        return new SQLiteSpecification<InvoiceEntity>(TABLE, customerCode) {
            @Override
            protected String query() {
                return "customer = ?";
            }
        };
    }
}
