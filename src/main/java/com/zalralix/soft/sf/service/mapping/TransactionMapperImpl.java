package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.repositories.models.BudgetRegisterLineRequest;
import com.zalralix.soft.sf.repositories.models.BudgetRegisterRequest;
import com.zalralix.soft.sf.repositories.models.OrderRegisterLineRequest;
import com.zalralix.soft.sf.repositories.models.OrderRegisterRequest;

import java.text.SimpleDateFormat;

public class TransactionMapperImpl implements TransactionMapper {

    @Override
    public OrderRegisterRequest entityToOrderRegister(TransactionEntity entity) {
        if (entity == null) {
            return null;
        }
        OrderRegisterRequest orderRegisterRequest = new OrderRegisterRequest();
        orderRegisterRequest.setCustomerCode(entityCustomerCode(entity));
        // The date is left unset when missing. The format is fresh on every call because
        // SimpleDateFormat is not thread-safe. It uses the device's default time zone, and 'Z' is
        // only a literal letter. "S" writes milliseconds without padding, so 5 ms gives ".5" and
        // 123 ms gives ".123".
        if (entity.getRegisterDate() != null) {
            orderRegisterRequest.setCreatedDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'").format(entity.getRegisterDate()));
        }
        orderRegisterRequest.setNotes(entity.getNotes());
        return orderRegisterRequest;
    }

    @Override
    public OrderRegisterLineRequest productTransactionToOrderLine(ProductTransactionEntity entity) {
        if (entity == null) {
            return null;
        }
        OrderRegisterLineRequest orderRegisterLineRequest = new OrderRegisterLineRequest();
        orderRegisterLineRequest.setPriceType(entity.getPriceType());
        orderRegisterLineRequest.setItemCode(entityProductCode(entity));
        orderRegisterLineRequest.setQuantity(entity.getQuantity());
        return orderRegisterLineRequest;
    }

    @Override
    public BudgetRegisterRequest entityToBudgetRegister(TransactionEntity entity) {
        if (entity == null) {
            return null;
        }
        BudgetRegisterRequest budgetRegisterRequest = new BudgetRegisterRequest();
        budgetRegisterRequest.setCustomerCode(entityCustomerCode(entity));
        // Same date pattern and per-call format as the order request.
        if (entity.getRegisterDate() != null) {
            budgetRegisterRequest.setCreatedDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'").format(entity.getRegisterDate()));
        }
        return budgetRegisterRequest;
    }

    @Override
    public BudgetRegisterLineRequest productTransactionToBudgetLine(ProductTransactionEntity entity) {
        if (entity == null) {
            return null;
        }
        BudgetRegisterLineRequest budgetRegisterLineRequest = new BudgetRegisterLineRequest();
        budgetRegisterLineRequest.setPriceType(entity.getPriceType());
        budgetRegisterLineRequest.setItemCode(entityProductCode(entity));
        budgetRegisterLineRequest.setQuantity(entity.getQuantity());
        return budgetRegisterLineRequest;
    }

    /**
     * Walks transaction, then customer, then code, and returns null at the first missing link, so
     * none of these nulls throw.
     */
    private String entityCustomerCode(
            TransactionEntity transactionEntity
    ) {
        if (transactionEntity == null) {
            return null;
        }
        CustomerEntity customer = transactionEntity.getCustomer();
        if (customer == null) {
            return null;
        }
        String code = customer.getCode();
        if (code == null) {
            return null;
        }
        return code;
    }

    /**
     * Walks line, then product, then code, and returns null at the first missing link.
     */
    private String entityProductCode(
            ProductTransactionEntity productTransactionEntity
    ) {
        if (productTransactionEntity == null) {
            return null;
        }
        ProductEntity product = productTransactionEntity.getProduct();
        if (product == null) {
            return null;
        }
        String code = product.getCode();
        if (code == null) {
            return null;
        }
        return code;
    }
}
