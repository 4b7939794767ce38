/*
 * Wires OrderTransactionDetailsActivity into dagger.android through a subcomponent that installs
 * TransactionModule. The subcomponent's factory is bound into the map used to dispatch injection
 * by activity class.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.transactions.TransactionModule;
import com.zalralix.soft.sf.transactions.details.OrderTransactionDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindOrderTransactionDetailsActivity.OrderTransactionDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindOrderTransactionDetailsActivity {
  private ActivityBuilder_BindOrderTransactionDetailsActivity() {}

  /**
   * A lookup for any class other than OrderTransactionDetailsActivity will not reach this factory,
   * because map keys are compared by exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderTransactionDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderTransactionDetailsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = TransactionModule.class
  )
  public interface OrderTransactionDetailsActivitySubcomponent extends AndroidInjector<OrderTransactionDetailsActivity> {
    /**
     * create(activity) returns a new subcomponent with the activity bound, and that subcomponent
     * then injects the activity's members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderTransactionDetailsActivity> {}
  }
}
