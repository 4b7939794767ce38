/*
 * Dagger factory for RequiredSessionPresenter. get pulls the preference repository and the session
 * service from their providers, then calls ApplicationModule.requiredSessionPresenter through the
 * static helper, which rejects a null result. The module method is unscoped and this class caches
 * nothing, so each get yields a new presenter bound to the main-thread scheduler.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.RequiredSessionPresenter;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_RequiredSessionPresenterFactory implements Factory<RequiredSessionPresenter> {
  private final ApplicationModule module;

  private final Provider<SharedPreferenceRepository> sharePreferenceProvider;

  private final Provider<SessionService> serviceProvider;

  public ApplicationModule_RequiredSessionPresenterFactory(
      ApplicationModule module,
      Provider<SharedPreferenceRepository> sharePreferenceProvider,
      Provider<SessionService> serviceProvider) {
    this.module = module;
    this.sharePreferenceProvider = sharePreferenceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RequiredSessionPresenter get() {
    // Both providers are resolved on every call, repository first.
    return requiredSessionPresenter(
        module, sharePreferenceProvider.get(), serviceProvider.get());
  }

  public static ApplicationModule_RequiredSessionPresenterFactory create(
      ApplicationModule module,
      Provider<SharedPreferenceRepository> sharePreferenceProvider,
      Provider<SessionService> serviceProvider) {
    return new ApplicationModule_RequiredSessionPresenterFactory(
        module, sharePreferenceProvider, serviceProvider);
  }

  /**
   * Static entry point usable without a factory instance; it throws NullPointerException if the
   * module returns null.
   */
  public static RequiredSessionPresenter requiredSessionPresenter(
      ApplicationModule instance,
      SharedPreferenceRepository sharePreferenceRepository,
      SessionService sessionService) {
    return Preconditions.checkNotNullFromProvides(
        instance.requiredSessionPresenter(sharePreferenceRepository, sessionService));
  }
}
