/*
 * Fills the injected fields of a ProductsActivity from providers. The Android injector is set
 * through the base activity's injector, and then the presenter is set. Each injectMembers call
 * asks both providers for a value.
 */
package com.zalralix.soft.sf.product;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ProductsActivity_MembersInjector implements MembersInjector<ProductsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductPresenter> presenterProvider;

  public ProductsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<ProductsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductPresenter> presenterProvider) {
    return new ProductsActivity_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly, so that field must stay non-private and
   * in this package.
   */
  public static void injectPresenter(ProductsActivity instance, ProductPresenter presenter) {
    instance.presenter = presenter;
  }
}
