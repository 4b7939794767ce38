/*
 * A Dagger factory that produces CustomerBalancePresenter, the list presenter the fragment
 * injector receives. On each request it takes both services from their providers and passes them
 * to the module's provider method through a static helper. The helper refuses a null result, so a
 * misbehaving module fails at injection time and not later when the fragment uses the presenter.
 */
package com.zalralix.soft.sf.customer.balance;

import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerBalanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Fábrica de Dagger para <b>CustomerBalancePresenter</b>. */
public final class CustomerBalanceModule_CustomerBalancePresenterFactory implements Factory<CustomerBalancePresenter> {

    /**
     * The module is held for its instance provider method.
     */
    private final CustomerBalanceModule module;
    /**
     * Both dependencies stay behind providers until get is called, so no service is created when
     * the factory is built.
     */
    private final Provider<CustomerBalanceService> customerBalanceServiceProvider;
    private final Provider<CompanyService> companyServiceProvider;

    public CustomerBalanceModule_CustomerBalancePresenterFactory(CustomerBalanceModule module,
                                                                 Provider<CustomerBalanceService> customerBalanceServiceProvider,
                                                                 Provider<CompanyService> companyServiceProvider) {
        this.module = module;
        this.customerBalanceServiceProvider = customerBalanceServiceProvider;
        this.companyServiceProvider = companyServiceProvider;
    }

    /**
     * Each call yields a new CustomerBalancePresenter, since neither the factory nor the module's
     * unscoped method keeps one.
     */
    @Override
    public CustomerBalancePresenter get() { return customerBalancePresenter(module, customerBalanceServiceProvider.get(), companyServiceProvider.get()); }

    /**
     * This is a static entry point that creates a new factory around the given module and
     * providers.
     */
    public static CustomerBalanceModule_CustomerBalancePresenterFactory create(CustomerBalanceModule module,
                                                                               Provider<CustomerBalanceService> customerBalanceServiceProvider,
                                                                               Provider<CompanyService> companyServiceProvider) {

        return new CustomerBalanceModule_CustomerBalancePresenterFactory(
                module, customerBalanceServiceProvider, companyServiceProvider);
    }

    /** Crea el presenter desde el módulo, comprobando que no sea null. */
    public static CustomerBalancePresenter customerBalancePresenter(CustomerBalanceModule instance,
                                                                    CustomerBalanceService customerBalanceService,
                                                                    CompanyService companyService) {

        // A null from the module's method ends here with a NullPointerException instead of
        // reaching the injected field.
        return Preconditions.checkNotNullFromProvides(instance.customerBalancePresenter(customerBalanceService, companyService));
    }
}
