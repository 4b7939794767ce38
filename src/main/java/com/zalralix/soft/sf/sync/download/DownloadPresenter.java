/*
 * Downloads products, customers and account receivables and reports their progress to a
 * DownloadView. The three service streams are merged, each event is tagged with its category and
 * turned into a ProgressViewModel, then paced, moved to the main scheduler and pushed to
 * informProgressOf. The view gets onFinally however the stream ends. setView must come before
 * performDownload, because the pipeline reads the view while it is being built.
 */
package com.zalralix.soft.sf.sync.download;

import com.zalralix.soft.sf.ResolvedSubscriber;
import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.sync.ProgressViewModel;
import com.zalralix.soft.sf.sync.SyncErrorResolution;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadPresenter {
	
	private static final Logger log = LoggerFactory.getLogger(DownloadPresenter.class);
	
	/**
	 * Each tag names one category's row; the view keys its labels and icons on these same values.
	 */
	public static final String PRODUCT_TAG = "product";
	public static final String CUSTOMER_TAG = "customer";
	public static final String ACCOUNT_RECEIVABLE_TAG = "account_receivable";
	
	private DownloadView view;
	private final BiFunction<String, ProgressEvent, ProgressViewModel> mapper = (tag, event) -> 
						ProgressViewModel.of(tag, event.getTotal(), event.getProgress());
	
	private Scheduler mainScheduler;
	private ProductService productService;
	private CustomerService customerService;
	private CustomerBalanceService customerBalanceService;
	private SharedPreferenceRepository sharePreferences;
	
	/**
	 * Every dependency is checked up front, so a missing one fails at construction with its name
	 * as the message.
	 */
	public DownloadPresenter(Scheduler mainScheduler,
							 ProductService productService,
							 CustomerService customerService,
							 CustomerBalanceService customerBalanceService, SharedPreferenceRepository sharePreferences) {
		Objects.requireNonNull(mainScheduler, "mainScheduler");
		Objects.requireNonNull(productService, "productService");
		Objects.requireNonNull(customerService, "customerService");
		Objects.requireNonNull(customerBalanceService, "customerBalanceService");
		Objects.requireNonNull(sharePreferences, "sharePreferences");
		
		this.mainScheduler = mainScheduler;
		this.productService = productService;
		this.customerService = customerService;
		this.customerBalanceService = customerBalanceService;
		this.sharePreferences = sharePreferences;
	}

	public void setView(DownloadView view) {
		this.view = view;
	}

	/**
	 * Fetches products, customers and account receivables, reporting progress to the view
	 * and recording the download date once everything completed.
	 */
	public void performDownload() {
		
		view.addDestroyable(Observable
				.merge(productService.fetch()
								.map(event -> mapper.apply(PRODUCT_TAG, event)),
			customerService.fetch()
							.map(event -> mapper.apply(CUSTOMER_TAG, event)),
			customerBalanceService.fetch()
									.map(event -> mapper.apply(ACCOUNT_RECEIVABLE_TAG, event)))
				.zipWith(Observable.interval(10l, TimeUnit.MILLISECONDS), (e, l) -> e)
				.observeOn(mainScheduler)
				.doOnNext(view::informProgressOf)
				.ignoreElements()
				.doFinally(view::onFinally)
				.subscribeWith(ResolvedSubscriber.of(new SyncErrorResolution(view::parentView))
				.doOnComplete(() -> registerLastDownloadDate())));
				 
	}

	private void registerLastDownloadDate() {
		// The write's subscription is also handed to the view; the date is stored as milliseconds
		// since the epoch.
		view.addDestroyable(sharePreferences.put(SharedKeys.LastDownloadDate, new Date().getTime()).subscribe());
	}
}
