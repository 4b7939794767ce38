/*
 * Gives CustomerBalanceActivity its own injector subcomponent with CustomerBalanceModule, and
 * publishes the subcomponent's factory under the activity's class key for dispatching injection.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.customer.balance.CustomerBalanceActivity;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindCustomerBalanceActivity.CustomerBalanceActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindCustomerBalanceActivity {
  private ActivityBuilder_BindCustomerBalanceActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CustomerBalanceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerBalanceActivitySubcomponent.Factory builder);

  /**
   * Of the activities in ActivityBuilder, only this one installs CustomerBalanceModule.
   */
  @Subcomponent(
      modules = CustomerBalanceModule.class
  )
  public interface CustomerBalanceActivitySubcomponent extends AndroidInjector<CustomerBalanceActivity> {
    /**
     * Each create call returns a fresh subcomponent bound to the given activity, so state held by
     * the subcomponent lasts as long as that one injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomerBalanceActivity> {}
  }
}
