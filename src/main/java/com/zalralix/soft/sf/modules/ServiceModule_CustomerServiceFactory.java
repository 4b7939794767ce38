/*
 * Connects Dagger to ServiceModule.customerService. Four providers stored at construction are
 * resolved on each get() and handed to the static customerService, which calls the module and
 * rejects a null service. Each call therefore produces the new CustomerServiceImpl that the module
 * method creates.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CustomerDao;
import com.zalralix.soft.sf.repositories.CustomerRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_CustomerServiceFactory implements Factory<CustomerService> {
  /**
   * The module instance used for every get(). It is never replaced, because the field is final.
   */
  private final ServiceModule module;

  private final Provider<CompanyDao> companyDaoProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  public ServiceModule_CustomerServiceFactory(ServiceModule module,
      Provider<CompanyDao> companyDaoProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    this.module = module;
    this.companyDaoProvider = companyDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
  }

  /**
   * The provider values are fetched anew on each call in the order company DAO, customer DAO,
   * repository, preferences, matching the static method's parameters.
   */
  @Override
  public CustomerService get() {
    return customerService(module, companyDaoProvider.get(), customerDaoProvider.get(), customerRepositoryProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  /**
   * A static factory method that simply forwards to the constructor.
   */
  public static ServiceModule_CustomerServiceFactory create(ServiceModule module,
      Provider<CompanyDao> companyDaoProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    return new ServiceModule_CustomerServiceFactory(module, companyDaoProvider, customerDaoProvider, customerRepositoryProvider, sharePreferenceRepositoryProvider);
  }

  /**
   * Resolved dependencies go straight to the module. A null return becomes a NullPointerException
   * instead of reaching the caller.
   */
  public static CustomerService customerService(ServiceModule module, CompanyDao companyDao,
      CustomerDao customerDao, CustomerRepository customerRepository,
      SharedPreferenceRepository sharePreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(module.customerService(companyDao, customerDao, customerRepository, sharePreferenceRepository));
  }
}
