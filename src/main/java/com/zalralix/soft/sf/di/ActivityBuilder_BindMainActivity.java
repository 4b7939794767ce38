/*
 * Registers MainActivity with dagger-android. Its class keys the factory that builds a
 * subcomponent with MainModule's bindings for each injected instance.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.main.MainActivity;
import com.zalralix.soft.sf.main.MainModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for MainActivity with MainModule.
 */
@dagger.Module(
        subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {}

  /**
   * Injection looks up the exact runtime class, so a subclass of MainActivity finds no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = MainModule.class
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * The injector calls this factory's create with the activity to build the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
