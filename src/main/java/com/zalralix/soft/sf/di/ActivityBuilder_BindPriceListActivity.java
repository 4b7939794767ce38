/*
 * Supplies PriceListActivity's injector. A subcomponent installs ProductModule, and its factory is
 * registered under PriceListActivity.class for dispatching injection.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.product.PriceListActivity;
import com.zalralix.soft.sf.product.ProductModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindPriceListActivity.PriceListActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindPriceListActivity {
  private ActivityBuilder_BindPriceListActivity() {}

  /**
   * The binding places the subcomponent's factory into the shared map of injector factories, under
   * this activity's class.
   */
  @Binds
  @IntoMap
  @ClassKey(PriceListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceListActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = ProductModule.class
  )
  public interface PriceListActivitySubcomponent extends AndroidInjector<PriceListActivity> {
    /**
     * Every create call builds a separate subcomponent, so unscoped ProductModule objects are not
     * reused across activity instances.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PriceListActivity> {}
  }
}
