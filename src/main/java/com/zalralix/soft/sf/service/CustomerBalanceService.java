package com.zalralix.soft.sf.service;

import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity;
import com.zalralix.soft.sf.persistence.entities.InvoiceEntity;
import com.zalralix.soft.sf.specifications.Specification;

import io.reactivex.Observable;

/**
 * fetch copies remote balances and their pending invoices into local storage. getCustomerBalances
 * and getPendingInvoice read only that local copy. Progress events count saved balances.
 */
public interface CustomerBalanceService {

    /**
     * Retrieves customers balance info from remote server
     *
     * @return Return an observable which emits the fetching progress info
     */
    Observable<ProgressEvent> fetch();

    /**
     * Retrieves the accounts balance
     *
     * @param specification Specification to query balances
     * @return Return an observable which emits found balances
     */
    Observable<CustomerBalanceEntity> getCustomerBalances(Specification<CustomerBalanceEntity> specification);

    /**
     * Retrieves the pending invoices for a specific customer
     *
     * @param customerCode The customer code
     * @param limit        The most invoices to emit
     * @param offset       The invoices to skip first
     * @return Return an observable which emits found invoices
     */
    Observable<InvoiceEntity> getPendingInvoice(String customerCode, int limit, int offset);
}
