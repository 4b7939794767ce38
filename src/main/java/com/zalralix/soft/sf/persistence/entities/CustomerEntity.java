package com.zalralix.soft.sf.persistence.entities;

import java.util.List;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The customers table row.
 *   
 *  
 */
@Data
@NoArgsConstructor
public class CustomerEntity {
   
	public static CustomerEntity EMPTY = new CustomerEntity();
	
	private String code;
    private String name;
    private String address;
    private String tin;
    private String zone;
    private int taxType;
    private boolean sync;
    private String priceType;
    /**
     * Lombok drops the "is" prefix of a boolean field, so the accessors are isNew() and setNew().
     */
    private boolean isNew;
    private String email;
    private String color;
    private List<String> phones;
    private String companyId;

    /**
     * Sets the customer's code, which must not be null.
     * @param code The customer's code.
     */
    public void setCode(String code) {
        // A null code throws NullPointerException with the message "code". Only the no-args
        // constructor leaves code null.
        Objects.requireNonNull(code, "code");
        this.code = code;
    }
    
    /**
     * Creates a {@code CustomerEntity} instance using the {@code builder design pattern}.
     * @return A new instance of the {@code CustomerEntity.Builder} class.  
     */
    public static Builder build() {
        return new Builder();
    }
    
    /**
     * The constructor is package-private, so code outside this package starts from build() or
     * toBuilder().
     */
    @NoArgsConstructor(access = AccessLevel.PACKAGE)
	public static class Builder {
		private String address;
		private String code;
	    private String color;
	    private String companyId;
	    private String email;
	    private boolean isNew;
	    private String name;
	    private List<String> phones;
	    private String priceType;
	    private boolean sync;
	    private int taxType;
	    private String tin;
	    private String zone;
	    
		/**
		 * Sets the customer's address.
		 * @param address The customer's address. 
		 * @return The {@code builder} instance.  
		 */
		public Builder address(String address) {
		    this.address = address;
		    return this;
		}
		
		/**
		 * Sets the customer's code.
		 * @param code The customer's code. 
		 * @return The {@code builder} instance.  
		 */
		public Builder code(String code) {
		    this.code = code;
		    return this;
		}
	   
		/**
		 * Sets the customer's color.
		 * @param color The customer's color. 
		 * @return The {@code builder} instance.  
		 */
		public Builder color(String color) {
		    this.color = color;
		    return this;
		}
	   
		/**
		 * Sets the company id.
		 * @param companyId The company id. 
		 * @return The {@code builder} instance.  
		 */
		public Builder companyId(String companyId) {
		    this.companyId = companyId;
		    return this;
		}

		/**
		 * Creates a new {@code CustomerEntity} instance with the current data.
		 * @return A new {@code CustomerEntity} instance with the current data.
		 */
		public CustomerEntity done() {
		    // This throws NullPointerException if code() was never given a non-null value. Every
		    // other field may still be null, or zero or false.
		    return new CustomerEntity(code, name, address, tin, zone, taxType, sync, 
		        priceType, isNew, email, color, phones, companyId);
		}

		/**
		 * Sets the customer's email.
		 * @param email The customer's email.
		 * @return The {@code builder} instance.  
		 */
		public Builder email(String email) {
		    this.email = email;
		    return this;
		}
		
		/**
		 * Sets if the customer is new.
		 * @param isNew The customer's isNew flag.
		 * @return The {@code builder} instance.  
		 */
		public Builder isNew(boolean isNew) {
		    this.isNew = isNew;
		    return this;
		}

		/**
		 * Sets the customer's name.
		 * @param name The customer's name.
		 * @return The {@code builder} instance.  
		 */
		public Builder name(String name) {
		    this.name = name;
		    return this;
		}

		/**
		 * Sets the customer's phones.
		 * @param phones The customer's phones.
		 * @return The {@code builder} instance.  
		 */
		public Builder phones(List<String> phones) {
		    this.phones = phones;
		    return this;
		}
		
		/**
		 * Sets the customer's price type.
		 * @param priceType The customer's price type.
		 * @return The {@code builder} instance.  
		 */
		public Builder priceType(String priceType) {
		    this.priceType = priceType;
		    return this;
		}
		
		/**
		 * Sets the customer's sync flag.
		 * @param isSync The customer's sync flag.
		 * @return The {@code builder} instance.
		 */
		public Builder sync(boolean isSync) {
		    this.sync = isSync;
		    return this;
		}
		
		/**
		 * Sets the tax type for the customer.
		 * @param taxType The tax type for the customer.
		 * @return The {@code builder} instance.  
		 */
		public Builder taxType(int taxType) {
		    this.taxType = taxType;
		    return this;
		}

		/**
		 * Sets the tin for the customer.
		 * @param tin The tin for the customer.
		 * @return The {@code builder} instance.  
		 */
		public Builder tin(String tin) {
		    this.tin = tin;
		    return this;
		}

		@Override
		public String toString() {
		    return "CustomerEntity.Builder(code=" + code + ", name=" + name + ", address=" + address + ", tin=" + tin
		            + ", zone=" + zone + ", taxType=" + taxType + ", sync=" + sync + ", priceType=" + priceType
		            + ", isNew=" + isNew + ", email=" + email + ", color=" + color + ", phones=" + phones
		            + ", companyId=" + companyId + ")";
		}

		/**
		 * Sets the zone associated with the customer.
		 * @param zone The zone associated with the customer.
		 * @return The {@code builder} instance.  
		 */
		public Builder zone(String zone) {
		    this.zone = zone;
		    return this;
		}
	}
	
    /**
     * Creates a new {@code Builder} initialized with the current attribute values.
     * @return A new {@code Builder} initialized with the current attribute values.
     */
	public CustomerEntity.Builder toBuilder() {	    
	    // The phones list is passed by reference, so this entity, the builder and any entity built
	    // from it share one list. Changing it through one changes them all.
	    return CustomerEntity.build().code(code).name(name).address(address).tin(tin).zone(zone)
	            .taxType(taxType).sync(sync).priceType(priceType).isNew(isNew).email(email)
	            .color(color).phones(phones).companyId(companyId);
	}
	
	/**
	 * Creates a {@code CustomerEntity} instance; the code must not be null.
	 */
	public CustomerEntity(String code, String name, String address, String tin, String zone, int taxType, boolean sync,
			String priceType,
			boolean isNew,
			String email,
			String color,
			List<String> phones,
			String companyId) {	   
	    // requireNonNull returns its argument, so the check and the assignment happen in one step.
	    this.code = Objects.requireNonNull(code, "code");
	    this.name = name;
	    this.address = address;
	    this.tin = tin;
	    this.zone = zone;
	    this.taxType = taxType;
	    this.sync = sync;
	    this.priceType = priceType;
	    this.isNew = isNew;
	    this.email = email;
	    this.color = color;
	    this.phones = phones;
	    this.companyId = companyId;
	}
	
	public boolean isEmpty() {
		return this == EMPTY;
	}
	
}
