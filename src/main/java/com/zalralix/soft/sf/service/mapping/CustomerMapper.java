/*
 * Declares the conversion from a customer model to a customer entity, exposed through the shared
 * INSTANCE.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.repositories.models.CustomerModel;

import org.mapstruct.factory.Mappers;

public interface CustomerMapper {

    CustomerMapper INSTANCE = Mappers.getMapper(CustomerMapper.class);

    CustomerEntity modelToEntity(CustomerModel model);
}
