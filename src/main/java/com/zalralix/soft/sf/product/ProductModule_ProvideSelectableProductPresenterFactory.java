/*
 * Dagger factory for SelectableProductPresenter. It holds the module and Providers for the
 * product, company and customer services, resolves all three on each get() and forwards them to
 * the module's provider method. The static helper rejects a null result. Nothing is memoised, so
 * each call builds a fresh presenter.
 */
package com.zalralix.soft.sf.product;

import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the presenter can be injected through a Provider.
 */
public final class ProductModule_ProvideSelectableProductPresenterFactory implements Factory<SelectableProductPresenter> {
    private final ProductModule module;

    private final Provider<ProductService> productServiceProvider;

    private final Provider<CompanyService> companyServiceProvider;

    private final Provider<CustomerService> customerServiceProvider;

    public ProductModule_ProvideSelectableProductPresenterFactory(ProductModule module, Provider<ProductService> productServiceProvider, Provider<CompanyService> companyServiceProvider, Provider<CustomerService> customerServiceProvider) {
        this.module = module;
        this.productServiceProvider = productServiceProvider;
        this.companyServiceProvider = companyServiceProvider;
        this.customerServiceProvider = customerServiceProvider;
    }

    /**
     * Every call re-reads all three Providers and goes through the module, giving a new presenter
     * each time.
     */
    @Override
    public SelectableProductPresenter get() {
        return
                provideSelectableProductPresenter(module, productServiceProvider.get(), companyServiceProvider.get(), customerServiceProvider.get());
    }

    /**
     * Static constructor used for wiring. It stores the module and Providers as given.
     */
    public static ProductModule_ProvideSelectableProductPresenterFactory create(ProductModule module, Provider<ProductService> productServiceProvider, Provider<CompanyService> companyServiceProvider, Provider<CustomerService> customerServiceProvider) {
        return new ProductModule_ProvideSelectableProductPresenterFactory(module, productServiceProvider, companyServiceProvider, customerServiceProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so
     * callers never receive null.
     */
    public static SelectableProductPresenter provideSelectableProductPresenter(ProductModule instance, ProductService productService, CompanyService companyService, CustomerService customerService) {
        return Preconditions.checkNotNullFromProvides(instance.provideSelectableProductPresenter(productService, companyService, customerService));
    }
}
