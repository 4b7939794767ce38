/*
 * Serializable customer record of contact, tax and pricing details.
 */
package com.zalralix.soft.sf.repositories.models;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CustomerModel implements Serializable {

    private String code;
    private String name;
    private String address;
    private List<String> phones;
    private String tin;
    private String zone;
    /**
     * Primitive int, so it is 0 when unset.
     */
    private int taxType;
    private String priceType;
    private String email;

}
