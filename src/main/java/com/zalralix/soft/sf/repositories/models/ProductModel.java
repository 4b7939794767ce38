package com.zalralix.soft.sf.repositories.models;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

@Data
public class ProductModel implements Serializable {

    private String code;
    private String name;
    private String group;
    /**
     * Unit price by price type: "1", "2" and "3".
     */
    private Map<String, BigDecimal> price;
    private long stock;
    /**
     * The tax percentage, e.g. 16 for 16 %.
     */
    private double taxRef;
    private String brand;
    private String unit;
    private boolean fractional;

}
