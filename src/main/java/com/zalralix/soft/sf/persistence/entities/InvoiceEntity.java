package com.zalralix.soft.sf.persistence.entities;

import java.math.BigDecimal;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The invoices table row.
 *   
 *  
 */
@Data
@NoArgsConstructor
public class InvoiceEntity {
    private String document;
    private String customer;
    /**
     * The dates are kept as plain strings. Nothing here parses or checks their format or their
     * order.
     */
    private String registerDate;
    private String expirationDate;
    /**
     * The amounts may be null, and nothing here relates total to payments or withholding.
     */
    private BigDecimal total;
    private BigDecimal payments;
    private BigDecimal withholding;

    /**
     * Sets the document, which must not be null.
     * @param document The document.
     */
    public void setDocument(String document) {
        Objects.requireNonNull(document, "document");
        this.document = document;
    }
    
    /**
     * Creates a {@code InvoiceEntity} instance using the {@code builder design pattern}.
     * @return A new instance of the {@code InvoiceEntity.Builder} class.  
     */
    public static Builder build() {
        return new Builder();
    }
    
	@NoArgsConstructor(access = AccessLevel.PACKAGE)
	public static class Builder {
	    private String document;
	    private String customer;
	    private String registerDate;
	    private String expirationDate;
	    private BigDecimal total;
	    private BigDecimal payments;
	    private BigDecimal withholding;

        /**
         * Sets the customer
         * @param customer The customer.
         * @return The {@code builder} instance.  
         */
    	public Builder customer(String customer) {
    	    this.customer = customer;
    	    return this;
    	}
    	
         /**
          * Sets the document
          * @param document The document.
          * @return The {@code builder} instance.  
          */
    	public Builder document(String document) {
    	    this.document = document;
    	    return this;
    	}
    	
        /**
         * Creates a new {@code InvoiceEntity} instance with the current data.
         * @return A new {@code InvoiceEntity} instance with the current data.
         */
    	public InvoiceEntity done() {		    
    	    // This throws NullPointerException with the message "document" if document() was never
    	    // given a non-null value. The amounts and dates may stay null.
    	    return new InvoiceEntity(document, customer, registerDate, expirationDate,
    	                total, payments, withholding);
    	}
    	
        /**
         * Sets the expiration date.
         * @param expirationDate The expiration date.
         * @return The {@code builder} instance.  
         */
    	public Builder expirationDate(String expirationDate) {
    	    this.expirationDate = expirationDate;
    	    return this;
    	}

        /**
         * Sets the payments.
         * @param payments The payments.
         * @return The {@code builder} instance.  
         */
    	public Builder payments(BigDecimal payments) {
    	    this.payments = payments;
    	    return this;
    	}

        /**
         * Sets the registry date.
         * @param registerDate The registry date.
         * @return The {@code builder} instance.  
         */
    	public Builder registerDate(String registerDate) {
    	    this.registerDate = registerDate;
    	    return this;
    	}

    	@Override
    	public String toString() {
    	    return "InvoiceEntity.Builder(document=" + document + ", customer=" + customer + ", registerDate="
    	            + registerDate + ", expirationDate=" + expirationDate + ", total=" + total + ", payments="
    	            + payments + ", withholding=" + withholding + ")";
    	}
    	
        /**
         * Sets the total.
         * @param total The total.
         * @return The {@code builder} instance.  
         */
    	public Builder total(BigDecimal total) {
    	    this.total = total;
    	    return this;
    	}
    	
        /**
         * Sets the withholding.
         * @param withholding The withholding.
         * @return The {@code builder} instance.  
         */
    	public Builder withholding(BigDecimal withholding) {
    	    this.withholding = withholding;
    	    return this;
    	}
	}
	
    /**
     * Creates a new {@code Builder} initialized with the current data.
     * @return A new {@code Builder} initialized with the current data.
     */
	public InvoiceEntity.Builder toBuilder() {
	    // Rebuilding with done() gives an entity equal to this one under the @Data equals. It
	    // throws if this entity came from the no-args constructor and document is still null.
	    return InvoiceEntity.build()
	            .document(document).customer(customer).registerDate(registerDate)
	            .expirationDate(expirationDate).total(total)
	            .payments(payments).withholding(withholding);
	}
	
	
	/**
	 * Creates a {@code InvoiceEntity} instance.
	 * @param document The document.
	 * @param customer The customer.
	 * @param registerDate The registry date.
	 * @param expirationDate The expiration date.
	 * @param total The total.
	 * @param payments The payments.
	 * @param withholding The withholding.
	 */
	public InvoiceEntity(String document, String customer, String registerDate, String expirationDate,
	        BigDecimal total, BigDecimal payments, BigDecimal withholding) {		    
	    // The document is checked before any other field is assigned, so a null document fails
	    // before the rest of the fields are set.
	    this.document = Objects.requireNonNull(document, "document");
	    this.customer = customer;
	    this.registerDate = registerDate;
	    this.expirationDate = expirationDate;
	    this.total = total;
	    this.payments = payments;
	    this.withholding = withholding;
	}

}
