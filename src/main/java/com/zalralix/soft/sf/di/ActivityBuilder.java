/*
 * Declares which modules each injectable activity's own injector subcomponent receives. Each
 * abstract method carries @ContributesAndroidInjector, so dagger.android creates a subcomponent
 * for the returned activity type with the listed modules, and adds that subcomponent's factory to
 * a map keyed by the activity class. ApplicationComponent includes this module, so those
 * subcomponents are its children and can use its singleton bindings. At run time, an activity's
 * injection call looks up its class in that map, builds a fresh subcomponent and fills the
 * activity's @Inject members.
 */
package com.zalralix.soft.sf.di;

import com.zalralix.soft.sf.customer.CustomerModule;
import com.zalralix.soft.sf.customer.CustomersWithDetailsActivity;
import com.zalralix.soft.sf.customer.PriceListCustomerSelectActivity;
import com.zalralix.soft.sf.customer.SelectableCustomersActivity;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceActivity;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceModule;
import com.zalralix.soft.sf.login.LoginActivity;
import com.zalralix.soft.sf.login.LoginModule;
import com.zalralix.soft.sf.main.MainActivity;
import com.zalralix.soft.sf.main.MainModule;
import com.zalralix.soft.sf.product.PriceListActivity;
import com.zalralix.soft.sf.product.ProductModule;
import com.zalralix.soft.sf.product.ProductsActivity;
import com.zalralix.soft.sf.product.SelectableProductsActivity;
import com.zalralix.soft.sf.support.SupportActivity;
import com.zalralix.soft.sf.sync.StreamingModule;
import com.zalralix.soft.sf.sync.SyncActivity;
import com.zalralix.soft.sf.sync.SyncModule;
import com.zalralix.soft.sf.sync.upload.UploadStreamingActivity;
import com.zalralix.soft.sf.transactions.BudgetTransactionsActivity;
import com.zalralix.soft.sf.transactions.OrderTransactionsActivity;
import com.zalralix.soft.sf.transactions.TransactionModule;
import com.zalralix.soft.sf.transactions.details.BudgetTransactionDetailsActivity;
import com.zalralix.soft.sf.transactions.details.ExtraInfoTransactionActivity;
import com.zalralix.soft.sf.transactions.details.OrderTransactionDetailsActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * The methods are never called. Dagger reads only their return types and module lists when the
 * project is built.
 */
@dagger.Module
public abstract class ActivityBuilder {
    /**
     * No modules are listed, so this activity can receive only bindings that the parent component
     * already provides.
     */
    @ContributesAndroidInjector
    abstract SupportActivity bindSupportActivity();

    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginActivity bindLoginActivity();

    @ContributesAndroidInjector(modules = MainModule.class)
    abstract MainActivity bindMainActivity();

    /**
     * CustomerModule is shared by three activities, and each activity gets separate instances of
     * its unscoped bindings.
     */
    @ContributesAndroidInjector(modules = CustomerModule.class)
    abstract SelectableCustomersActivity bindSelectableCustomersActivity();

    /**
     * ProductsActivity and PriceListActivity also use ProductModule. Each activity still gets its
     * own subcomponent, so unscoped ProductModule bindings are not shared among these three
     * screens.
     */
    @ContributesAndroidInjector(modules = ProductModule.class)
    abstract SelectableProductsActivity bindSelectableProductsActivity();

    @ContributesAndroidInjector(modules = CustomerModule.class)
    abstract CustomersWithDetailsActivity bindCustomersWithDetailsActivity();

    @ContributesAndroidInjector(modules = CustomerBalanceModule.class)
    abstract CustomerBalanceActivity bindCustomerBalanceActivity();

    @ContributesAndroidInjector(modules = ProductModule.class)
    abstract ProductsActivity bindProductsActivity();

    @ContributesAndroidInjector(modules = ProductModule.class)
    abstract PriceListActivity bindPriceListActivity();

    @ContributesAndroidInjector(modules = CustomerModule.class)
    abstract PriceListCustomerSelectActivity bindPriceListCustomerSelectActivity();

    /**
     * TransactionModule backs all four transaction list and detail activities, and each one gets
     * it through a separate subcomponent.
     */
    @ContributesAndroidInjector(modules = TransactionModule.class)
    abstract OrderTransactionsActivity bindOrderTransactionsActivity();

    @ContributesAndroidInjector(modules = TransactionModule.class)
    abstract OrderTransactionDetailsActivity bindOrderTransactionDetailsActivity();

    @ContributesAndroidInjector(modules = TransactionModule.class)
    abstract BudgetTransactionsActivity bindBudgetTransactionsActivity();

    @ContributesAndroidInjector(modules = TransactionModule.class)
    abstract BudgetTransactionDetailsActivity bindBudgetTransactionDetailsActivity();

    @ContributesAndroidInjector(modules = StreamingModule.class)
    abstract UploadStreamingActivity bindUploadStreamingActivity();

    @ContributesAndroidInjector(modules = SyncModule.class)
    abstract SyncActivity bindSyncActivity();

    /**
     * Like SupportActivity, this activity gets no modules of its own and relies only on parent
     * bindings.
     */
    @ContributesAndroidInjector
    abstract ExtraInfoTransactionActivity bindExtraInfoTransactionActivity();
}
