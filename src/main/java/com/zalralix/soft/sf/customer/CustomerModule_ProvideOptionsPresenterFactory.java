/*
 * Dagger factory for CustomerOptionsPresenter. It keeps the module and the providers for the
 * transaction and product services. On each get it pulls both services and calls the module's
 * provideOptionsPresenter, rejecting a null result. The static create and provideOptionsPresenter
 * methods let callers build the factory, or the presenter directly, without an existing instance.
 */
package com.zalralix.soft.sf.customer;

import com.zalralix.soft.sf.customer.options.CustomerOptionsPresenter;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.TransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerModule_ProvideOptionsPresenterFactory implements Factory<CustomerOptionsPresenter> {
    private final CustomerModule module;

    private final Provider<TransactionService> transactionServiceProvider;

    private final Provider<ProductService> productServiceProvider;

    public CustomerModule_ProvideOptionsPresenterFactory(CustomerModule module,
            Provider<TransactionService> transactionServiceProvider,
            Provider<ProductService> productServiceProvider) {
        this.module = module;
        this.transactionServiceProvider = transactionServiceProvider;
        this.productServiceProvider = productServiceProvider;
    }

    @Override
    public CustomerOptionsPresenter get() {
        // Each call asks both providers again and goes through the module, which builds a new
        // presenter every time.
        return provideOptionsPresenter(module, transactionServiceProvider.get(), productServiceProvider.get());
    }

    public static CustomerModule_ProvideOptionsPresenterFactory create(CustomerModule module,
            Provider<TransactionService> transactionServiceProvider,
            Provider<ProductService> productServiceProvider) {
        return new CustomerModule_ProvideOptionsPresenterFactory(module, transactionServiceProvider, productServiceProvider);
    }

    public static CustomerOptionsPresenter provideOptionsPresenter(CustomerModule module,
            TransactionService transactionService, ProductService productService) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null presenter.
        return Preconditions.checkNotNullFromProvides(
            module.provideOptionsPresenter(transactionService, productService));
    }
}
