/*
 * Shows one row of the customer balance list: code, name, invoice count, balance and available
 * balance, all given as text by the view model. The click consumer is passed to
 * AbstractViewHolder.
 */
package com.zalralix.soft.sf.customer.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalralix.soft.sf.AbstractViewHolder;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.Consumer;

/** Elemento de la lista de saldos por cliente, con las vistas de <b>item_customer_balance.xml</b>. */
public class CustomerBalanceViewHolder extends AbstractViewHolder<CustomerBalanceViewModel> {

    @BindView(R.id.tv_code) TextView codeTextView;
    @BindView(R.id.tv_name) TextView nameTextView;
    @BindView(R.id.tv_balance) TextView balanceTextView;
    @BindView(R.id.tv_invoices) TextView invoiceCounterTextView;
    @BindView(R.id.tv_available) TextView availableTextView;

    /**
     * In the list fragment, the consumer receives the row's adapter position, which is then used
     * to look up the selected customer.
     */
    public CustomerBalanceViewHolder(View itemView, Consumer<Integer> onItemClickListener) {

        super(itemView, onItemClickListener);
    }

    @Override
    public void bindTo(CustomerBalanceViewModel viewModel) {

        nameTextView.setText(viewModel.getName());
        codeTextView.setText(viewModel.getCode());
        // The list presenter stores the count through String.valueOf, so this shows the number as
        // text.
        invoiceCounterTextView.setText(viewModel.getInvoices());
        balanceTextView.setText(viewModel.getBalance());
        availableTextView.setText(viewModel.getAvailableBalance());
    }
}
