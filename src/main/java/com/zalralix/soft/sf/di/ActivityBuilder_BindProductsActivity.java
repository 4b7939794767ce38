/*
 * Registers ProductsActivity's injector: a subcomponent that installs ProductModule, whose factory
 * is stored in the class-keyed injector map.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.product.ProductModule;
import com.zalralix.soft.sf.product.ProductsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindProductsActivity.ProductsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindProductsActivity {
  private ActivityBuilder_BindProductsActivity() {}

  /**
   * This method is only a declaration. It binds the factory into the map under
   * ProductsActivity.class.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = ProductModule.class
  )
  public interface ProductsActivitySubcomponent extends AndroidInjector<ProductsActivity> {
    /**
     * Each call to create returns a new subcomponent holding that activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductsActivity> {}
  }
}
