/*
 * Sets the Dagger-injected fields of a CustomersActivity: injectMembers first sets the Android
 * injector kept by DaggerAppCompatActivity, then the presenter field, each taken from its Provider
 * at call time. injectPresenter is static so that injectors of subclasses can set the same field.
 */
package com.zalralix.soft.sf.customer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CustomersActivity_MembersInjector implements MembersInjector<CustomersActivity> {
	private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

	private final Provider<CustomerPresenter> presenterProvider;

	public CustomersActivity_MembersInjector(
			Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
			Provider<CustomerPresenter> presenterProvider) {
		this.androidInjectorProvider = androidInjectorProvider;
		this.presenterProvider = presenterProvider;
	}

	/**
	 * Factory form of the constructor; the providers are only stored and are read when
	 * injectMembers runs.
	 */
	public static MembersInjector<CustomersActivity> create(
			Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
			Provider<CustomerPresenter> presenterProvider) {
		return new CustomersActivity_MembersInjector(androidInjectorProvider, presenterProvider);
	}

	@Override
	public void injectMembers(CustomersActivity instance) {
		DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
				instance, androidInjectorProvider.get());
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(CustomersActivity instance, CustomerPresenter presenter) {
		// Writes the package-private field directly, which requires this class to share the
		// activity's package.
		instance.presenter = presenter;
	}
}
