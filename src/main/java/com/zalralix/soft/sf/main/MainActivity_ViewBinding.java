/*
 * Connects MainActivity to its layout. The constructor finds each bound widget, stores it in the
 * activity's field, and attaches debounced click listeners that call the three button handlers;
 * unbind later undoes all of it. The three button views are also kept here so that unbind can
 * detach their listeners.
 */
package com.zalralix.soft.sf.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.zalralix.soft.sf.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view7f090065;

    private View view7f09006d;

    private View view7f09006b;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no explicit root, views are looked up in the window's decor view, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when an id is missing or the view
        // has another type; the quoted text names the field in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.mainNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mainNavigationView'", NavigationView.class);
        target.constraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'constraintLayoutMain'", ConstraintLayout.class);
        target.generatedOrdersTxtVw = Utils.findRequiredViewAsType(source, R.id.tv_generated_orders, "field 'generatedOrdersTxtVw'", TextView.class);
        target.generatedBudgetsTxtVw = Utils.findRequiredViewAsType(source, R.id.tv_generated_budgets, "field 'generatedBudgetsTxtVw'", TextView.class);
        target.assignedClientsTxtVw = Utils.findRequiredViewAsType(source, R.id.tv_assigned_clients, "field 'assignedClientsTxtVw'", TextView.class);
        target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_inventory, "method 'onInventoryButtonClick'");
        view7f090065 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has processed the
        // current one, so a quick double tap starts the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onInventoryButtonClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_prices, "method 'onPriceListButtonClick'");
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPriceListButtonClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_orders, "method 'onOrderButtonClick'");
        view7f09006b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOrderButtonClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws IllegalStateException, because target is cleared before anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.drawerLayout = null;
        target.mainNavigationView = null;
        target.constraintLayoutMain = null;
        target.generatedOrdersTxtVw = null;
        target.generatedBudgetsTxtVw = null;
        target.assignedClientsTxtVw = null;
        target.appVersionTextView = null;

        // Listeners are detached before the references are dropped, so the buttons no longer call
        // into the activity.
        view7f090065.setOnClickListener(null);
        view7f090065 = null;
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
        view7f09006b.setOnClickListener(null);
        view7f09006b = null;
    }
}
