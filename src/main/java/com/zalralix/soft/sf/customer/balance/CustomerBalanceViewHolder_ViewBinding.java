/*
 * Binds the five TextView fields of a CustomerBalanceViewHolder to child views of its row layout
 * when constructed, and clears those fields again in unbind.
 */
package com.zalralix.soft.sf.customer.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class CustomerBalanceViewHolder_ViewBinding implements Unbinder {
    private CustomerBalanceViewHolder target;

    public CustomerBalanceViewHolder_ViewBinding(CustomerBalanceViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType looks up the id under source and casts it to TextView; if the
        // view is missing, it fails with an error naming the field in the quoted string.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
        target.codeTextView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTextView'", TextView.class);
        target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTextView'", TextView.class);
        target.availableTextView = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'availableTextView'", TextView.class);
        target.invoiceCounterTextView = Utils.findRequiredViewAsType(source, R.id.tv_invoices, "field 'invoiceCounterTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerBalanceViewHolder target = this.target;
        // Unbinding is allowed once: target is nulled on the next line, so a second call lands
        // here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nameTextView = null;
        target.codeTextView = null;
        target.balanceTextView = null;
        target.availableTextView = null;
        target.invoiceCounterTextView = null;
    }
}
