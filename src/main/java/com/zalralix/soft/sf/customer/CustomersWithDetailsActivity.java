/*
 * Concrete customer list screen that opens an options fragment for the tapped customer, reusing
 * one fragment built in onCreate.
 */
package com.zalralix.soft.sf.customer;

import android.content.Intent;
import android.os.Bundle;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.customer.options.CustomerOptionFragment;
import com.zalralix.soft.sf.customer.options.CustomerOptionsPresenter;

import javax.inject.Inject;

/**
 * Activity class for listing the Customers
 */

public class CustomersWithDetailsActivity extends ClickableCustomersActivity {
	@Inject
	CustomerOptionsPresenter optionsPresenter;
	CustomerOptionFragment fragment;

	public static void show(DefaultActivity activity) {
		Intent intent = new Intent(activity, CustomersWithDetailsActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must follow super.onCreate, where the DaggerAppCompatActivity injection sets
		// optionsPresenter; earlier, the fragment would get a null presenter.
		fragment = CustomerOptionFragment.of(this);
		fragment.setPresenter(optionsPresenter);
	}

	@Override
	protected void onItemSelect(CustomerViewModel item) {
		// The same fragment instance serves every item; only the item passed to show changes.
		fragment.show(getSupportFragmentManager(), item);
	}
}
