/*
 * Dagger factory for PriceListProductPresenter. It holds the module and one Provider per
 * dependency, and on each get() it resolves all four services and delegates to the module's
 * provider method. The static create and provide methods let a component build the factory or call
 * the module directly. Because the module method is unscoped, every get() yields a new presenter.
 */
package com.zalralix.soft.sf.product;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can use it wherever a Provider of
 * PriceListProductPresenter is required.
 */
public final class ProductModule_ProvidePriceListProductPresenterFactory implements Factory<PriceListProductPresenter> {
    /**
     * Module whose provider method get() delegates to.
     */
    private final ProductModule module;

    private final Provider<ProductService> productServiceProvider;

    private final Provider<CompanyService> companyServiceProvider;

    /**
     * Passed to the module method in the module's own parameter order, third, even though the
     * presenter constructor receives it last.
     */
    private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

    private final Provider<CustomerService> customerServiceProvider;

    public ProductModule_ProvidePriceListProductPresenterFactory(ProductModule module, Provider<ProductService> productServiceProvider, Provider<CompanyService> companyServiceProvider, Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider, Provider<CustomerService> customerServiceProvider) {
        this.module = module;
        this.productServiceProvider = productServiceProvider;
        this.companyServiceProvider = companyServiceProvider;
        this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
        this.customerServiceProvider = customerServiceProvider;
    }

    /**
     * Calls each Provider's get() on every invocation, so dependencies are resolved afresh unless
     * their own bindings are scoped.
     */
    @Override
    public PriceListProductPresenter get() {
        return
                providePriceListProductPresenter(module, productServiceProvider.get(), companyServiceProvider.get(), sharePreferenceRepositoryProvider.get(), customerServiceProvider.get());
    }

    /**
     * Static entry point a component uses to wire the factory. It only stores the Providers and
     * resolves nothing yet.
     */
    public static ProductModule_ProvidePriceListProductPresenterFactory create(ProductModule module, Provider<ProductService> productServiceProvider, Provider<CompanyService> companyServiceProvider, Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider, Provider<CustomerService> customerServiceProvider) {
        return new ProductModule_ProvidePriceListProductPresenterFactory(module, productServiceProvider, companyServiceProvider, sharePreferenceRepositoryProvider, customerServiceProvider);
    }

    /**
     * Checks the module result with checkNotNullFromProvides, which throws NullPointerException if
     * the module method returned null.
     */
    public static PriceListProductPresenter providePriceListProductPresenter(ProductModule instance, ProductService productService, CompanyService companyService, SharedPreferenceRepository sharePreferenceRepository, CustomerService customerService) {
        return Preconditions.checkNotNullFromProvides(instance.providePriceListProductPresenter(productService, companyService, sharePreferenceRepository, customerService));
    }
}
