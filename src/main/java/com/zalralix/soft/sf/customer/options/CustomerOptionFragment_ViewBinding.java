/*
 * Binds CustomerOptionFragment to its inflated layout and can undo that binding. The constructor
 * looks up each required view by id, assigns the fragment's fields and attaches debouncing click
 * listeners that forward to the fragment's click methods. It also keeps a reference to each
 * clickable view so unbind can later detach the listeners. unbind clears everything once; a second
 * call throws.
 */
package com.zalralix.soft.sf.customer.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class CustomerOptionFragment_ViewBinding implements Unbinder {
  private CustomerOptionFragment target;

  private View orderViewRef;
  private View budgetViewRef;
  private View priceListViewRef;
  private View callViewRef;
  private View emailViewRef;
  private View addressViewRef;

  public CustomerOptionFragment_ViewBinding(final CustomerOptionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, and the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.v_order, "field 'orderView' and method 'onOrderViewClick'");
    target.orderView = view;
    orderViewRef = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap does not,
    // for example, register two transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_budget, "field 'budgetView' and method 'onBudgetViewClick'");
    target.budgetView = view;
    budgetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBudgetViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_price_list, "field 'priceListView' and method 'onPriceListViewClick'");
    target.priceListView = view;
    priceListViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceListViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_call, "field 'callView' and method 'onCallViewClick'");
    target.callView = view;
    callViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_email, "field 'emailView' and method 'onEmailViewClick'");
    target.emailView = view;
    emailViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailViewClick(p0);
      }
    });
    // These text views are bound as fields only and get no click handlers.
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTextView'", TextView.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'customerNameTextView'", TextView.class);
    // The address row is bound only for its click handler, with no fragment field, so only
    // addressViewRef keeps it.
    view = Utils.findRequiredView(source, R.id.v_address, "method 'onAddressViewClick'");
    addressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressViewClick(p0);
      }
    });
    // Gathers the five icons into one list in the order order, budget, price list, call, email;
    // listFilteringNull drops any null lookup result.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_budget, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_price_list, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'imageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    CustomerOptionFragment target = this.target;
    // Clearing target first makes this the one-time guard: a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
    target.budgetView = null;
    target.priceListView = null;
    target.callView = null;
    target.emailView = null;
    target.addressTextView = null;
    target.customerNameTextView = null;
    target.imageViews = null;

    // Removing the listeners stops clicks from reaching a fragment whose fields are already null.
    orderViewRef.setOnClickListener(null);
    orderViewRef = null;
    budgetViewRef.setOnClickListener(null);
    budgetViewRef = null;
    priceListViewRef.setOnClickListener(null);
    priceListViewRef = null;
    callViewRef.setOnClickListener(null);
    callViewRef = null;
    emailViewRef.setOnClickListener(null);
    emailViewRef = null;
    addressViewRef.setOnClickListener(null);
    addressViewRef = null;
  }
}
