/*
 * Dagger factory for CustomerPresenter. It holds the module and the providers for the customer and
 * company services. Each get resolves both services and hands them to the module's
 * providePresenter. The static methods build the factory or the presenter without an instance.
 */
package com.zalralix.soft.sf.customer;

import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerModule_ProvidePresenterFactory implements Factory<CustomerPresenter> {
    private final CustomerModule module;

    private final Provider<CustomerService> customerServiceProvider;

    private final Provider<CompanyService> companyServiceProvider;

    public CustomerModule_ProvidePresenterFactory(CustomerModule module,
            Provider<CustomerService> customerServiceProvider,
            Provider<CompanyService> companyServiceProvider) {
        this.module = module;
        this.customerServiceProvider = customerServiceProvider;
        this.companyServiceProvider = companyServiceProvider;
    }

    @Override
    public CustomerPresenter get() {
        // Services are fetched from their providers on every call, so each call yields a fresh
        // presenter from the module.
        return providePresenter(module, customerServiceProvider.get(), companyServiceProvider.get());
    }

    public static CustomerModule_ProvidePresenterFactory create(CustomerModule module,
            Provider<CustomerService> customerServiceProvider,
            Provider<CompanyService> companyServiceProvider) {
        return new CustomerModule_ProvidePresenterFactory(module, customerServiceProvider, companyServiceProvider);
    }

    public static CustomerPresenter providePresenter(CustomerModule module,
            CustomerService customerService, CompanyService companyService) {
        // A null result from the module method ends in a NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(
            module.providePresenter(customerService, companyService));
    }
}
