/*
 * Registers an injector for SupportActivity. The subcomponent has no modules, and its factory is
 * keyed by the activity class for dispatching.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.support.SupportActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindSupportActivity.SupportActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSupportActivity {
  private ActivityBuilder_BindSupportActivity() {}

  /**
   * The subcomponent factory becomes the map value stored under SupportActivity.class.
   */
  @Binds
  @IntoMap
  @ClassKey(SupportActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SupportActivity> {}
  }
}
