/*
 * Carries a transaction's totals and tax name as strings; because the constructor is private, only
 * the builder creates instances.
 */
package com.zalralix.soft.sf.transactions.details;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor(access = AccessLevel.PRIVATE)
@ToString
@Builder
@Getter
public class TotalsViewModel {

    private String baseTotal;
    private String baseTax;
    private String total;
    private String taxName;
}
