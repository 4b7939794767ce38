/*
 * Holds the logic behind the customer options sheet. It answers whether a customer has a phone or
 * an email, registers new transactions and sends the price list, and it reports progress through
 * CustomerOptionsView. The services are required at creation. The view and the main scheduler are
 * set later and must both be present before either async method is used.
 */
package com.zalralix.soft.sf.customer.options;

import com.zalralix.soft.sf.customer.CustomerViewModel;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.util.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerOptionsPresenter {

    private static final Logger log = LoggerFactory.getLogger(CustomerOptionsPresenter.class);

    private TransactionService transactionService;

    private ProductService productService;

    private CustomerOptionsView view;

    private Scheduler mainScheduler;

    private CustomerOptionsPresenter(TransactionService transactionService,
                                     ProductService productService) {
        Objects.requireNonNull(transactionService, "transactionService");
        Objects.requireNonNull(productService, "productService");
        this.transactionService = transactionService;
        this.productService = productService;
    }

    public static CustomerOptionsPresenter of(TransactionService transactionService,
                                              ProductService productService) {
        return new CustomerOptionsPresenter(transactionService, productService);
    }

    public void setView(CustomerOptionsView view) {
        this.view = view;
    }

    /**
     * The scheduler must be set before registerNewTransaction or sendPriceList, since both pass it
     * to observeOn, and RxJava rejects a null scheduler.
     */
    public CustomerOptionsPresenter mainScheduler(Scheduler scheduler) {
        this.mainScheduler = scheduler;
        return this;
    }

    public boolean hasPhone(CustomerViewModel model) {
        // True only for a non-null, non-empty phone list whose first entry is non-empty; other
        // entries are not checked, matching the fragment, which dials only the first.
        return ObjectUtils.nonNull(model.getPhones()) && !model.getPhones().isEmpty() && !StringUtils.isEmpty(model.getPhones().get(0));
    }

    public boolean hasEmail(CustomerViewModel model) {
        return !StringUtils.isEmpty(model.getEmail());
    }

    public Single<Long> registerNewTransaction(String code, String type) {
        // valueOf runs when this method is called, not on subscription, so a type string that
        // names no enum constant throws IllegalArgumentException right away.
        return this.transactionService.registerFrom(code, TransactionEntity.Type.valueOf(type)).observeOn(mainScheduler);
    }

    public Completable sendPriceList(String customerCode) {
        // On subscription the wait message is shown first. After 1500 ms on the timer's default
        // computation scheduler, the price list is sent. The result is observed on mainScheduler,
        // where success or error shows its message and doFinally hides the wait dialog on
        // completion, error or disposal.
        return Observable.timer(1500, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> this.view.showWaitMessage())
                .flatMapCompletable(interval -> this.productService
                        .sendPriceList(customerCode)
                        .observeOn(mainScheduler)
                        .doOnComplete(this.view::showPriceListSentSuccessMessage)
                        .doOnError(e -> this.view.showPriceListSentErrorMessage())
                        .doFinally(this.view::hideWaitMessage)
                );
    }

}
