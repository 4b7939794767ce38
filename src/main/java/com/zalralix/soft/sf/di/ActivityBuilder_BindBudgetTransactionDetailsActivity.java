/*
 * Connects BudgetTransactionDetailsActivity to dagger.android injection. It declares a
 * subcomponent that installs TransactionModule, and a map entry that lets the dispatching injector
 * find that subcomponent's factory by activity class.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.transactions.TransactionModule;
import com.zalralix.soft.sf.transactions.details.BudgetTransactionDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindBudgetTransactionDetailsActivity.BudgetTransactionDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindBudgetTransactionDetailsActivity {
  private ActivityBuilder_BindBudgetTransactionDetailsActivity() {}

  /**
   * The lookup uses the activity's exact runtime class, so a subclass of
   * BudgetTransactionDetailsActivity would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(BudgetTransactionDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BudgetTransactionDetailsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = TransactionModule.class
  )
  public interface BudgetTransactionDetailsActivitySubcomponent extends AndroidInjector<BudgetTransactionDetailsActivity> {
    /**
     * create(activity) builds a new subcomponent with the activity bound as an instance, so
     * bindings in TransactionModule may depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BudgetTransactionDetailsActivity> {}
  }
}
