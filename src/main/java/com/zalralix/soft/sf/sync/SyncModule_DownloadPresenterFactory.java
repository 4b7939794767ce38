/*
 * Builds the DownloadPresenter for injection: get() pulls one instance from each of four service
 * and repository providers and hands them, with the SyncModule, to the module's downloadPresenter
 * method. The static create and downloadPresenter methods let callers build the factory, or the
 * presenter itself, without going through get().
 */
package com.zalralix.soft.sf.sync;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.sync.download.DownloadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_DownloadPresenterFactory implements Factory<DownloadPresenter> {
  /**
   * Module whose downloadPresenter method does the actual construction; it is reused for every
   * get() call.
   */
  private final SyncModule module;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<CustomerBalanceService> customerBalanceServiceProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  public SyncModule_DownloadPresenterFactory(
      SyncModule module,
      Provider<ProductService> productServiceProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<CustomerBalanceService> customerBalanceServiceProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    this.module = module;
    this.productServiceProvider = productServiceProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.customerBalanceServiceProvider = customerBalanceServiceProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
  }

  @Override
  public DownloadPresenter get() {
    return downloadPresenter(
        module, productServiceProvider.get(), customerServiceProvider.get(), customerBalanceServiceProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  /**
   * Plain static constructor; the providers are stored, not resolved, until get() runs.
   */
  public static SyncModule_DownloadPresenterFactory create(
      SyncModule module,
      Provider<ProductService> productServiceProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<CustomerBalanceService> customerBalanceServiceProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    return new SyncModule_DownloadPresenterFactory(
        module, productServiceProvider, customerServiceProvider, customerBalanceServiceProvider, sharePreferenceRepositoryProvider);
  }

  public static DownloadPresenter downloadPresenter(
      SyncModule instance,
      ProductService productService,
      CustomerService customerService,
      CustomerBalanceService customerBalanceService,
      SharedPreferenceRepository sharePreferenceRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.downloadPresenter(productService, customerService, customerBalanceService, sharePreferenceRepository));
  }
}
