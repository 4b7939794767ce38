/*
 * A budget variant of the transaction-details screen: its static launchers pass this class to the
 * shared TransactionDetailsActivity launchers so the base screen opens as this subclass, and its
 * overrides supply the budget number label and the menu resource.
 */
package com.zalralix.soft.sf.transactions.details;

import android.content.Context;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;

public class BudgetTransactionDetailsActivity extends TransactionDetailsActivity {

    public static void show(Context context, long id) {
        TransactionDetailsActivity.show(context, id, BudgetTransactionDetailsActivity.class);
    }

    public static void showForResult(DefaultActivity activity, long id) {
        TransactionDetailsActivity.showForResult(activity, id, BudgetTransactionDetailsActivity.class);
    }

    public static void showWithStackAndFinish(Context context, long id) {
        TransactionDetailsActivity.showWithStackAndFinish(context, id, BudgetTransactionDetailsActivity.class);
    }

    @Override
    public String getTransactionNumberFormat() {
        return getString(R.string.budget_number);
    }

    @Override
    protected int getInflateMenu() {
        return R.menu.menu_order_transaction_details;
    }
}
