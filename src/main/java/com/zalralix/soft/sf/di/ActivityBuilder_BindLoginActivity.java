/*
 * Registers LoginActivity with dagger-android. The map entry lets the injector find this
 * activity's subcomponent factory by its class, and the subcomponent provides LoginModule's
 * bindings to it.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.login.LoginActivity;
import com.zalralix.soft.sf.login.LoginModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for LoginActivity with LoginModule.
 */
@dagger.Module(
        subcomponents = ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindLoginActivity {
  /**
   * Never instantiated; Dagger only reads the annotations.
   */
  private ActivityBuilder_BindLoginActivity() {}

  /**
   * The key is LoginActivity's exact class, and a second entry with the same key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = LoginModule.class
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
