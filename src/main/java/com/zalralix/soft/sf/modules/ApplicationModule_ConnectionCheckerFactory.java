/*
 * Dagger factory for ConnectionChecker. get resolves a Context from its provider and delegates to
 * ApplicationModule.connectionChecker, and the static helper wraps that call in
 * checkNotNullFromProvides, so a null result fails with an exception instead of being injected.
 */
package com.zalralix.soft.sf.modules;

import android.content.Context;

import com.zalralix.soft.sf.connectivity.ConnectionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ConnectionCheckerFactory implements Factory<ConnectionChecker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ConnectionCheckerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionChecker get() {
    // Nothing is cached here, so each call builds a new checker.
    return connectionChecker(module, contextProvider.get());
  }

  public static ApplicationModule_ConnectionCheckerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ConnectionCheckerFactory(module, contextProvider);
  }

  public static ConnectionChecker connectionChecker(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.connectionChecker(context));
  }
}
