/*
 * Fills the activity's four view fields from a root view and routes clicks on the add button to
 * onAddButtonClick through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the root, so the layout must already be set. unbind clears every field and the
 * click listener, and it can run only once per binding.
 */
package com.zalralix.soft.sf.transactions;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class TransactionsActivity_ViewBinding implements Unbinder {
  private TransactionsActivity target;

  private View fabAddView;

  public TransactionsActivity_ViewBinding(TransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionsActivity_ViewBinding(TransactionsActivity target, View source) {
    this.target = target;

    target.transactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'transactionsRecyclerView'", RecyclerView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTextView'", ConstraintLayout.class);
    target.transactionsCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_transaction, "field 'transactionsCoordinatorLayout'", CoordinatorLayout.class);
    // One lookup serves both the addView field and the click handler; it is also kept in
    // fabAddView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.fab_add, "field 'addView' and method 'onAddButtonClick'");
    target.addView = view;
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionsActivity target = this.target;
    // target is cleared below, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionsRecyclerView = null;
    target.noDataTextView = null;
    target.transactionsCoordinatorLayout = null;
    target.addView = null;

    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
