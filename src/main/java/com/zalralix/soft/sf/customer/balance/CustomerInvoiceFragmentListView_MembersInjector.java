/*
 * Fills in a CustomerInvoiceFragmentListView's injected dependencies. injectMembers first sets the
 * Android injector through the DaggerFragment injector and then sets the presenter field. Each
 * call takes new values from the providers, so whether fragments share a presenter depends on how
 * that provider is scoped.
 */
package com.zalralix.soft.sf.customer.balance;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CustomerInvoiceFragmentListView_MembersInjector implements MembersInjector<CustomerInvoiceFragmentListView> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<CustomerBalanceDetailPresenter> presenterProvider;

    public CustomerInvoiceFragmentListView_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CustomerBalanceDetailPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<CustomerInvoiceFragmentListView> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CustomerBalanceDetailPresenter> presenterProvider) {
        return new CustomerInvoiceFragmentListView_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CustomerInvoiceFragmentListView instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, which works only because presenter is package-private and this
     * class is in the same package.
     */
    public static void injectPresenter(CustomerInvoiceFragmentListView instance, CustomerBalanceDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
