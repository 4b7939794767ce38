/*
 * Supplies LoginPresenter instances for injection by calling LoginModule.providePresenter with
 * dependencies drawn from three providers. get fetches all three and builds through the module on
 * every call, with no caching in this class; the static providePresenter builds one from values
 * already at hand. A null result from the module method becomes a NullPointerException instead of
 * being injected.
 */
package com.zalralix.soft.sf.login;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<CompanyService> companyServiceProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  public LoginModule_ProvidePresenterFactory(LoginModule module,
      Provider<SessionService> sessionServiceProvider,
      Provider<CompanyService> companyServiceProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    this.module = module;
    this.sessionServiceProvider = sessionServiceProvider;
    this.companyServiceProvider = companyServiceProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are asked in parameter order: session, company, then shared preferences.
    return providePresenter(module, sessionServiceProvider.get(), companyServiceProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  public static LoginModule_ProvidePresenterFactory create(LoginModule module,
      Provider<SessionService> sessionServiceProvider,
      Provider<CompanyService> companyServiceProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    return new LoginModule_ProvidePresenterFactory(module, sessionServiceProvider, companyServiceProvider, sharePreferenceRepositoryProvider);
  }

  public static LoginPresenter providePresenter(LoginModule instance,
      SessionService sessionService, CompanyService companyService,
      SharedPreferenceRepository sharePreferenceRepository) {
    // The presenter returned already carries the Android main-thread scheduler that the module
    // sets.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(sessionService, companyService, sharePreferenceRepository));
  }
}
