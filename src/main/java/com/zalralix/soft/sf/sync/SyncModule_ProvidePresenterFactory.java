/*
 * Builds the SyncOptionsPresenter for injection: get() resolves a ModelMapper, a
 * TransactionService and a SharedPreferenceRepository from their providers and passes them to the
 * SyncModule's providePresenter method. create and the static providePresenter give the same
 * construction to callers that hold providers or plain instances.
 */
package com.zalralix.soft.sf.sync;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.sync.options.SyncOptionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class SyncModule_ProvidePresenterFactory implements Factory<SyncOptionsPresenter> {
  private final SyncModule module;

  private final Provider<ModelMapper> mapperProvider;

  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  public SyncModule_ProvidePresenterFactory(
      SyncModule module,
      Provider<ModelMapper> mapperProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.transactionServiceProvider = transactionServiceProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
  }

  @Override
  public SyncOptionsPresenter get() {
    // Providers are resolved again on each get(), in the same order as the module method's
    // parameters.
    return providePresenter(
        module, mapperProvider.get(), transactionServiceProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public static SyncModule_ProvidePresenterFactory create(
      SyncModule module,
      Provider<ModelMapper> mapperProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    return new SyncModule_ProvidePresenterFactory(
        module, mapperProvider, transactionServiceProvider, sharePreferenceRepositoryProvider);
  }

  public static SyncOptionsPresenter providePresenter(
      SyncModule instance,
      ModelMapper mapper,
      TransactionService transactionService,
      SharedPreferenceRepository sharePreferenceRepository) {
    // A null result from the module method fails here with NullPointerException instead of
    // reaching the injected field.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(mapper, transactionService, sharePreferenceRepository));
  }
}
