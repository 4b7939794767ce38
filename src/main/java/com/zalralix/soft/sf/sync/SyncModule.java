/*
 * Dagger module for the sync screens' presenters. The options presenter gets a model mapper, the
 * transaction service and preferences. The download presenter gets the product, customer and
 * balance services and preferences. Both receive Android's main-thread scheduler, the first
 * through its fluent setter and the second as its constructor's first argument.
 */
package com.zalralix.soft.sf.sync;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.sync.download.DownloadPresenter;
import com.zalralix.soft.sf.sync.options.SyncOptionsPresenter;

import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.modelmapper.ModelMapper;

/**
 * Class: SyncModule
 */
@dagger.Module
public class SyncModule {

  @Provides
  SyncOptionsPresenter providePresenter(
    ModelMapper mapper,
    TransactionService transactionService,
    SharedPreferenceRepository repository
  ) {
    return SyncOptionsPresenter.of(mapper, transactionService, repository)
      .mainScheduler(AndroidSchedulers.mainThread());
  }

  @Provides
  DownloadPresenter downloadPresenter(
    ProductService productService,
    CustomerService customerService,
    CustomerBalanceService customerBalanceService,
    SharedPreferenceRepository repository
  ) {
    return new DownloadPresenter(AndroidSchedulers.mainThread(), productService, customerService, customerBalanceService, repository);
  }
}
