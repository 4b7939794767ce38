/*
 * Dagger module that builds the three product presenters from the product, company and customer
 * services, plus a shared-preference repository for the price-list variant, and gives each the
 * Android main-thread scheduler. No scope annotation is present, so each request gets a new
 * presenter.
 */
package com.zalralix.soft.sf.product;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;

import dagger.Module;
import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Module
public class ProductModule {

    @Provides
    ProductPresenter provideProductsPresenter(ProductService productService, CompanyService companyService, CustomerService customerService) {
        return new ProductPresenter(productService, companyService, customerService)
                .mainScheduler(AndroidSchedulers.mainThread());
    }

    @Provides
    PriceListProductPresenter providePriceListProductPresenter(ProductService productService, CompanyService companyService, SharedPreferenceRepository sharePreferenceRepository, CustomerService customerService) {
        // The repository comes third in this method's parameters but last in the constructor call.
        // The cast restores the subtype, because mainScheduler is declared to return
        // ProductPresenter.
        return (PriceListProductPresenter) new PriceListProductPresenter(productService, companyService, customerService, sharePreferenceRepository)
                .mainScheduler(AndroidSchedulers.mainThread());
    }

    @Provides
    SelectableProductPresenter provideSelectableProductPresenter(ProductService productService, CompanyService companyService, CustomerService customerService) {
        // Cast for the same reason as above: the chained mainScheduler call returns the
        // ProductPresenter type.
        return (SelectableProductPresenter) new SelectableProductPresenter(productService, companyService, customerService)
                .mainScheduler(AndroidSchedulers.mainThread());
    }
}
