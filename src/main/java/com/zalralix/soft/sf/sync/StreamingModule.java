/*
 * Dagger module that builds the streaming presenter from its five services. It sets the
 * presenter's main scheduler to Android's main thread, so view callbacks run on the UI thread.
 */
package com.zalralix.soft.sf.sync;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.TransactionService;

import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Class: StreamingModule
 */
@dagger.Module
public class StreamingModule {

  @Provides
  StreamingPresenter providePresenter(TransactionService transactionService,
    ProductService productService,
    CustomerService customerService,
    CustomerBalanceService customerBalanceService,
    SharedPreferenceRepository repository) {
    // Without this call the presenter's mainScheduler stays null, and observeOn rejects null once
    // an upload starts.
    return StreamingPresenter.of(transactionService, productService, customerService, customerBalanceService, repository)
      .mainScheduler(AndroidSchedulers.mainThread());
  }
}
