/*
 * Copies a product model into a new product entity and gives the entity its own copy of the price
 * map.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.repositories.models.ProductModel;

import java.util.HashMap;
import java.util.Map;

public class ProductMapperImpl implements ProductMapper {

    @Override
    public ProductEntity modelToEntity(ProductModel model) {
        if (model == null) {
            return null;
        }
        ProductEntity entity = new ProductEntity();
        // The entity's tax is read from the model's taxRef property, not from a property named
        // tax.
        entity.setTax(model.getTaxRef());
        entity.setCode(model.getCode());
        entity.setName(model.getName());
        entity.setGroup(model.getGroup());
        Map price = model.getPrice();
        if (price != null) {
            // This is a shallow copy: the map is new, but its keys and values are shared with the
            // model.
            entity.setPrice(new HashMap(price));
        }
        entity.setStock(model.getStock());
        entity.setBrand(model.getBrand());
        entity.setUnit(model.getUnit());
        entity.setFractional(model.isFractional());
        return entity;
    }
}
