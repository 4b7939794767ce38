/*
 * Supplies the injector for OrderTransactionsActivity: a subcomponent that installs
 * TransactionModule, whose factory is exposed through the class-keyed factory map.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.transactions.OrderTransactionsActivity;
import com.zalralix.soft.sf.transactions.TransactionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindOrderTransactionsActivity.OrderTransactionsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindOrderTransactionsActivity {
  /**
   * The constructor is private and the class is never instantiated; it exists only to hold Dagger
   * declarations.
   */
  private ActivityBuilder_BindOrderTransactionsActivity() {}

  /**
   * This method contributes an entry to the activity-injector map and has no body to call.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderTransactionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderTransactionsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = TransactionModule.class
  )
  public interface OrderTransactionsActivitySubcomponent extends AndroidInjector<OrderTransactionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderTransactionsActivity> {}
  }
}
