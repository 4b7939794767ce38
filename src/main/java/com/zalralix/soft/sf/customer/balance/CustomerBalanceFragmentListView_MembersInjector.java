/*
 * Injects the balance list fragment: first the Android injector through DaggerFragment's injector,
 * then the presenter field. Every injectMembers call pulls a fresh value from each provider.
 */
package com.zalralix.soft.sf.customer.balance;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CustomerBalanceFragmentListView_MembersInjector implements MembersInjector<CustomerBalanceFragmentListView> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<CustomerBalancePresenter> presenterProvider;

    public CustomerBalanceFragmentListView_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CustomerBalancePresenter> presenterProvider) {

        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CustomerBalanceFragmentListView> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CustomerBalancePresenter> presenterProvider) {

        return new CustomerBalanceFragmentListView_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    /** Inyecta el inyector de Android y el presenter en <b>CustomerBalanceFragmentListView</b>. */
    @Override
    public void injectMembers(CustomerBalanceFragmentListView instance) {

        // The base-class injection runs before the fragment's own field, following the order of
        // the class hierarchy.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // CustomerBalanceModule's provider method carries no scope and builds a new presenter each
        // time, so each injected fragment gets its own presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This writes the field directly, so presenter in the fragment must stay non-private for this
     * class in the same package.
     */
    public static void injectPresenter(CustomerBalanceFragmentListView instance, CustomerBalancePresenter presenter) {

        instance.presenter = presenter;
    }
}
