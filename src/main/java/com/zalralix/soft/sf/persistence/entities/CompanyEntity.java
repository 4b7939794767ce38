package com.zalralix.soft.sf.persistence.entities;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The companies table row.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CompanyEntity {
    private String id;
    private String code;
    private String branch;
    private String name;
    private String alias;
    private String provider;
    private String currency;
    private String taxName;
    /**
     * Stored as the integer code point of the character.
     */
    private char decimalSeparator;
    private char thousandSeparator;
    /**
     * Lombok drops the "is" prefix of a boolean field, so the accessors are isDefault() and
     * setDefault().
     */
    private boolean isDefault;
    private int numberScale;
    private String imagesPath;

    public Builder toBuilder() {
        return new Builder()
                .id(id)
                .code(code)
                .branch(branch)
                .name(name)
                .alias(alias)
                .provider(provider)
                .currency(currency)
                .taxName(taxName)
                .decimalSeparator(decimalSeparator)
                .thousandSeparator(thousandSeparator)
                .isDefault(isDefault)
                .numberScale(numberScale)
                .imagesPath(imagesPath);
    }

    /**
     * Setters are fluent: each is named after its field and returns the builder for chaining.
     */
    @Accessors(fluent = true)
    @Setter
    @ToString
    public static class Builder {
        private String id;
        private String code;
        private String branch;
        private String name;
        private String alias;
        private String provider;
        private String currency;
        private String taxName;
        private char decimalSeparator;
        private char thousandSeparator;
        private boolean isDefault;
        private int numberScale;
        private String imagesPath;

        /**
         * Package-private, so builders come from toBuilder().
         */
        Builder() {
        }

        public CompanyEntity done() {
            return new CompanyEntity(id, code, branch, name, alias, provider, currency, taxName,
                    decimalSeparator, thousandSeparator, isDefault, numberScale, imagesPath);
        }
    }
}
