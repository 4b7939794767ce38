/*
 * Sets the Dagger-injected fields of a CustomersWithDetailsActivity in a fixed order: the Android
 * injector, then the inherited presenter, then optionsPresenter. The inherited field is written
 * through CustomersActivity_MembersInjector.injectPresenter, so both injectors set it the same
 * way. Each value is taken from its Provider at the moment injectMembers runs.
 */
package com.zalralix.soft.sf.customer;

import com.zalralix.soft.sf.customer.options.CustomerOptionsPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CustomersWithDetailsActivity_MembersInjector implements MembersInjector<CustomersWithDetailsActivity> {
	private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

	private final Provider<CustomerPresenter> presenterProvider;

	private final Provider<CustomerOptionsPresenter> optionsPresenterProvider;

	public CustomersWithDetailsActivity_MembersInjector(
			Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
			Provider<CustomerPresenter> presenterProvider,
			Provider<CustomerOptionsPresenter> optionsPresenterProvider) {
		this.androidInjectorProvider = androidInjectorProvider;
		this.presenterProvider = presenterProvider;
		this.optionsPresenterProvider = optionsPresenterProvider;
	}

	/**
	 * Static factory matching the constructor; nothing is read from the providers until
	 * injectMembers.
	 */
	public static MembersInjector<CustomersWithDetailsActivity> create(
			Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
			Provider<CustomerPresenter> presenterProvider,
			Provider<CustomerOptionsPresenter> optionsPresenterProvider) {
		return new CustomersWithDetailsActivity_MembersInjector(
				androidInjectorProvider, presenterProvider, optionsPresenterProvider);
	}

	@Override
	public void injectMembers(CustomersWithDetailsActivity instance) {
		DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
				instance, androidInjectorProvider.get());
		CustomersActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
		injectOptionsPresenter(instance, optionsPresenterProvider.get());
	}

	public static void injectOptionsPresenter(CustomersWithDetailsActivity instance,
			CustomerOptionsPresenter optionsPresenter) {
		// Package-private field write; CustomersWithDetailsActivity reads this field in onCreate
		// to wire its option fragment.
		instance.optionsPresenter = optionsPresenter;
	}
}
