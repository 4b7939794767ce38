/*
 * Fills the injectable fields of SyncOptionsFragmentView from Dagger providers. It sets the
 * Android injector held by the DaggerFragment base first and the presenter field second. Each
 * injectMembers call takes one value from each provider, so the way the presenter is bound decides
 * whether fragments share a presenter or each get a new one.
 */
package com.zalralix.soft.sf.sync.options;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SyncOptionsFragmentView_MembersInjector implements MembersInjector<SyncOptionsFragmentView> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SyncOptionsPresenter> presenterProvider;

  public SyncOptionsFragmentView_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SyncOptionsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SyncOptionsFragmentView> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SyncOptionsPresenter> presenterProvider) {
    return new SyncOptionsFragmentView_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SyncOptionsFragmentView instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Assigns the package-private presenter field directly, so this class has to stay in the
    // fragment's package.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SyncOptionsFragmentView instance,
      SyncOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
