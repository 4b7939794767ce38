/*
 * The calls the presenter makes on the transaction list screen: append rows, hide the empty state,
 * open PDFs, supply a context, and give the type name it parses into TransactionEntity.Type.
 */
package com.zalralix.soft.sf.transactions;

import android.net.Uri;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.DefaultView;
import com.zalralix.soft.sf.ListableView;

public interface TransactionsView extends ListableView<TransactionViewHolder>, DefaultView {

    void resolveTitle();

    DefaultActivity getContext();

    void append(TransactionViewModel model);

    void performDelete(int position);

    void hideNoDataAvailable();

    void showTransactionDetails(int position);

    void shareTransaction(String transactionId);

    void openReportDocument(Uri uri);

    String type();
}
