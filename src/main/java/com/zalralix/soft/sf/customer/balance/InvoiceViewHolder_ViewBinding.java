/*
 * Binds an InvoiceViewHolder's four TextViews to views in its row layout and loads the
 * invoice_number string resource into the holder. unbind clears the view fields.
 */
package com.zalralix.soft.sf.customer.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class InvoiceViewHolder_ViewBinding implements Unbinder {
    private InvoiceViewHolder target;

    public InvoiceViewHolder_ViewBinding(InvoiceViewHolder target, View source) {
        this.target = target;
        target.documentTextView = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'documentTextView'", TextView.class);
        target.expirationDateTextView = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'expirationDateTextView'", TextView.class);
        target.arrearsTextView = Utils.findRequiredViewAsType(source, R.id.tv_arrears, "field 'arrearsTextView'", TextView.class);
        target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTextView'", TextView.class);
        // The string is read once, through the row view's context and resources, when the binding
        // is created.
        target.invoiceNumber = source.getContext().getResources().getString(R.string.invoice_number);
    }

    @Override
    public void unbind() {
        InvoiceViewHolder target = this.target;
        // Only one unbind is allowed: target is nulled on the next line, so a repeated call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.documentTextView = null;
        target.expirationDateTextView = null;
        target.arrearsTextView = null;
        // Only the view fields are cleared; invoiceNumber keeps its string after unbind.
        target.balanceTextView = null;
    }
}
