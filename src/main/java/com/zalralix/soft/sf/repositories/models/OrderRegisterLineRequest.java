package com.zalralix.soft.sf.repositories.models;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class OrderRegisterLineRequest implements Serializable {

    private String itemCode;
    private BigDecimal quantity;
    private String priceType;

}
