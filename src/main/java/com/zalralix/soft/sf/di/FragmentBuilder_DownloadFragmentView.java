/*
 * Registers a Dagger subcomponent that injects DownloadFragmentView with SyncModule's bindings.
 * Its factory is added to the injector map under the DownloadFragmentView class key, where
 * dagger.android finds it when the fragment asks to be injected.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.sync.SyncModule;
import com.zalralix.soft.sf.sync.download.DownloadFragmentView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = FragmentBuilder_DownloadFragmentView.DownloadFragmentViewSubcomponent.class
)
public abstract class FragmentBuilder_DownloadFragmentView {
    private FragmentBuilder_DownloadFragmentView() {}

    /**
     * The wildcard factory type lets entries for different fragment classes share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(DownloadFragmentView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadFragmentViewSubcomponent.Factory builder);

    @Subcomponent(modules = SyncModule.class)
    public interface DownloadFragmentViewSubcomponent extends AndroidInjector<DownloadFragmentView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadFragmentView> {}
    }
}
