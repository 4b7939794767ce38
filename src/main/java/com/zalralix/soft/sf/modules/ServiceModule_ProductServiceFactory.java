/*
 * Provides ProductService through ServiceModule.productService. The five dependency providers
 * captured by the constructor are resolved on each get(), in the module method's parameter order.
 * The static productService then calls the module and enforces a non-null result, so every get()
 * builds a fresh ProductServiceImpl.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.ProductDao;
import com.zalralix.soft.sf.repositories.FunctionsRepository;
import com.zalralix.soft.sf.repositories.ProductRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets Dagger treat this class as the Provider of ProductService.
 */
public final class ServiceModule_ProductServiceFactory implements Factory<ProductService> {
  private final ServiceModule module;

  private final Provider<CompanyDao> companyDaoProvider;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Supplies FunctionsRepository. Of the services shown, only the product service receives this
   * dependency.
   */
  private final Provider<FunctionsRepository> functionsRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  public ServiceModule_ProductServiceFactory(ServiceModule module,
      Provider<CompanyDao> companyDaoProvider, Provider<ProductDao> productDaoProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<FunctionsRepository> functionsRepositoryProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    this.module = module;
    this.companyDaoProvider = companyDaoProvider;
    this.productDaoProvider = productDaoProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.functionsRepositoryProvider = functionsRepositoryProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
  }

  /**
   * Each call queries all five providers left to right and passes their values positionally.
   * Changing the argument order here must be matched in the static method's signature.
   */
  @Override
  public ProductService get() {
    return productService(module, companyDaoProvider.get(), productDaoProvider.get(), productRepositoryProvider.get(), functionsRepositoryProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  /**
   * Takes exactly the constructor's parameters and returns a new factory.
   */
  public static ServiceModule_ProductServiceFactory create(ServiceModule module,
      Provider<CompanyDao> companyDaoProvider, Provider<ProductDao> productDaoProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<FunctionsRepository> functionsRepositoryProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    return new ServiceModule_ProductServiceFactory(module, companyDaoProvider, productDaoProvider, productRepositoryProvider, functionsRepositoryProvider, sharePreferenceRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies and calls the module. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static ProductService productService(ServiceModule module, CompanyDao companyDao,
      ProductDao productDao, ProductRepository productRepository,
      FunctionsRepository functionsRepository,
      SharedPreferenceRepository sharePreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(module.productService(companyDao, productDao, productRepository, functionsRepository, sharePreferenceRepository));
  }
}
