/*
 * Dagger module that builds the app's OsmDatabase from the injected Context and exposes its DAO
 * accessors as singleton bindings. Every DAO binding takes the database binding as its input.
 * Within one component, therefore, all DAOs come from the same database object and share its
 * lifetime.
 */
package com.zalralix.soft.sf.modules;

import android.content.Context;

import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CustomerBalanceDao;
import com.zalralix.soft.sf.persistence.CustomerDao;
import com.zalralix.soft.sf.persistence.InvoiceDao;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.ProductDao;
import com.zalralix.soft.sf.persistence.ProductTransactionDao;
import com.zalralix.soft.sf.persistence.TransactionDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PersistenceModule {

    @Provides
    @Singleton
    public OsmDatabase database(final Context context) {
        // Construction is left to OsmDatabase.of. The Context passed in is whatever Context
        // binding the component supplies.
        return OsmDatabase.of(context);
    }

    @Provides
    @Singleton
    public ProductDao productDao(final OsmDatabase database) {
        // Each DAO method in this module only forwards to the matching accessor on the injected
        // database.
        return database.productDao();
    }

    @Provides
    @Singleton
    public CompanyDao companyDao(final OsmDatabase database) {
        return database.companyDao();
    }

    @Provides
    @Singleton
    public CustomerDao customerDao(final OsmDatabase database) {
        return database.customerDao();
    }

    @Provides
    @Singleton
    public TransactionDao transactionDao(final OsmDatabase database) {
        return database.transactionDao();
    }

    @Provides
    @Singleton
    public ProductTransactionDao productTransactionDao(final OsmDatabase database) {
        return database.productTransactionDao();
    }

    @Provides
    @Singleton
    public CustomerBalanceDao customerBalanceDao(final OsmDatabase database) {
        return database.customerBalanceDao();
    }

    @Provides
    @Singleton
    public InvoiceDao invoiceDao(final OsmDatabase database) {
        return database.invoiceDao();
    }
}
