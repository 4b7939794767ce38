/*
 * Declares conversions from customer balance and invoice models to their entities, reached through
 * the shared INSTANCE.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity;
import com.zalralix.soft.sf.persistence.entities.InvoiceEntity;
import com.zalralix.soft.sf.repositories.models.CustomerBalanceModel;
import com.zalralix.soft.sf.repositories.models.InvoiceModel;

import org.mapstruct.factory.Mappers;

public interface CustomerBalanceMapper {

    CustomerBalanceMapper INSTANCE = Mappers.getMapper(CustomerBalanceMapper.class);

    CustomerBalanceEntity modelToEntity(CustomerBalanceModel model);

    /**
     * Overloads the name modelToEntity; the static type of the argument picks which conversion
     * runs.
     */
    InvoiceEntity modelToEntity(InvoiceModel model);
}
