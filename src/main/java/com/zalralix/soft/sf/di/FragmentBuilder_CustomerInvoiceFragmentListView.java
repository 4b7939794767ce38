/*
 * Registers a Dagger subcomponent that injects CustomerInvoiceFragmentListView and binds its
 * factory into the class-keyed injector map, so a lookup by that fragment's class returns it.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.customer.balance.CustomerBalanceModule;
import com.zalralix.soft.sf.customer.balance.CustomerInvoiceFragmentListView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = FragmentBuilder_CustomerInvoiceFragmentListView.CustomerInvoiceFragmentListViewSubcomponent.class
)
public abstract class FragmentBuilder_CustomerInvoiceFragmentListView {
    private FragmentBuilder_CustomerInvoiceFragmentListView() {}

    /**
     * A second binding under the same ClassKey would make the build fail with a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(CustomerInvoiceFragmentListView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerInvoiceFragmentListViewSubcomponent.Factory builder);

    /**
     * The invoice list is built with CustomerBalanceModule, the same module as the balance list,
     * so both draw on those bindings.
     */
    @Subcomponent(modules = CustomerBalanceModule.class)
    public interface CustomerInvoiceFragmentListViewSubcomponent extends AndroidInjector<CustomerInvoiceFragmentListView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomerInvoiceFragmentListView> {}
    }
}
