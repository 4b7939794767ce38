/*
 * Butter Knife binding for ProductPriceTypeDialog. The constructor looks up the three price
 * buttons and the close button in the inflated view, stores them in the dialog's fields, attaches
 * debounced click listeners that call the matching dialog methods, and fills the buttons list in
 * bit order. unbind clears those fields and listeners, and can run only once per binding.
 */
package com.zalralix.soft.sf.product;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class ProductPriceTypeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private ProductPriceTypeDialog target;

    /**
     * Views kept only so unbind can detach their click listeners.
     */
    private View priceBtn1Click;
    private View priceBtn2Click;
    private View priceBtn3Click;
    private View closeClick;

    public ProductPriceTypeDialog_ViewBinding(ProductPriceTypeDialog fragment, View source) {
        target = fragment;
        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.bt_filter_price_1,
                "field 'priceBtn1' and method 'onPrice1ButtonClick'");
        fragment.priceBtn1 = Utils.castView(view, R.id.bt_filter_price_1, "field 'priceBtn1'", Button.class);
        priceBtn1Click = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next frame, so
        // a double tap toggles a mark once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onPrice1ButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_filter_price_2,
                "field 'priceBtn2' and method 'onPrice2ButtonClick'");
        fragment.priceBtn2 = Utils.castView(view, R.id.bt_filter_price_2, "field 'priceBtn2'", Button.class);
        priceBtn2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onPrice2ButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_filter_price_3,
                "field 'priceBtn3' and method 'onPrice3ButtonClick'");
        fragment.priceBtn3 = Utils.castView(view, R.id.bt_filter_price_3, "field 'priceBtn3'", Button.class);
        priceBtn3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onPrice3ButtonClick();
            }
        });
        // The close button is only wired to a click handler; the dialog keeps no field for it.
        view = Utils.findRequiredView(source, R.id.bt_close,
                "method 'onCloseButtonClick'");
        closeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onCloseButtonClick();
            }
        });
        // Same three views as the single fields, in price 1, 2, 3 order, matching bits 0, 1 and 2
        // used by markSelectedButton.
        fragment.buttons = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.bt_filter_price_1,
                        "field 'buttons'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.bt_filter_price_2,
                        "field 'buttons'", Button.class),
                Utils.findRequiredViewAsType(
                        source, R.id.bt_filter_price_3,
                        "field 'buttons'", Button.class)
        );
    }

    @Override
    public void unbind() {
        ProductPriceTypeDialog fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        fragment.priceBtn1 = null;
        fragment.priceBtn2 = null;
        fragment.priceBtn3 = null;
        fragment.buttons = null;
        // Detaching the listeners drops their references to the dialog, so the views no longer
        // keep it reachable.
        priceBtn1Click.setOnClickListener(null);
        priceBtn1Click = null;
        priceBtn2Click.setOnClickListener(null);
        priceBtn2Click = null;
        priceBtn3Click.setOnClickListener(null);
        priceBtn3Click = null;
        closeClick.setOnClickListener(null);
        closeClick = null;
    }
}
