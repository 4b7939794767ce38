package com.zalralix.soft.sf.service;

import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.specifications.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Transactions are registered for a customer code and tagged with a
 * TransactionEntity.Type. upload takes the same type, so each type is uploaded by its own call.
 * After resetTransactionSeq, transactions not yet uploaded are passed to recalculate. The id
 * emitted by registerFrom is what delete, recalculate and updateNotes take.
 */
public interface TransactionService {

    /**
     * Retrieve all transactions that meets the given specification
     *
     * @param specification Query specification
     * @return Return an observable which emits all transactions entities
     */
    Observable<TransactionEntity> getBy(Specification<TransactionEntity> specification);

    /**
     * Counts the transactions which matches the given specification
     *
     * @param specification Query specification
     * @return Return a single which emits the number of matching entities
     */
    Single<Integer> countBy(Specification<TransactionEntity> specification);

    /**
     * Register a new transaction entry for the given customer
     *
     * @param customerCode The customer code
     * @return Return a single which emits the registered transaction id
     */
    Single<Long> registerFrom(String customerCode, TransactionEntity.Type type);

    /**
     * Determines if there is a pending transaction
     *
     * @return Return a single which emits the result of operation
     */
    Single<Boolean> hasPending();

    /**
     * Deletes transaction by given id
     *
     * @param id The transaction id
     * @return Return completable that informs operation result
     */
    Completable delete(long id);

    /**
     * Uploads pending transaction to remote server
     *
     * @return Return an observable which emits the progress of the upload
     */
    Observable<ProgressEvent> upload(TransactionEntity.Type type);

    /**
     * Resets the transaction sequence on device storage
     *
     * @return Returns a completable which informs the operation result
     */
    Completable resetTransactionSeq();

    /**
     * Removes affect from not uploaded transactions after resetting transaction seq
     *
     * @param id The transaction to recalculate
     * @return Returns a single which emits the recalculated transaction
     */
    Single<TransactionEntity> recalculate(long id);

    /**
     * Updates the transaction with the given notes
     *
     * @param id    The transaction to update the notes
     * @param notes The transaction notes
     * @return Returns a completable to be notified of operation result
     */
    Completable updateNotes(long id, String notes);
}
