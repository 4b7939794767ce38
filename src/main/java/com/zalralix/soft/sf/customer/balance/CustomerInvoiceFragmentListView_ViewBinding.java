/*
 * Binds the fragment's eight view fields (the invoice RecyclerView, the no-data layout and six
 * header TextViews) to views found in its inflated layout, and clears them in unbind.
 */
package com.zalralix.soft.sf.customer.balance;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class CustomerInvoiceFragmentListView_ViewBinding implements Unbinder {
    private CustomerInvoiceFragmentListView target;

    /**
     * Each id is looked up under source and cast to the field's type. The layout must match these
     * types: tv_no_data must be a ConstraintLayout and iv_color a TextView, otherwise the binding
     * fails naming the field.
     */
    public CustomerInvoiceFragmentListView_ViewBinding(CustomerInvoiceFragmentListView target, View source) {
        this.target = target;
        target.invoicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invoices, "field 'invoicesRecyclerView'", RecyclerView.class);
        target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTextView'", ConstraintLayout.class);
        target.customerCodeTextView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'customerCodeTextView'", TextView.class);
        target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'customerNameTextView'", TextView.class);
        target.creditLineLimitTextView = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'creditLineLimitTextView'", TextView.class);
        target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTextView'", TextView.class);
        target.availableTextView = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'availableTextView'", TextView.class);
        target.firstCharTextView = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'firstCharTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerInvoiceFragmentListView target = this.target;
        // A second unbind finds target already null and throws, because the next line clears it
        // before the fields are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every view field drops the fragment's references to the views of its inflated
        // layout.
        target.invoicesRecyclerView = null;
        target.noDataTextView = null;
        target.customerCodeTextView = null;
        target.customerNameTextView = null;
        target.creditLineLimitTextView = null;
        target.balanceTextView = null;
        target.availableTextView = null;
        target.firstCharTextView = null;
    }
}
