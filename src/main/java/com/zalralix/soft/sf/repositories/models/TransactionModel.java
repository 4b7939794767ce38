/*
 * Holds a customer, created and expiration longs and an item list. Lombok adds accessors, equality
 * and a newBuilder() builder whose @Singular item(...) adds one entry at a time.
 */
package com.zalralix.soft.sf.repositories.models;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Singular;

@Data
public class TransactionModel {

    private String customer;
    private long created;
    private long expiration;
    private List<ItemTransactionModel> items;

    @Builder(builderMethodName = "newBuilder")
    TransactionModel(String customer, long created, long expiration, @Singular List<ItemTransactionModel> items) {
        this.customer = customer;
        this.created = created;
        this.expiration = expiration;
        this.items = items;
    }
}
