/*
 * Declares how a stored transaction and its product lines become outgoing register requests, in
 * two parallel forms: an order header with order lines, and a budget header with budget lines.
 * Headers and lines are converted by separate calls.
 */
package com.zalralix.soft.sf.service.mapping;

import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.repositories.models.BudgetRegisterLineRequest;
import com.zalralix.soft.sf.repositories.models.BudgetRegisterRequest;
import com.zalralix.soft.sf.repositories.models.OrderRegisterLineRequest;
import com.zalralix.soft.sf.repositories.models.OrderRegisterRequest;

import org.mapstruct.factory.Mappers;

public interface TransactionMapper {

    TransactionMapper INSTANCE = Mappers.getMapper(TransactionMapper.class);

    OrderRegisterRequest entityToOrderRegister(TransactionEntity entity);

    OrderRegisterLineRequest productTransactionToOrderLine(ProductTransactionEntity entity);

    BudgetRegisterRequest entityToBudgetRegister(TransactionEntity entity);

    BudgetRegisterLineRequest productTransactionToBudgetLine(ProductTransactionEntity entity);
}
