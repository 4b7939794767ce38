/*
 * Displays one product line of a transaction in a list row and offers a popup menu for changing or
 * deleting it. A click on the action icon hides the keyboard, records the row's adapter position
 * and opens the menu. The chosen item then calls back into TransactionDetailsView with that stored
 * position.
 */
package com.zalralix.soft.sf.transactions.details;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.zalralix.soft.sf.AbstractViewHolder;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.Functions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ProductTransactionViewHolder extends AbstractViewHolder<ProductTransactionViewModel>
        implements PopupMenu.OnMenuItemClickListener{

    /**
     * Maps the model's editable flag to a visibility; INVISIBLE hides the icon but keeps its
     * layout space.
     */
    private static final Map<Boolean, Integer> visibility = new HashMap<>();

    static {
        visibility.put(true, View.VISIBLE);
        visibility.put(false, View.INVISIBLE);
    }

    @BindView(R.id.tv_code) TextView codeTextView;
    @BindView(R.id.tv_description) TextView descriptionTextView;
    @BindView(R.id.tv_price) TextView priceTextView;
    @BindView(R.id.tv_quantity) TextView quantityTextView;
    @BindView(R.id.iv_action) ImageView actionImageView;
    private TransactionDetailsView view;
    /**
     * Holds the position captured at click time, because the menu callback runs later and reads it
     * from here.
     */
    private AtomicInteger selected = new AtomicInteger();

    public ProductTransactionViewHolder(View itemView, TransactionDetailsView view) {
        super(itemView);
        this.view = view;
        // The holder handles icon clicks itself, which leads to onClick below.
        actionImageView.setOnClickListener(this);
    }

    @Override
    public void bindTo(ProductTransactionViewModel model) {
        codeTextView.setText(model.getCode());
        descriptionTextView.setText(model.getDescription());
        priceTextView.setText(model.getTotal());
        quantityTextView.setText(model.getQuantity());
        // Both keys exist in the map, so this lookup never yields null.
        actionImageView.setVisibility(visibility.get(model.isEditable()));
    }

    @Override
    public void onClick(View v) {
        // Oculta el teclado
        view.getContext().hideKeyboard();
        // Se almacena la posición seleccionada
        selected.set(getAdapterPosition());
        newOverflowMenu(v);
    }

    private void newOverflowMenu(View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.menu_item_transaction);
        Functions.Widgets.forceShowMenuItemIcon(popup);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_change_quantity:
                view.performChangeItemAttributes(selected.get());
                return true;
            case R.id.action_delete:
                view.performDeleteItem(selected.get());
                return true;
        }

        // Unknown item ids are also reported as handled.
        return true;
    }
}
