/*
 * Holds one customer's display data as a serializable value object; Lombok supplies accessors,
 * equals, hashCode, toString, an all-fields constructor and a builder reached through
 * newBuilder().
 */
package com.zalralix.soft.sf.customer;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Singular;
import lombok.ToString;

@Data
@ToString
@Builder(builderMethodName = "newBuilder")
@AllArgsConstructor
@EqualsAndHashCode
public class CustomerViewModel implements Serializable {
	private long id;
	private String code;
	private String name;
	private String description;
	private String address;
	@Singular
	private List<String> phones;
	private String tin;
	private String zone;
	private int taxType;
	private boolean sync;
	private String price;
	private boolean isNew;
	private String color;
	private String email;
}
