/*
 * Registers an injector for ExtraInfoTransactionActivity. The subcomponent has no modules of its
 * own, and its factory is keyed by the activity class in the shared factory map.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.transactions.details.ExtraInfoTransactionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindExtraInfoTransactionActivity.ExtraInfoTransactionActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindExtraInfoTransactionActivity {
  private ActivityBuilder_BindExtraInfoTransactionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExtraInfoTransactionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExtraInfoTransactionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ExtraInfoTransactionActivitySubcomponent extends AndroidInjector<ExtraInfoTransactionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExtraInfoTransactionActivity> {}
  }
}
