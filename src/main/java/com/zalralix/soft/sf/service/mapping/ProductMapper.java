/*
 * Declares the conversion from a product model to a product entity, exposed through the shared
 * INSTANCE.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.repositories.models.ProductModel;

import org.mapstruct.factory.Mappers;

public interface ProductMapper {

    ProductMapper INSTANCE = Mappers.getMapper(ProductMapper.class);

    ProductEntity modelToEntity(ProductModel model);
}
