/*
 * Serializable request to register a budget for a customer code, with string dates and its budget
 * lines.
 */
package com.zalralix.soft.sf.repositories.models;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BudgetRegisterRequest implements Serializable {

    private String customerCode;
    private String createdDate;
    private String expirationDate;
    private List<BudgetRegisterLineRequest> budgetLines;

}
