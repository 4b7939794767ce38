/*
 * Loads customers page by page for a list screen and feeds them to the view as view models. A
 * puller fetches pages for the current search specification. provide subscribes once, pairs each
 * customer with the default company, applies the optional sync filter and appends results on the
 * main scheduler. pullOut asks for more items, while changeQuery, allowSync and removeSyncFilter
 * swap the query or filter and reset the puller. setView and mainScheduler must both be called
 * before provide, which uses them.
 */
package com.zalralix.soft.sf.customer;

import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.specifications.CustomerSpecifications;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.RxPuller;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.text.MessageFormat;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerPresenter {
    
    private static final Logger               log                   = LoggerFactory.getLogger(CustomerPresenter.class);
    private static final int                  DEFAULT_BUFFER_SIZE   = 6;
    private static final int                  DEFAULT_LIMIT         = 6;
    private static final int                  DEFAULT_REQUEST_SIZE  = 3;
    private CustomersView                     view;
    /**
     * Read by the puller's fetch lambda each time a page is requested, so a new query applies to
     * pages fetched after it is set.
     */
    private AtomicReference<Specification<CustomerEntity>> currentQuery = new AtomicReference<>(CustomerSpecifications.all());
    /**
     * Sync state filter; {@code null} means no filtering.
     */
    private Boolean                           allowSync             = null;
    private Scheduler                         mainScheduler;
    private CustomerService                   customerService;
    private CompanyService companyService;
    
    /**
     * Pages customers matching the current query.
     */
    private RxPuller<CustomerEntity>          puller                = RxPuller.of(position -> customerService.getBy(currentQuery.get()
        .roundBounds(DEFAULT_BUFFER_SIZE, position)), DEFAULT_LIMIT);
    
    /**
     * Both services are required, and a null one fails at once with a NullPointerException naming
     * it.
     */
    private CustomerPresenter(final CustomerService customerService, final CompanyService companyService) {
        Objects.requireNonNull(customerService, "customerService");
        Objects.requireNonNull(companyService, "companyService");
        this.customerService = customerService;
        this.companyService = companyService;
    }
    
    public static CustomerPresenter of(final CustomerService customerService, final CompanyService companyService) {
        return new CustomerPresenter(customerService, companyService);
    }
    
    public void setView(final CustomersView view) {
        this.view = view;
    }
    
    /**
     * Returns this so it can be chained after of, as CustomerModule does.
     */
    public CustomerPresenter mainScheduler(final Scheduler mainScheduler) {
        this.mainScheduler = mainScheduler;
        return this;
    }
    
    /**
     * Each customer is paired with the default company, read once; customers wait for it, so none
     * is dropped. The sync filter runs client-side,
     * per emitted model. The subscription is handed to the view so it can be disposed with it.
     */
    public void provide() {
        // cache subscribes to getDefault at most once for this stream, so every later customer
        // reuses the same company result.
        Single<CompanyEntity> defaultCompany = companyService.getDefault().cache();
        // concatMapSingle keeps customers in fetch order, handling one at a time. The returned
        // Disposable goes to the view, so disposing the view stops the stream. An error is logged
        // and ends the stream, and nothing further reaches the view.
        view.addDestroyable(puller.supplier()
            .concatMapSingle(customer -> defaultCompany.map(company -> buildViewModel(company, customer)))
            .filter(model -> ObjectUtils.isNull(allowSync) || model.isSync() == allowSync)
            .serialize()
            .observeOn(mainScheduler)
            .subscribe(model -> {
                // Each arriving model first hides the empty-state message, then is appended.
                view.hideNoDataAvailable();
                view.append(model);
            }, err -> log.error("@customers", err)));
    }
    
    private CustomerViewModel buildViewModel(final CompanyEntity company, final CustomerEntity customer) {
        // The description joins TIN and name: TIN 123 and name Shop give "123 - Shop". The other
        // fields are copied across unchanged.
        return CustomerViewModel.newBuilder()
            .code(customer.getCode())
            .name(customer.getName())
            .description(MessageFormat.format("{0} - {1}", customer.getTin(), customer.getName()))
            .sync(customer.isSync())
            .color(customer.getColor())
            .address(customer.getAddress())
            .phones(customer.getPhones())
            .email(customer.getEmail())
            .build();
    }
    
    /**
     * Asks the puller for three more customers.
     */
    public void pullOut() {
        puller.request(DEFAULT_REQUEST_SIZE);
    }
    
    public void changeQuery(final String query) {
        // Null or empty text matches all customers. Otherwise a customer matches when its code or
        // its name is like the text.
        if (StringUtils.isEmpty(query)) {
            currentQuery.set(CustomerSpecifications.all());
        } else {
            currentQuery.set(CustomerSpecifications.likeCode(query)
                .or(CustomerSpecifications.likeName(query)));
        }
        // Resetting the puller makes it start over under the new query.
        puller.reset();
    }
    
    public void allowSync(final boolean allowSync) {
        // The filter runs on models as they are emitted, not in the service query, so a reset is
        // needed to re-run fetching under it.
        this.allowSync = allowSync;
        puller.reset();
    }
    
    public void removeSyncFilter() {
        // null turns the filter off and lets synced and unsynced models through.
        this.allowSync = null;
        puller.reset();
    }
}
