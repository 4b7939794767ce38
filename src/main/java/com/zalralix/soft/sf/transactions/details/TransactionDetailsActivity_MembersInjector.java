package com.zalralix.soft.sf.transactions.details;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Sets a TransactionDetailsActivity's injected members: the Android injector, then the presenter.
 * The order and budget subcomponents call injectPresenter on their own subclass.
 */
public final class TransactionDetailsActivity_MembersInjector implements MembersInjector<TransactionDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TransactionDetailsPresenter> presenterProvider;

  public TransactionDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TransactionDetailsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TransactionDetailsPresenter> presenterProvider) {
    return new TransactionDetailsActivity_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires presenter to stay non-private.
   */
  public static void injectPresenter(TransactionDetailsActivity instance, TransactionDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
