/*
 * Supplies a TransactionService for dependency injection by pulling one dependency from each of
 * seven providers and handing them, with a ServiceModule instance, to that module's
 * transactionService method. The constructor and create only store the module and the providers,
 * so nothing is resolved until get is called. Each get call asks every provider again and rebuilds
 * the argument list, so whether the same service comes back depends on the module and the
 * providers. A null result from the module is rejected rather than returned.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CustomerDao;
import com.zalralix.soft.sf.persistence.ProductTransactionDao;
import com.zalralix.soft.sf.persistence.TransactionDao;
import com.zalralix.soft.sf.repositories.BudgetRepository;
import com.zalralix.soft.sf.repositories.OrderRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.TransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_TransactionServiceFactory implements Factory<TransactionService> {
  /**
   * Module whose transactionService method builds the service; it is kept so the static
   * transactionService helper can be called with it on each get.
   */
  private final ServiceModule module;

  private final Provider<CompanyDao> companyDaoProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<ProductTransactionDao> productTransactionDaoProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  /**
   * Only assigns fields and calls no provider, so the dependencies do not have to be available
   * when the factory itself is built.
   */
  public ServiceModule_TransactionServiceFactory(ServiceModule module,
      Provider<CompanyDao> companyDaoProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<ProductTransactionDao> productTransactionDaoProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.module = module;
    this.companyDaoProvider = companyDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.productTransactionDaoProvider = productTransactionDaoProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public TransactionService get() {
    // Each call takes fresh values from all seven providers before delegating, so a provider that
    // creates new objects yields new ones for every service request.
    return transactionService(module, companyDaoProvider.get(), transactionDaoProvider.get(), productTransactionDaoProvider.get(), orderRepositoryProvider.get(), budgetRepositoryProvider.get(), sharePreferenceRepositoryProvider.get(), customerDaoProvider.get());
  }

  public static ServiceModule_TransactionServiceFactory create(ServiceModule module,
      Provider<CompanyDao> companyDaoProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<ProductTransactionDao> productTransactionDaoProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new ServiceModule_TransactionServiceFactory(module, companyDaoProvider, transactionDaoProvider, productTransactionDaoProvider, orderRepositoryProvider, budgetRepositoryProvider, sharePreferenceRepositoryProvider, customerDaoProvider);
  }

  public static TransactionService transactionService(ServiceModule instance, CompanyDao companyDao,
      TransactionDao transactionDao, ProductTransactionDao productTransactionDao,
      OrderRepository orderRepository, BudgetRepository budgetRepository,
      SharedPreferenceRepository sharePreferenceRepository, CustomerDao customerDao) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.transactionService(companyDao, transactionDao, productTransactionDao, orderRepository, budgetRepository, sharePreferenceRepository, customerDao));
  }
}
