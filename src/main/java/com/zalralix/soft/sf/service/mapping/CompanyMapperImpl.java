/*
 * Copies eleven fields from a company model into a new company entity, one setter per getter with
 * no conversion, so each pair must keep matching types.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.repositories.models.CompanyModel;

public class CompanyMapperImpl implements CompanyMapper {

    @Override
    public CompanyEntity modelToEntity(CompanyModel model) {
        // A null model gives a null entity rather than an empty one, so callers must check the
        // result before using it.
        if (model == null) {
            return null;
        }
        CompanyEntity entity = new CompanyEntity();
        entity.setId(model.getId());
        entity.setCode(model.getCode());
        entity.setBranch(model.getBranch());
        entity.setName(model.getName());
        entity.setAlias(model.getAlias());
        entity.setProvider(model.getProvider());
        entity.setCurrency(model.getCurrency());
        entity.setTaxName(model.getTaxName());
        entity.setDecimalSeparator(model.getDecimalSeparator());
        entity.setThousandSeparator(model.getThousandSeparator());
        entity.setImagesPath(model.getImagesPath());
        return entity;
    }
}
