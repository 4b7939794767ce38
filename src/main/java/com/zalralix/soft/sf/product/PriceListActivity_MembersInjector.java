/*
 * Dagger members injector for PriceListActivity. create wraps four providers. injectMembers takes
 * one instance from each and assigns them in order: the Android injector, the base
 * ProductsActivity presenter, Picasso, then the price list presenter. The static inject methods
 * write the activity's package-private fields directly.
 */
package com.zalralix.soft.sf.product;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PriceListActivity_MembersInjector
    implements MembersInjector<PriceListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      androidInjectorProvider;

  /**
   * Supplies the base class's ProductPresenter, which is separate from the price list presenter
   * below.
   */
  private final Provider<ProductPresenter>
      presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PriceListProductPresenter>
      priceListPresenterProvider;

  public PriceListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<PriceListProductPresenter> priceListPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
    this.priceListPresenterProvider = priceListPresenterProvider;
  }

  public static MembersInjector<PriceListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<PriceListProductPresenter> priceListPresenterProvider) {

    return new PriceListActivity_MembersInjector(
        androidInjectorProvider,
        presenterProvider,
        picassoProvider,
        priceListPresenterProvider);
  }

  @Override
  public void injectMembers(PriceListActivity instance) {
    DaggerAppCompatActivity_MembersInjector
        .injectAndroidInjector(instance, androidInjectorProvider.get());
    // Fills the base class field. PriceListActivity.setUp later overwrites that field with the
    // price list presenter, so this instance is set but then replaced.
    ProductsActivity_MembersInjector
        .injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, priceListPresenterProvider.get());
  }

  public static void injectPicasso(
      PriceListActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Writes PriceListActivity's own presenter field, not the base class field of the same name.
   */
  public static void injectPresenter(
      PriceListActivity instance, PriceListProductPresenter presenter) {
    instance.presenter = presenter;
  }
}
