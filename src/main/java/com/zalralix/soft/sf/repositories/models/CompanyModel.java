/*
 * Serializable, final holder of company settings; Lombok's @Data supplies its accessors, equals,
 * hashCode and toString.
 */
package com.zalralix.soft.sf.repositories.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public final class CompanyModel implements Serializable {

    private String               id;
    private String               name;
    private String               alias;
    private String               code;
    private String               branch;
    private String               provider;
    /**
     * Jackson reads and writes this under the JSON key currencySymbol, not the field name.
     */
    @JsonProperty(value = "currencySymbol")
    private String               currency;
    private String               taxName;
    private char                 decimalSeparator;
    private char                 thousandSeparator;
    /**
     * Mapped to the JSON key imageFolderPath.
     */
    @JsonProperty(value = "imageFolderPath")
    private String               imagesPath;

}
