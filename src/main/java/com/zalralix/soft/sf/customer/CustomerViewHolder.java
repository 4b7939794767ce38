/*
 * Shows one customer row: the name, the code, a letter badge whose background takes the customer's
 * color, and a sync icon visible only for synced customers. Both constructors run init to fill the
 * visibility map before any bindTo. The second constructor also passes a position callback to the
 * base holder for clicks.
 */
package com.zalralix.soft.sf.customer;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalralix.soft.sf.AbstractViewHolder;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.Consumer;

import java.util.HashMap;

public class CustomerViewHolder extends AbstractViewHolder<CustomerViewModel> {
    
    /**
     * Sync icon visibility by sync state.
     */
    private HashMap<Boolean, Integer> visibility;
    @BindView(R.id.tv_name)
    TextView                          nameTextView;
    @BindView(R.id.tv_code)
    TextView                          codeTextView;
    @BindView(R.id.iv_color)
    TextView                        colorImageView;
    @BindView(R.id.iv_sync)
    ImageView                         syncImageView;
    
    public CustomerViewHolder(final View view) {
        super(view);
        init();
    }
    
    public CustomerViewHolder(final View view, final Consumer<Integer> onItemSelect) {
        super(view, onItemSelect);
        init();
    }
    
    /**
     * The sync icon shows only for a synced customer.
     */
    private void init() {
        visibility = new HashMap<Boolean, Integer>();
        visibility.put(true, View.VISIBLE);
        visibility.put(false, View.INVISIBLE);
    }
    
    @Override
    public void bindTo(final CustomerViewModel model) {
        nameTextView.setText(model.getName());
        codeTextView.setText(model.getCode());

        // Looks up VISIBLE or INVISIBLE. INVISIBLE keeps the icon's space, so rows stay aligned.
        syncImageView.setVisibility(visibility.get(model.isSync()));
        // The badge shows the first character of the name, so "Shop" gives "S".
        colorImageView.setText(String.valueOf(model.getName().charAt(0)));

        // mutate gives this view its own drawable, so recoloring one row's badge leaves other rows
        // that share the background resource unchanged. Color.parseColor reads strings such as
        // "#FF0000".
        GradientDrawable shape = (GradientDrawable)colorImageView.getBackground().mutate();
        shape.setColor(Color.parseColor(model.getColor()));
    }
}
