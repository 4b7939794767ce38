/*
 * Row data for the transaction list, with every displayed value already formatted as a string.
 * Lombok generates the getters and a builder reached through newBuilder, and Type holds the ORDER
 * and BUDGET tags.
 */
package com.zalralix.soft.sf.transactions;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder(builderMethodName = "newBuilder")
public class TransactionViewModel {

	public interface Type{
		String ORDER = "ORDER";
		String BUDGET = "BUDGET";
	}

	private String id;
	private String registerDate;
	private boolean syncShowed;
	private String customerCode;
	private String customerName;
	private String totals;
	private String priceType;
	private String remoteDocument;

}
