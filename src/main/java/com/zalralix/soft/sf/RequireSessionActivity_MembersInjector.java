/*
 * Fills a RequireSessionActivity's injectable fields from two providers, one for the Android
 * injector and one for the presenter. The static create method and the constructor only store
 * these providers. Each injectMembers call pulls one value from each provider and writes it into
 * the instance.
 */
package com.zalralix.soft.sf;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RequireSessionActivity_MembersInjector implements MembersInjector<RequireSessionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RequiredSessionPresenter> requiredSessionPresenterProvider;

  public RequireSessionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequiredSessionPresenter> requiredSessionPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.requiredSessionPresenterProvider = requiredSessionPresenterProvider;
  }

  public static MembersInjector<RequireSessionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequiredSessionPresenter> requiredSessionPresenterProvider) {
    return new RequireSessionActivity_MembersInjector(androidInjectorProvider, requiredSessionPresenterProvider);
  }

  @Override
  public void injectMembers(RequireSessionActivity instance) {
    // The inherited Android injector is set first, through the DaggerAppCompatActivity injector,
    // and only then the subclass field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRequiredSessionPresenter(instance, requiredSessionPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so requiredSessionPresenter must stay visible within the package;
   * it cannot be private.
   */
  public static void injectRequiredSessionPresenter(RequireSessionActivity instance,
      RequiredSessionPresenter requiredSessionPresenter) {
    instance.requiredSessionPresenter = requiredSessionPresenter;
  }
}
