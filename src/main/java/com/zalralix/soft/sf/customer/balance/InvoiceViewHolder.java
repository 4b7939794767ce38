/*
 * Displays one invoice row. bindTo copies the view model's document, expiration date, arrears and
 * total into four TextViews that a ButterKnife binding assigns.
 */
package com.zalralix.soft.sf.customer.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.zalralix.soft.sf.AbstractViewHolder;
import com.zalralix.soft.sf.R;

public class InvoiceViewHolder extends AbstractViewHolder<InvoiceViewModel> {

    @BindView(R.id.tv_document)
    TextView documentTextView;
    @BindView(R.id.tv_expiration_date)
    TextView expirationDateTextView;
    @BindView(R.id.tv_arrears)
    TextView arrearsTextView;
    @BindView(R.id.tv_balance)
    TextView balanceTextView;

    @BindString(R.string.invoice_number)
    String invoiceNumber;


    public InvoiceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sets all four texts on every call, so a reused row keeps nothing from the invoice it showed
     * before.
     */
    @Override
    public void bindTo(InvoiceViewModel viewModel) {
        documentTextView.setText(viewModel.getDocument());
        expirationDateTextView.setText(viewModel.getExpirationDate());
        arrearsTextView.setText(viewModel.getArrears());
        // The balance column shows the invoice's total value.
        balanceTextView.setText(viewModel.getTotal());
    }
}
