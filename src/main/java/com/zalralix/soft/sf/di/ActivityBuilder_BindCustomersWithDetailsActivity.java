/*
 * Sets up injection for CustomersWithDetailsActivity through a subcomponent that installs
 * CustomerModule. Its factory is registered by class so the dispatching injector can locate it
 * when the activity asks to be injected.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.customer.CustomerModule;
import com.zalralix.soft.sf.customer.CustomersWithDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindCustomersWithDetailsActivity.CustomersWithDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindCustomersWithDetailsActivity {
  private ActivityBuilder_BindCustomersWithDetailsActivity() {}

  /**
   * The key is the class literal, so the entry is found only for instances whose runtime class is
   * exactly CustomersWithDetailsActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomersWithDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomersWithDetailsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = CustomerModule.class
  )
  public interface CustomersWithDetailsActivitySubcomponent extends AndroidInjector<CustomersWithDetailsActivity> {
    /**
     * The activity passed to create becomes an available binding, and CustomerModule can request
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomersWithDetailsActivity> {}
  }
}
