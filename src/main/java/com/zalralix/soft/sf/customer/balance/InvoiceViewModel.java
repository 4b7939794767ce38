/*
 * Holds one invoice's display values, all as strings; Lombok generates accessors, an all-args
 * constructor and a builder opened with build(), closed with done(), and copied through
 * toBuilder().
 */
package com.zalralix.soft.sf.customer.balance;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder(builderClassName = "Builder", builderMethodName = "build", buildMethodName = "done", toBuilder = true)
class InvoiceViewModel {

    private String document;
    private String customer;
    private String registerDate;
    private String expirationDate;
    private String arrears;
    private String total;
    private String payments;
    private String withholding;

}
