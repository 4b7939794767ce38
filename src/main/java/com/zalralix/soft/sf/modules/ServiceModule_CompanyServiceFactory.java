/*
 * Adapts ServiceModule.companyService to Dagger's Factory interface. The constructor stores the
 * module and one Provider per dependency. get() pulls a value from each provider and forwards it
 * through the static companyService, which calls the module and checks the result. Because the
 * module method creates a new CompanyServiceImpl, each get() returns a new object.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CompanySettingsDao;
import com.zalralix.soft.sf.repositories.CompanyRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CompanyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_CompanyServiceFactory implements Factory<CompanyService> {
  /**
   * This is the instance whose companyService method does the construction; it is kept so get()
   * can call it later.
   */
  private final ServiceModule module;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  private final Provider<CompanyDao> companyDaoProvider;

  private final Provider<CompanySettingsDao> companySettingsDaoProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  public ServiceModule_CompanyServiceFactory(ServiceModule module,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<CompanyDao> companyDaoProvider,
      Provider<CompanySettingsDao> companySettingsDaoProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    this.module = module;
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.companyDaoProvider = companyDaoProvider;
    this.companySettingsDaoProvider = companySettingsDaoProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
  }

  /**
   * The providers are queried left to right, repository first, on every call, and nothing is
   * cached here. If a provider throws, the remaining providers are not queried and no service is
   * built.
   */
  @Override
  public CompanyService get() {
    return companyService(module, companyRepositoryProvider.get(), companyDaoProvider.get(), companySettingsDaoProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static ServiceModule_CompanyServiceFactory create(ServiceModule module,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<CompanyDao> companyDaoProvider,
      Provider<CompanySettingsDao> companySettingsDaoProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    return new ServiceModule_CompanyServiceFactory(module, companyRepositoryProvider, companyDaoProvider, companySettingsDaoProvider, sharePreferenceRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the service without Provider
   * objects. checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static CompanyService companyService(ServiceModule module,
      CompanyRepository repository, CompanyDao companyDao, CompanySettingsDao companySettingsDao,
      SharedPreferenceRepository sharePreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(module.companyService(repository, companyDao, companySettingsDao, sharePreferenceRepository));
  }
}
