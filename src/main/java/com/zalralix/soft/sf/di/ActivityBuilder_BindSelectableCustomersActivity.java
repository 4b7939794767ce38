/*
 * Connects SelectableCustomersActivity to injection through a subcomponent that installs
 * CustomerModule. The subcomponent's factory is published under the activity's class in the shared
 * injector factory map.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.customer.CustomerModule;
import com.zalralix.soft.sf.customer.SelectableCustomersActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindSelectableCustomersActivity.SelectableCustomersActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSelectableCustomersActivity {
  private ActivityBuilder_BindSelectableCustomersActivity() {}

  /**
   * Dispatching injection looks up this entry by the activity's exact runtime class and then calls
   * the bound factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectableCustomersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectableCustomersActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = CustomerModule.class
  )
  public interface SelectableCustomersActivitySubcomponent extends AndroidInjector<SelectableCustomersActivity> {
    /**
     * create binds the activity into a fresh subcomponent, so objects created by CustomerModule
     * are tied to that single activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectableCustomersActivity> {}
  }
}
