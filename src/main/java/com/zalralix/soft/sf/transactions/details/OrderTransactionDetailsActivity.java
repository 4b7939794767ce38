/*
 * An order variant of the transaction-details screen: its launchers route through the shared
 * TransactionDetailsActivity launchers with this class, it shows the base screen's add-notes
 * button, and it takes edited notes back from ExtraInfoTransactionActivity. A notes result reaches
 * the presenter only when the base screen allows note editing; every other result goes to the base
 * handler.
 */
package com.zalralix.soft.sf.transactions.details;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;

public class OrderTransactionDetailsActivity extends TransactionDetailsActivity {

    public static void show(Context context, long id) {
        TransactionDetailsActivity.show(context, id, OrderTransactionDetailsActivity.class);
    }

    public static void showForResult(DefaultActivity activity, long id) {
        TransactionDetailsActivity.showForResult(activity, id, OrderTransactionDetailsActivity.class);
    }

    public static void showWithStackAndFinish(Context context, long id) {
        TransactionDetailsActivity.showWithStackAndFinish(context, id, OrderTransactionDetailsActivity.class);
    }

    @Override
    public String getTransactionNumberFormat() {
        return getString(R.string.order_number);
    }

    @Override
    protected void setUp() {
        super.setUp();
        // Runs after super.setUp, so the base set-up is complete before the button is shown.
        addNotesBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When enableEditNotes is false, even an OK notes result falls through to the base handler
        // and the presenter is not updated.
        if (ExtraInfoTransactionActivity.wasRequestedAndResultOk(requestCode, resultCode) && super.enableEditNotes()) {
            String result = ExtraInfoTransactionActivity.getResult(data);
            presenter.updateNotes(result);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getInflateMenu() {
        return R.menu.menu_order_transaction_details;
    }
}
