/*
 * Registers a Dagger subcomponent that injects CustomerBalanceFragmentListView and binds its
 * factory into a map keyed by that fragment class. At injection time, dagger.android's injector
 * looks up the fragment's class and gets this factory, which builds a subcomponent carrying
 * CustomerBalanceModule.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.customer.balance.CustomerBalanceFragmentListView;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = FragmentBuilder_CustomerBalanceFragmentListView.CustomerBalanceFragmentListViewSubcomponent.class
)
public abstract class FragmentBuilder_CustomerBalanceFragmentListView {
    /**
     * The private constructor blocks instantiation, because Dagger only reads the annotations.
     */
    private FragmentBuilder_CustomerBalanceFragmentListView() {}

    @Binds
    @IntoMap
    @ClassKey(CustomerBalanceFragmentListView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerBalanceFragmentListViewSubcomponent.Factory builder);

    @Subcomponent(modules = CustomerBalanceModule.class)
    public interface CustomerBalanceFragmentListViewSubcomponent extends AndroidInjector<CustomerBalanceFragmentListView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomerBalanceFragmentListView> {}
    }
}
