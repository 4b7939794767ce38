/*
 * Copies a customer model into a new customer entity: scalar fields are set directly, and the
 * phone list is copied rather than shared.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.repositories.models.CustomerModel;

import java.util.ArrayList;
import java.util.List;

public class CustomerMapperImpl implements CustomerMapper {

    @Override
    public CustomerEntity modelToEntity(CustomerModel model) {
        if (model == null) {
            return null;
        }
        CustomerEntity entity = new CustomerEntity();
        entity.setCode(model.getCode());
        entity.setName(model.getName());
        entity.setAddress(model.getAddress());
        entity.setTin(model.getTin());
        entity.setZone(model.getZone());
        entity.setTaxType(model.getTaxType());
        entity.setPriceType(model.getPriceType());
        entity.setEmail(model.getEmail());
        // The list goes into a new ArrayList, so later changes to the model's list do not reach
        // the entity, though the phone objects themselves are shared. With no list, setPhones is
        // skipped and the entity keeps its own default.
        List phones = model.getPhones();
        if (phones != null) {
            entity.setPhones(new ArrayList(phones));
        }
        return entity;
    }
}
