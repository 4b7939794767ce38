/*
 * Turns a customer balance model or an invoice model into a new entity by copying fields across
 * unchanged. Nothing is computed here, so the available balance is taken as given and is not
 * derived from the limit, balance, payments and withholding.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity;
import com.zalralix.soft.sf.persistence.entities.InvoiceEntity;
import com.zalralix.soft.sf.repositories.models.CustomerBalanceModel;
import com.zalralix.soft.sf.repositories.models.InvoiceModel;

public class CustomerBalanceMapperImpl implements CustomerBalanceMapper {

    @Override
    public CustomerBalanceEntity modelToEntity(CustomerBalanceModel model) {
        // A null model maps to null, as in every conversion method of these mappers.
        if (model == null) {
            return null;
        }
        CustomerBalanceEntity entity = new CustomerBalanceEntity();
        entity.setCustomerCode(model.getCustomerCode());
        entity.setCustomerName(model.getCustomerName());
        entity.setCreditLineLimit(model.getCreditLineLimit());
        entity.setBalance(model.getBalance());
        entity.setPayments(model.getPayments());
        entity.setWithholding(model.getWithholding());
        entity.setAvailableBalance(model.getAvailableBalance());
        return entity;
    }

    @Override
    public InvoiceEntity modelToEntity(InvoiceModel model) {
        if (model == null) {
            return null;
        }
        InvoiceEntity entity = new InvoiceEntity();
        entity.setDocument(model.getDocument());
        entity.setRegisterDate(model.getRegisterDate());
        entity.setExpirationDate(model.getExpirationDate());
        entity.setTotal(model.getTotal());
        entity.setPayments(model.getPayments());
        entity.setWithholding(model.getWithholding());
        return entity;
    }
}
