/*
 * Budget variant of the transaction list screen, filling in the hooks that TransactionsActivity
 * calls: the title, the BUDGET type tag, what a row tap opens and what registering a customer
 * does. A tap opens BudgetTransactionDetailsActivity for that row's id. Registering asks the
 * presenter for a new BUDGET transaction, then opens its details and calls refreshOnComeback.
 */
package com.zalralix.soft.sf.transactions;

import android.content.Intent;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.transactions.details.BudgetTransactionDetailsActivity;
import com.zalralix.soft.sf.util.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BudgetTransactionsActivity extends TransactionsActivity {

  public static void show(DefaultActivity sourceActivity) {
    Intent intent = new Intent(sourceActivity, BudgetTransactionsActivity.class);
    sourceActivity.startActivity(intent);
  }

  @Override
  public void resolveTitle() {
    setTitle(getString(R.string.title_activity_budget));
  }

  @Override
  public void showTransactionDetails(final int position) {
    TransactionViewModel transaction = adapter.get(position);
    // A null entry at this adapter position makes the tap do nothing.
    if (ObjectUtils.nonNull(transaction)) {
      // The view model keeps its id as a String, so Long.valueOf parses it here; a non-numeric id
      // throws NumberFormatException.
      BudgetTransactionDetailsActivity.showForResult(this, Long.valueOf(transaction.getId()));
    }
  }

  @Override
  protected void registerWith(String customerCode) {
    // observeOn moves the created id to the Android main thread before an activity is started from
    // it, and the subscription is handed to addDestroyable.
    addDestroyable(presenter.registerWith(customerCode, TransactionViewModel.Type.BUDGET)
        .observeOn(AndroidSchedulers.mainThread())
        .flatMapCompletable(
            createdId -> Completable.fromRunnable(() -> {
              BudgetTransactionDetailsActivity.show(this, createdId);
              refreshOnComeback();
            })
        )
        .subscribeWith(disposableSupplier.get()));
  }

  @Override
  public String type() {
    return TransactionViewModel.Type.BUDGET;
  }
}
