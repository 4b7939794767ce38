/*
 * Looks up the fragment's list, empty-state view and swipe container in a given root view and
 * assigns them to its fields, and unbind sets them back to null. Unlike the activity binding, this
 * class has no one-argument constructor, so the caller must pass the fragment's inflated view.
 */
package com.zalralix.soft.sf.customer.balance;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

/** Vinculación de vistas de <b>CustomerBalanceFragmentListView</b>. */
@SuppressWarnings("ConstantConditions")
public class CustomerBalanceFragmentListView_ViewBinding implements Unbinder {

    private CustomerBalanceFragmentListView target;

    /** Vincula los valores. */
    public CustomerBalanceFragmentListView_ViewBinding(CustomerBalanceFragmentListView target, View source) {
        this.target = target;

        target.customersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_simple, "field 'customersRecyclerView'", RecyclerView.class);

        // The lookup checks the class, so the view with this id must be a ConstraintLayout in
        // view_simplelist, or binding fails.
        target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTextView'", ConstraintLayout.class);

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /** Limpia las vinculaciones. */
    @Override
    public void unbind() {
        CustomerBalanceFragmentListView target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        // Clearing the target first makes a repeated unbind throw before any field is touched.
        this.target = null;

        target.customersRecyclerView = null;

        target.noDataTextView = null;

        target.swipeRefreshLayout = null;
    }
}
