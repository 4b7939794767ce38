/*
 * Registers UploadStreamingActivity's injector. A subcomponent installs StreamingModule, and its
 * factory is added to the class-keyed factory map.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.sync.StreamingModule;
import com.zalralix.soft.sf.sync.upload.UploadStreamingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuilder_BindUploadStreamingActivity.UploadStreamingActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindUploadStreamingActivity {
  private ActivityBuilder_BindUploadStreamingActivity() {}

  /**
   * This method only declares a map contribution under UploadStreamingActivity.class and is never
   * called at run time.
   */
  @Binds
  @IntoMap
  @ClassKey(UploadStreamingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadStreamingActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = StreamingModule.class
  )
  public interface UploadStreamingActivitySubcomponent extends AndroidInjector<UploadStreamingActivity> {
    /**
     * Each create call yields a separate subcomponent, so unscoped StreamingModule objects are
     * rebuilt for every injected activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadStreamingActivity> {}
  }
}
