/*
 * Order variant of the transaction list screen, filling in the hooks that TransactionsActivity
 * calls: the title, the ORDER type tag, what a row tap opens and what registering a customer does.
 * A tap opens OrderTransactionDetailsActivity for that row's id. Registering asks the presenter
 * for a new ORDER transaction, then opens its details and calls refreshOnComeback.
 */
package com.zalralix.soft.sf.transactions;

import android.content.Intent;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.transactions.details.OrderTransactionDetailsActivity;
import com.zalralix.soft.sf.util.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderTransactionsActivity extends TransactionsActivity {

	public static void show(DefaultActivity sourceActivity) {
		Intent intent = new Intent(sourceActivity, OrderTransactionsActivity.class);
		sourceActivity.startActivity(intent);
	}

	@Override
	public void resolveTitle() {
		setTitle(getString(R.string.title_activity_order));
	}

	@Override
	public void showTransactionDetails(final int position) {
		TransactionViewModel transaction = adapter.get(position);
		if (ObjectUtils.nonNull(transaction)) {
			// The String id is parsed with Long.valueOf, so a non-numeric id throws
			// NumberFormatException.
			OrderTransactionDetailsActivity.showForResult(this, Long.valueOf(transaction.getId()));
		}
	}

	@Override
	protected void registerWith(String customerCode) {
		// Delivery is switched to the main thread before starting the details activity, and the
		// subscription goes to addDestroyable.
		addDestroyable(presenter.registerWith(customerCode, TransactionViewModel.Type.ORDER)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMapCompletable(
						createdId -> Completable.fromRunnable(() -> {
							OrderTransactionDetailsActivity.show(this, createdId);
							refreshOnComeback();
						})
				)
				.subscribeWith(disposableSupplier.get()));
	}

	@Override
	public String type() {
		return TransactionViewModel.Type.ORDER;
	}
}
