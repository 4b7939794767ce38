/*
 * Fills a TransactionsActivity's injected fields: injectMembers first sets the Android injector
 * through the DaggerAppCompatActivity helper, then sets the presenter. Both values are read from
 * their Provider on each injection, so whether an activity gets a shared or a new presenter
 * depends on how that Provider is bound.
 */
package com.zalralix.soft.sf.transactions;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TransactionsActivity_MembersInjector implements MembersInjector<TransactionsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TransactionsPresenter> presenterProvider;

  public TransactionsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TransactionsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TransactionsPresenter> presenterProvider) {
    return new TransactionsActivity_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TransactionsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so callers can inject only the presenter; it writes the activity's package-private
   * field directly.
   */
  public static void injectPresenter(TransactionsActivity instance, TransactionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
