package com.zalralix.soft.sf.service;

import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.specifications.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Queries take a Specification that filters the products, and count emits exactly one value.
 * getProductGroups emits whole lists of group names rather than one name per emission.
 * sendPriceList copies the price list of the origin customer, and its completable carries only
 * success or failure.
 */
public interface ProductService {

    /**
     * Retrieves products data from remote server
     *
     * @return Return an observable which emits the fetching progress info
     */
    Observable<ProgressEvent> fetch();

    /**
     * Sends or update a customer price list by copying
     *
     * @param customerCode Customer which price list must be used as certainty
     * @return Return a completable which informs of operation result
     */
    Completable sendPriceList(String customerCode);

    /**
     * Retrieves products that matches the given specification
     *
     * @param specification Specification to filter the query
     * @return Return an observable which emits the found products
     */
    Observable<ProductEntity> getBy(Specification<ProductEntity> specification);

    /**
     * Determines the number of products matching the specification
     *
     * @param specification Specification to filter the query
     * @return Return a single which emits the number of matching products
     */
    Single<Integer> count(Specification<ProductEntity> specification);

    /**
     * Retrieves all the groups
     *
     * @return Returns an observable which emits the found group names
     */
    Observable<List<String>> getProductGroups();
}
