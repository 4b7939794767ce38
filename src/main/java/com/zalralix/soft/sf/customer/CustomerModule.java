/*
 * Dagger module that builds the two customer-screen presenters from their services, each set to
 * deliver results on the Android main thread.
 */
package com.zalralix.soft.sf.customer;

import com.zalralix.soft.sf.customer.options.CustomerOptionsPresenter;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.TransactionService;

import dagger.Module;
import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Module
public class CustomerModule {
    
    @Provides
    CustomerPresenter providePresenter(final CustomerService customerService, final CompanyService companyService) {
        // The main-thread scheduler is set here because CustomerPresenter.provide observes on it,
        // and a presenter built without this call has none.
        return CustomerPresenter.of(customerService, companyService).mainScheduler(AndroidSchedulers.mainThread());
    }
    
    @Provides
    CustomerOptionsPresenter provideOptionsPresenter(final TransactionService transactionService, final ProductService productService) {
        return CustomerOptionsPresenter.of(transactionService, productService).mainScheduler(AndroidSchedulers.mainThread());
    }
    
}
