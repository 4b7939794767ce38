/*
 * Binds the activity's fragment container field to its view and clears it again. The one-argument
 * constructor searches from the window's decor view, and unbind may run only once per binding.
 */
package com.zalralix.soft.sf.customer.balance;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

/** Vinculación de vistas de <b>CustomerBalanceActivity</b>. */
@SuppressWarnings("ConstantConditions")
public class CustomerBalanceActivity_ViewBinding implements Unbinder {

    private CustomerBalanceActivity target;

    /** Vincula usando la vista raíz de la ventana. */
    public CustomerBalanceActivity_ViewBinding(CustomerBalanceActivity target) {
        // The decor view is the window's root, so the container is found anywhere in the layout
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /** Vincula los valores. */
    public CustomerBalanceActivity_ViewBinding(CustomerBalanceActivity target, View source) {
        this.target = target;

        // The lookup fails when no view has this id or its class is not FrameLayout, and the field
        // name in the message says which binding broke.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'frameLayout'", FrameLayout.class);
    }

    /** Limpia las vinculaciones. */
    @Override
    public void unbind() {
        CustomerBalanceActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        // The target is cleared before the field, so a second unbind call finds it null and
        // throws.
        this.target = null;

        target.frameLayout = null;
    }
}
