/*
 * Gives Dagger a Factory for the authorization header String by calling
 * NetworkApiModule.authCredentials() on the stored module.
 */
package com.zalralix.soft.sf.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkApiModule_AuthCredentialsFactory implements Factory<String> {
  private final NetworkApiModule module;

  public NetworkApiModule_AuthCredentialsFactory(NetworkApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return authCredentials(module);
  }

  public static NetworkApiModule_AuthCredentialsFactory create(NetworkApiModule module) {
    return new NetworkApiModule_AuthCredentialsFactory(module);
  }

  public static String authCredentials(NetworkApiModule instance) {
    // The header is re-encoded on every call. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.authCredentials());
  }
}
