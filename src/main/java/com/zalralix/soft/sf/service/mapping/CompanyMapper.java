/*
 * Declares the conversion from a company model to a company entity; INSTANCE is the shared
 * converter that MapStruct loads by the Impl naming convention.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.repositories.models.CompanyModel;

import org.mapstruct.factory.Mappers;

public interface CompanyMapper {

    CompanyMapper INSTANCE = Mappers.getMapper(CompanyMapper.class);

    CompanyEntity modelToEntity(CompanyModel model);
}
