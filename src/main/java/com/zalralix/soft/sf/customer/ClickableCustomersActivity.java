/*
 * Turns a click on a customer row into a callback: each view holder looks up the clicked position
 * in the adapter and passes that model to the subclass.
 */
package com.zalralix.soft.sf.customer;

import android.view.View;

import com.zalralix.soft.sf.util.ObjectUtils;

public abstract class ClickableCustomersActivity extends CustomersActivity {
    
    @Override
    public CustomerViewHolder newViewHolder(final View v) {
        return new CustomerViewHolder(v, position -> {
            final CustomerViewModel model = adapter.get(position);
            // A position with no model is ignored rather than passed on.
            if (ObjectUtils.nonNull(model)) {
                onItemSelect(model);
            }
        });
    }
    
    protected abstract void onItemSelect(CustomerViewModel model);
    
}
