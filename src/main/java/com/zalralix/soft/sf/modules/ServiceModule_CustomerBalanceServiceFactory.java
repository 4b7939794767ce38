/*
 * Supplies CustomerBalanceService to Dagger by wrapping ServiceModule.customerBalanceService. The
 * factory keeps the module and five providers. get() resolves all five in constructor order and
 * passes them to the static customerBalanceService, which invokes the module and refuses a null
 * result. No service instance is stored, so each get() yields whatever new object the module
 * builds.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CustomerBalanceDao;
import com.zalralix.soft.sf.persistence.InvoiceDao;
import com.zalralix.soft.sf.repositories.CustomerBalanceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CustomerBalanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type argument fixes what get() returns. The Provider fields are kept, not their values, so
 * resolution is deferred until get() runs.
 */
public final class ServiceModule_CustomerBalanceServiceFactory implements Factory<CustomerBalanceService> {
  private final ServiceModule module;

  private final Provider<CompanyDao> companyDaoProvider;

  /**
   * This provider supplies the CustomerBalanceRepository. Despite its shorter name, it feeds the
   * module's customerBalanceRepository parameter, the second argument after the company DAO.
   */
  private final Provider<CustomerBalanceRepository> repositoryProvider;

  private final Provider<CustomerBalanceDao> customerBalanceDaoProvider;

  private final Provider<InvoiceDao> invoiceDaoProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  public ServiceModule_CustomerBalanceServiceFactory(ServiceModule module,
      Provider<CompanyDao> companyDaoProvider,
      Provider<CustomerBalanceRepository> repositoryProvider,
      Provider<CustomerBalanceDao> customerBalanceDaoProvider,
      Provider<InvoiceDao> invoiceDaoProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    this.module = module;
    this.companyDaoProvider = companyDaoProvider;
    this.repositoryProvider = repositoryProvider;
    this.customerBalanceDaoProvider = customerBalanceDaoProvider;
    this.invoiceDaoProvider = invoiceDaoProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the company DAO is obtained before the repository,
   * then the balance DAO, invoice DAO and preferences. An exception from any provider stops
   * construction at that point.
   */
  @Override
  public CustomerBalanceService get() {
    return customerBalanceService(module, companyDaoProvider.get(), repositoryProvider.get(), customerBalanceDaoProvider.get(), invoiceDaoProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor, with the provider parameters in the same order.
   */
  public static ServiceModule_CustomerBalanceServiceFactory create(ServiceModule module,
      Provider<CompanyDao> companyDaoProvider,
      Provider<CustomerBalanceRepository> repositoryProvider,
      Provider<CustomerBalanceDao> customerBalanceDaoProvider,
      Provider<InvoiceDao> invoiceDaoProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    return new ServiceModule_CustomerBalanceServiceFactory(module, companyDaoProvider, repositoryProvider, customerBalanceDaoProvider, invoiceDaoProvider, sharePreferenceRepositoryProvider);
  }

  /**
   * Usable without providers when the dependencies are already resolved. It throws
   * NullPointerException through checkNotNullFromProvides if the module method returns null.
   */
  public static CustomerBalanceService customerBalanceService(ServiceModule module,
      CompanyDao companyDao, CustomerBalanceRepository customerBalanceRepository,
      CustomerBalanceDao customerBalanceDao, InvoiceDao invoiceDao,
      SharedPreferenceRepository sharePreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(module.customerBalanceService(companyDao, customerBalanceRepository, customerBalanceDao, invoiceDao, sharePreferenceRepository));
  }
}
