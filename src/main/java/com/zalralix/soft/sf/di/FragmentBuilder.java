/*
 * Dagger module that declares four fragment injectors. Each method's return type names the
 * fragment, and the annotation's modules list supplies the bindings for that fragment's
 * subcomponent. The customer balance and invoice lists share CustomerBalanceModule, while the
 * download and sync options fragments share SyncModule.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.customer.balance.CustomerBalanceFragmentListView;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceModule;
import com.zalralix.soft.sf.customer.balance.CustomerInvoiceFragmentListView;
import com.zalralix.soft.sf.sync.SyncModule;
import com.zalralix.soft.sf.sync.download.DownloadFragmentView;
import com.zalralix.soft.sf.sync.options.SyncOptionsFragmentView;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentBuilder {

    /**
     * These methods are never called; Dagger reads only the return type and the annotation.
     */
    @ContributesAndroidInjector(modules = CustomerBalanceModule.class)
    abstract CustomerBalanceFragmentListView customerBalanceFragmentListView();

    @ContributesAndroidInjector(modules = CustomerBalanceModule.class)
    abstract CustomerInvoiceFragmentListView customerInvoiceFragmentListView();

    @ContributesAndroidInjector(modules = SyncModule.class)
    abstract DownloadFragmentView downloadFragmentView();

    @ContributesAndroidInjector(modules = SyncModule.class)
    abstract SyncOptionsFragmentView syncOptionsFragmentView();
}
