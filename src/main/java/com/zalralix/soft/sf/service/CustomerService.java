package com.zalralix.soft.sf.service;

import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.specifications.Specification;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * fetch deletes every stored customer before downloading, so a failed fetch leaves the local list
 * empty or partial. getBy and countBy query only local storage.
 */
public interface CustomerService {

    /**
     * Retrieves customers data from remote server
     *
     * @return Return an observable which emits the fetching progress info
     */
    Observable<ProgressEvent> fetch();

    /**
     * Retrieves customers that matches the given specification
     *
     * @param specification Specification to filter the query
     * @return Return an observable which emits the found customers
     */
    Observable<CustomerEntity> getBy(Specification<CustomerEntity> specification);

    /**
     * Counts the customer matching the given specification
     *
     * @param specification Specification to filter the query
     * @return Returns a single which emits the counted items
     */
    Single<Integer> countBy(Specification<CustomerEntity> specification);
}
