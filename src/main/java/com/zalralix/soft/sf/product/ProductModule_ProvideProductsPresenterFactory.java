/*
 * Dagger factory for ProductPresenter. It holds the module and Providers for the product, company
 * and customer services, and each get() resolves the three and passes them to the module's
 * provider method. The static helper then verifies the result is non-null. No instance is cached
 * here, so each get() builds a presenter.
 */
package com.zalralix.soft.sf.product;

import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a component can supply ProductPresenter through it.
 */
public final class ProductModule_ProvideProductsPresenterFactory implements Factory<ProductPresenter> {
    private final ProductModule module;

    private final Provider<ProductService> productServiceProvider;

    private final Provider<CompanyService> companyServiceProvider;

    private final Provider<CustomerService> customerServiceProvider;

    public ProductModule_ProvideProductsPresenterFactory(ProductModule module, Provider<ProductService> productServiceProvider, Provider<CompanyService> companyServiceProvider, Provider<CustomerService> customerServiceProvider) {
        this.module = module;
        this.productServiceProvider = productServiceProvider;
        this.companyServiceProvider = companyServiceProvider;
        this.customerServiceProvider = customerServiceProvider;
    }

    /**
     * Resolves the three Providers in module-parameter order and delegates to the static helper
     * below.
     */
    @Override
    public ProductPresenter get() {
        return
                provideProductsPresenter(module, productServiceProvider.get(), companyServiceProvider.get(), customerServiceProvider.get());
    }

    /**
     * Wires the factory from a module and Providers without resolving any of them.
     */
    public static ProductModule_ProvideProductsPresenterFactory create(ProductModule module, Provider<ProductService> productServiceProvider, Provider<CompanyService> companyServiceProvider, Provider<CustomerService> customerServiceProvider) {
        return new ProductModule_ProvideProductsPresenterFactory(module, productServiceProvider, companyServiceProvider, customerServiceProvider);
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if the module method returns
     * null, instead of handing null to the caller.
     */
    public static ProductPresenter provideProductsPresenter(ProductModule instance, ProductService productService, CompanyService companyService, CustomerService customerService) {
        return Preconditions.checkNotNullFromProvides(instance.provideProductsPresenter(productService, companyService, customerService));
    }
}
