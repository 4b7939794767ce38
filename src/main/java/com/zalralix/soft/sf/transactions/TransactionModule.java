/*
 * Dagger module that builds the list and details presenters from the transaction, product, company
 * and file cache dependencies. Each one gets the Android main thread as its main scheduler.
 * Neither method has a scope annotation, so Dagger calls it again for every request and each
 * request gets a new presenter.
 */
package com.zalralix.soft.sf.transactions;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.ProductTransactionService;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.transactions.details.TransactionDetailsPresenter;

import dagger.Module;
import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Module
public class TransactionModule {

	@Provides
	TransactionDetailsPresenter detailsPresenter(TransactionService transactionService, ProductTransactionService productTransactionService,
			ProductService productService, CompanyService companyService, FileCacheStorage cacheStorage) {
		// of takes companyService before productService, the reverse of this method's parameter
		// order; the types differ, so the compiler checks the mapping.
		return TransactionDetailsPresenter.of(transactionService, productTransactionService, companyService, productService, cacheStorage)
				.mainScheduler(AndroidSchedulers.mainThread());
	}

	@Provides
	TransactionsPresenter transactionsPresenter(TransactionService transactionService, CompanyService companyService,
			ProductTransactionService productTransactionService, ProductService productService, FileCacheStorage fileCacheStorage) {
		// Unlike detailsPresenter, the parameters here are passed to of in the same order they are
		// declared.
		return TransactionsPresenter.of(transactionService, companyService, productTransactionService, productService, fileCacheStorage)
				.mainScheduler(AndroidSchedulers.mainThread());
	}
}
