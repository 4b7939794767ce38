/*
 * Binds the two ButterKnife-annotated views of CustomersActivity by resource id and clears them
 * again on unbind.
 */
package com.zalralix.soft.sf.customer;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class CustomersActivity_ViewBinding implements Unbinder {
  private CustomersActivity target;

  public CustomersActivity_ViewBinding(CustomersActivity target) {
    // Without an explicit root, the views are searched in the whole window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CustomersActivity_ViewBinding(CustomersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.customersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customers, "field 'customersRecyclerView'", RecyclerView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTextView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CustomersActivity target = this.target;
    // A second unbind is rejected because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customersRecyclerView = null;
    target.noDataTextView = null;
  }
}
