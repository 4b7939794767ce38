package com.zalralix.soft.sf.repositories.models;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrderRegisterRequest implements Serializable {

    private String customerCode;
    /**
     * The date is a plain string; nothing here parses or checks its format.
     */
    private String createdDate;
    private String notes;
    private List<OrderRegisterLineRequest> orderLines;

}
