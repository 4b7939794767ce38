/*
 * Holds a customer's credit figures as BigDecimal amounts, plus the invoices still pending.
 */
package com.zalralix.soft.sf.repositories.models;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class CustomerBalanceModel {

    private String customerCode;
    private String customerName;
    private BigDecimal creditLineLimit;
    private BigDecimal balance;
    private BigDecimal payments;
    private BigDecimal withholding;
    /**
     * Stored as supplied; nothing here derives it from the other amounts.
     */
    private BigDecimal availableBalance;
    private List<InvoiceModel> pendingInvoices;

}
