/*
 * Dagger factory for the MainView binding: on each get it resolves the MainActivity from its
 * provider and passes it to MainModule.provideView, and checkNotNullFromProvides rejects a null
 * result.
 */
package com.zalralix.soft.sf.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideViewFactory implements Factory<MainView> {
  private final MainModule module;

  private final Provider<MainActivity> activityProvider;

  public MainModule_ProvideViewFactory(
      MainModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainView get() {
    // A fresh activity is pulled from the provider on every call, and no view is kept by this
    // class.
    return provideView(module, activityProvider.get());
  }

  public static MainModule_ProvideViewFactory create(
      MainModule module, Provider<MainActivity> activityProvider) {
    return new MainModule_ProvideViewFactory(module, activityProvider);
  }

  public static MainView provideView(MainModule instance, MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
