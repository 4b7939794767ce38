/*
 * Builds order and budget register requests from a stored transaction, and a line request from
 * each product line. A header carries the customer's code and the register date as UTC timestamp
 * text, and an order header also carries the notes. A line carries the price type, the linked
 * product's code and the quantity. Two private helpers follow the links to the customer and to the
 * product and return null wherever a link is missing, so a partly loaded entity still converts
 * without error.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.repositories.models.BudgetRegisterLineRequest;
import com.zalralix.soft.sf.repositories.models.BudgetRegisterRequest;
import com.zalralix.soft.sf.repositories.models.OrderRegisterLineRequest;
import com.zalralix.soft.sf.repositories.models.OrderRegisterRequest;

import org.apache.commons.lang3.time.DateFormatUtils;

public class TransactionMapperImpl implements TransactionMapper {

    @Override
    public OrderRegisterRequest entityToOrderRegister(TransactionEntity entity) {
        if (entity == null) {
            return null;
        }
        OrderRegisterRequest orderRegisterRequest = new OrderRegisterRequest();
        // Null when there is no customer or the customer has no code; the request is built anyway.
        orderRegisterRequest.setCustomerCode(entityCustomerCode(entity));
        // The date is left unset when missing. It is written in UTC, which the 'Z' marks, with
        // three-digit milliseconds, so 5 ms gives ".005".
        if (entity.getRegisterDate() != null) {
            // formatUTC converts the instant to UTC before formatting, so a register time of
            // 09:00:00 at UTC-5 is written as T14:00:00.000Z.
            orderRegisterRequest.setCreatedDate(DateFormatUtils.formatUTC(entity.getRegisterDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        }
        // Notes are copied only for orders; the budget request below carries none.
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
        // The item code comes from the linked product, not from the line itself, and is null when
        // the line has no product.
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
        // Same date pattern, in UTC, as the order request.
        if (entity.getRegisterDate() != null) {
            budgetRegisterRequest.setCreatedDate(DateFormatUtils.formatUTC(entity.getRegisterDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        }
        return budgetRegisterRequest;
    }

    @Override
    public BudgetRegisterLineRequest productTransactionToBudgetLine(ProductTransactionEntity entity) {
        if (entity == null) {
            return null;
        }
        BudgetRegisterLineRequest budgetRegisterLineRequest = new BudgetRegisterLineRequest();
        // Same three fields as an order line, filled the same way.
        budgetRegisterLineRequest.setPriceType(entity.getPriceType());
        budgetRegisterLineRequest.setItemCode(entityProductCode(entity));
        budgetRegisterLineRequest.setQuantity(entity.getQuantity());
        return budgetRegisterLineRequest;
    }

    /**
     * Walks from the transaction to its customer to the code, returning null at the first missing
     * link; a code that is present is returned unchanged.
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
     * Same null-stopping walk, from the product line to its product and then to the product's
     * code.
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
