/*
 * Injects a DownloadFragmentView's fields. injectMembers first sets the Android injector through
 * DaggerFragment's own injector, then sets the presenter, taking each value fresh from its
 * provider.
 */
package com.zalralix.soft.sf.sync.download;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DownloadFragmentView_MembersInjector implements MembersInjector<DownloadFragmentView> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DownloadPresenter> presenterProvider;

  public DownloadFragmentView_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DownloadPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector holding the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<DownloadFragmentView> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DownloadPresenter> presenterProvider) {
    return new DownloadFragmentView_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DownloadFragmentView instance) {
    // Base-class injection runs before the presenter is assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which is why presenter in DownloadFragmentView is not private; both
   * classes share the package.
   */
  public static void injectPresenter(DownloadFragmentView instance, DownloadPresenter presenter) {
    instance.presenter = presenter;
  }
}
