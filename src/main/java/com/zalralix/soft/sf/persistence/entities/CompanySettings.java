package com.zalralix.soft.sf.persistence.entities;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The settings document of a company (Firestore collection "company_settings"), kept in
 * preferences under "settings".
 */
@Data
@NoArgsConstructor
public class CompanySettings implements Serializable {

    private Config config;

    /**
     * Usage limits of the app for the company.
     */
    @Data
    @NoArgsConstructor
    public static class Config implements Serializable {
        /**
         * The highest price type a line may use, e.g. "3".
         */
        private String maxPriceRefs;
        /**
         * Lines allowed per transaction; zero or less means no limit.
         */
        private int maxTransactionLines;
        private boolean allowExceedStock;
    }
}
