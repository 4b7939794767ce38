/*
 * One invoice's document, its dates kept as unparsed strings, and its total, payments and
 * withholding amounts.
 */
package com.zalralix.soft.sf.repositories.models;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class InvoiceModel {

    private String document;
    private String registerDate;
    private String expirationDate;
    private BigDecimal total;
    private BigDecimal payments;
    private BigDecimal withholding;

}
