package com.zalralix.soft.sf.service;

import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.specifications.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.math.BigDecimal;

/**
 * Items are added by product code but later updated or removed by their transactionItem id, so
 * after appending, callers need the stored item's id rather than the product code. Quantities are
 * BigDecimal to keep decimal amounts exact. Changes report only completion or error, so read
 * results back through getBy.
 */
public interface ProductTransactionService {

    /**
     * Appends an item to the specified transaction
     *
     * @param transactionId The transaction id
     * @param productCode   The item product code
     * @param quantity      The item quantity
     * @param priceType     The item price type
     * @return Returns a completable to be notified of operation completion or error
     */
    Completable appendItemOn(long transactionId, String productCode, BigDecimal quantity, String priceType);

    /**
     * Updates the data of the item on the specified transaction
     *
     * @param transactionId   The transaction id
     * @param productTransactionId The transaction item id
     * @param quantity        The item quantity
     * @param priceType       The item price type
     * @return Returns a completable to be notified of operation completion or error
     */
    Completable updateItemOn(long transactionId, long productTransactionId, BigDecimal quantity, String priceType);

    /**
     * Removes an item from specified transaction
     *
     * @param transactionId   The transaction id
     * @param transactionItem The transaction item
     * @return Returns a completable to be notified of operation completion or error
     */
    Completable removeItemOn(long transactionId, long transactionItem);

    /**
     * Get product transactions which matches specification
     *
     * @param specification The query specification
     * @return Returns an observable which emits all items matching the specification
     */
    Observable<ProductTransactionEntity> getBy(Specification<ProductTransactionEntity> specification);
}
