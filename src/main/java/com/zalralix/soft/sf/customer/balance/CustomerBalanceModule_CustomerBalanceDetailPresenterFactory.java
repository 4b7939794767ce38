/*
 * A Dagger factory for CustomerBalanceDetailPresenter. It calls the module's provider method with
 * the balance and company services drawn from two providers. get resolves both services on every
 * call and delegates to the static method, which can also build the presenter from a module and
 * plain services without any providers. A null returned by the module is rejected instead of being
 * passed on to the injection site.
 */
package com.zalralix.soft.sf.customer.balance;

import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerBalanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Fábrica de Dagger para <b>CustomerBalanceDetailPresenter</b>. */
public final class CustomerBalanceModule_CustomerBalanceDetailPresenterFactory implements Factory<CustomerBalanceDetailPresenter> {

    /**
     * The module instance is kept because customerBalanceDetailPresenter is an instance method of
     * the module, not a static one.
     */
    private final CustomerBalanceModule module;
    /**
     * Providers are stored rather than services, so each service is resolved only when a presenter
     * is requested.
     */
    private final Provider<CustomerBalanceService> customerBalanceServiceProvider;
    private final Provider<CompanyService> companyServiceProvider;

    public CustomerBalanceModule_CustomerBalanceDetailPresenterFactory(CustomerBalanceModule module,
                                                                       Provider<CustomerBalanceService> customerBalanceServiceProvider,
                                                                       Provider<CompanyService> companyServiceProvider) {
        this.module = module;
        this.customerBalanceServiceProvider = customerBalanceServiceProvider;
        this.companyServiceProvider = companyServiceProvider;
    }

    @Override
    public CustomerBalanceDetailPresenter get() {

        // Nothing is cached here: each get asks both providers again and returns a new presenter
        // from the module.
        return customerBalanceDetailPresenter(module, customerBalanceServiceProvider.get(), companyServiceProvider.get());
    }

    /**
     * This only wraps the constructor, and every call returns a distinct factory around the same
     * module and providers.
     */
    public static CustomerBalanceModule_CustomerBalanceDetailPresenterFactory create(CustomerBalanceModule module,
                                                                                     Provider<CustomerBalanceService> customerBalanceServiceProvider,
                                                                                     Provider<CompanyService> companyServiceProvider) {

        return new CustomerBalanceModule_CustomerBalanceDetailPresenterFactory(
                module, customerBalanceServiceProvider, companyServiceProvider);
    }

    /** Crea el presenter desde el módulo, comprobando que no sea null. */
    public static CustomerBalanceDetailPresenter customerBalanceDetailPresenter(CustomerBalanceModule instance,
                                                                                CustomerBalanceService customerBalanceService,
                                                                                CompanyService companyService) {

        // checkNotNullFromProvides throws NullPointerException if the @Provides method returned
        // null; otherwise it returns the presenter unchanged.
        return Preconditions.checkNotNullFromProvides(instance.customerBalanceDetailPresenter(customerBalanceService, companyService));
    }
}
