package com.zalralix.soft.sf.transactions.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

/**
 * Binds the details screen's views by id and wires the add-line and notes buttons. ButterKnife
 * finds it for the order and budget subclasses through their superclass. unbind clears them.
 */
public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  private TransactionDetailsActivity target;

  private View fabAddItemView;

  private View btnAddNotesView;

  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.itemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'itemsRecyclerView'", RecyclerView.class);
    target.baseTotalTextView = Utils.findRequiredViewAsType(source, R.id.tv_base_total, "field 'baseTotalTextView'", TextView.class);
    target.taxNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_tax_name, "field 'taxNameTextView'", TextView.class);
    target.baseTaxTextView = Utils.findRequiredViewAsType(source, R.id.tv_base_tax, "field 'baseTaxTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'totalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_item, "field 'addItemView' and method 'onAddItemClick'");
    target.addItemView = view;
    fabAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_notes, "field 'addNotesBtn' and method 'onAddNotesClick'");
    target.addNotesBtn = view;
    btnAddNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNotesClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsRecyclerView = null;
    target.baseTotalTextView = null;
    target.taxNameTextView = null;
    target.baseTaxTextView = null;
    target.totalTextView = null;
    target.addItemView = null;
    target.addNotesBtn = null;

    fabAddItemView.setOnClickListener(null);
    fabAddItemView = null;
    btnAddNotesView.setOnClickListener(null);
    btnAddNotesView = null;
  }
}
