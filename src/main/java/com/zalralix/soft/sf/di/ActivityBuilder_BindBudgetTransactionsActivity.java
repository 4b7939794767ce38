/*
 * Registers an injector for BudgetTransactionsActivity: a subcomponent that installs
 * TransactionModule, whose factory is placed in the application-wide map of activity injector
 * factories.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.transactions.BudgetTransactionsActivity;
import com.zalralix.soft.sf.transactions.TransactionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindBudgetTransactionsActivity.BudgetTransactionsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindBudgetTransactionsActivity {
  /**
   * The private constructor means the class only holds Dagger declarations and is never
   * instantiated.
   */
  private ActivityBuilder_BindBudgetTransactionsActivity() {}

  /**
   * This method is never invoked. It only adds the subcomponent factory to the Map<Class<?>,
   * AndroidInjector.Factory<?>> multibinding under BudgetTransactionsActivity.class.
   */
  @Binds
  @IntoMap
  @ClassKey(BudgetTransactionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BudgetTransactionsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = TransactionModule.class
  )
  public interface BudgetTransactionsActivitySubcomponent extends AndroidInjector<BudgetTransactionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BudgetTransactionsActivity> {}
  }
}
