/*
 * Provides the injector for SelectableProductsActivity: a subcomponent that installs
 * ProductModule, with its factory entered into the class-keyed activity injector map.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.product.ProductModule;
import com.zalralix.soft.sf.product.SelectableProductsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindSelectableProductsActivity.SelectableProductsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSelectableProductsActivity {
  private ActivityBuilder_BindSelectableProductsActivity() {}

  /**
   * No code calls this method. It adds SelectableProductsActivity.class and its factory to the map
   * that dispatching injection uses.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectableProductsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectableProductsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = ProductModule.class
  )
  public interface SelectableProductsActivitySubcomponent extends AndroidInjector<SelectableProductsActivity> {
    /**
     * A fresh subcomponent is built on each create call, and the given activity is bound inside
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectableProductsActivity> {}
  }
}
