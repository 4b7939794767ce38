/*
 * Registers a Dagger subcomponent that injects SyncOptionsFragmentView with SyncModule's bindings.
 * Its factory is placed in the injector map under the SyncOptionsFragmentView class key, so
 * injecting that fragment resolves here.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.sync.SyncModule;
import com.zalralix.soft.sf.sync.options.SyncOptionsFragmentView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = FragmentBuilder_SyncOptionsFragmentView.SyncOptionsFragmentViewSubcomponent.class
)
public abstract class FragmentBuilder_SyncOptionsFragmentView {
    private FragmentBuilder_SyncOptionsFragmentView() {}

    @Binds
    @IntoMap
    @ClassKey(SyncOptionsFragmentView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SyncOptionsFragmentViewSubcomponent.Factory builder);

    /**
     * Each injection gets a fresh subcomponent from the factory, with SyncModule's bindings in
     * scope.
     */
    @Subcomponent(modules = SyncModule.class)
    public interface SyncOptionsFragmentViewSubcomponent extends AndroidInjector<SyncOptionsFragmentView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SyncOptionsFragmentView> {}
    }
}
