/*
 * Holds one customer's code, name, credit line limit, balance, available balance and invoice count
 * as display-ready strings. Lombok supplies accessors, equals, an all-args constructor and a
 * builder that starts with build() and ends with done().
 */
package com.zalralix.soft.sf.customer.balance;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@lombok.Builder(builderClassName = "Builder", builderMethodName = "build", buildMethodName = "done", toBuilder = true)
public class CustomerBalanceViewModel implements Serializable {
    private String code;
    private String name;
    private String creditLineLimit;
    private String balance;
    private String availableBalance;
    private String invoices;
}
