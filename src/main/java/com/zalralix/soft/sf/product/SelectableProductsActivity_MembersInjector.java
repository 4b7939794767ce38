/*
 * Dagger members injector that fills the fields of SelectableProductsActivity. Dagger builds it
 * from three providers, and injectMembers sets the Android injector, then the presenter of the
 * ProductsActivity base class, then the subclass's own SelectableProductPresenter. Each provider
 * is queried once per injection.
 */
package com.zalralix.soft.sf.product;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SelectableProductsActivity_MembersInjector implements MembersInjector<SelectableProductsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductPresenter> productPresenterProvider;

  private final Provider<SelectableProductPresenter> selectablePresenterProvider;

  public SelectableProductsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductPresenter> productPresenterProvider,
      Provider<SelectableProductPresenter> selectablePresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.productPresenterProvider = productPresenterProvider;
    this.selectablePresenterProvider = selectablePresenterProvider;
  }

  public static MembersInjector<SelectableProductsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductPresenter> productPresenterProvider,
      Provider<SelectableProductPresenter> selectablePresenterProvider) {
    return new SelectableProductsActivity_MembersInjector(androidInjectorProvider, productPresenterProvider, selectablePresenterProvider);
  }

  @Override
  public void injectMembers(SelectableProductsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProductsActivity_MembersInjector.injectPresenter(instance, productPresenterProvider.get());
    // The base presenter is injected first, but SelectableProductsActivity.setUp later overwrites
    // it with the presenter set here.
    injectPresenter(instance, selectablePresenterProvider.get());
  }

  /**
   * Static so it can be called on its own; it writes the package-private presenter field directly.
   */
  public static void injectPresenter(SelectableProductsActivity instance,
      SelectableProductPresenter presenter) {
    instance.presenter = presenter;
  }
}
