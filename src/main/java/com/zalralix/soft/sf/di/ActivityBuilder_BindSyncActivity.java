/*
 * Supplies SyncActivity's injector, a subcomponent that installs SyncModule. The subcomponent's
 * factory is entered into the map that dispatching injection searches by activity class.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.sync.SyncActivity;
import com.zalralix.soft.sf.sync.SyncModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindSyncActivity.SyncActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSyncActivity {
  private ActivityBuilder_BindSyncActivity() {}

  /**
   * The entry is matched only when the activity's runtime class is exactly SyncActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(SyncActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SyncActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = SyncModule.class
  )
  public interface SyncActivitySubcomponent extends AndroidInjector<SyncActivity> {
    /**
     * create(activity) binds the activity within a new subcomponent, and SyncModule can then
     * request that activity as a dependency.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncActivity> {}
  }
}
