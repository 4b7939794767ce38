/*
 * Injects PriceListCustomerSelectActivity through its own subcomponent that installs
 * CustomerModule. The subcomponent's factory is added to the map that the dispatching injector
 * searches by activity class.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.customer.CustomerModule;
import com.zalralix.soft.sf.customer.PriceListCustomerSelectActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindPriceListCustomerSelectActivity.PriceListCustomerSelectActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindPriceListCustomerSelectActivity {
  private ActivityBuilder_BindPriceListCustomerSelectActivity() {}

  /**
   * The key must be exactly PriceListCustomerSelectActivity.class, because that is how the running
   * activity's class is matched to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PriceListCustomerSelectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceListCustomerSelectActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = CustomerModule.class
  )
  public interface PriceListCustomerSelectActivitySubcomponent extends AndroidInjector<PriceListCustomerSelectActivity> {
    /**
     * The factory takes the activity instance and binds it inside the new subcomponent, which
     * makes it available to CustomerModule's bindings.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PriceListCustomerSelectActivity> {}
  }
}
