/*
 * Connects CustomerViewHolder's fields to views in its row layout and clears them again. The
 * constructor looks up each view by id and casts it to the field's type, failing if one is
 * missing. unbind nulls the fields and can run only once.
 */
package com.zalralix.soft.sf.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class CustomerViewHolder_ViewBinding implements Unbinder {
    private CustomerViewHolder target;

    public CustomerViewHolder_ViewBinding(CustomerViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
        target.codeTextView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTextView'", TextView.class);
        target.colorImageView = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'colorImageView'", TextView.class);
        target.syncImageView = Utils.findRequiredViewAsType(source, R.id.iv_sync, "field 'syncImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomerViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
        target.codeTextView = null;
        target.colorImageView = null;
        target.syncImageView = null;
    }
}
