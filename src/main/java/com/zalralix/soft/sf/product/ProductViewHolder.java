/*
 * Recycler view holder that draws one product row. A row is either a group header, which shows
 * only the group name, or a product with code, description, unit, quantity, a colour swatch and,
 * when allowed, a price. bindTo picks the layout from the view model's header flag.
 */
package com.zalralix.soft.sf.product;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zalralix.soft.sf.AbstractViewHolder;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.Consumer;

public class ProductViewHolder extends AbstractViewHolder<ProductViewModel> {

    @BindView(R.id.tv_code)
    TextView codeTextView;

    @BindView(R.id.tv_description)
    TextView descriptionTextView;

    @BindView(R.id.tv_price)
    TextView priceTextView;

    @BindView(R.id.lbl_price)
    TextView priceLabel;

    @BindView(R.id.tv_unit)
    TextView unitTextView;


    @BindView(R.id.tv_quantity)
    TextView quantityTextView;

    @BindView(R.id.iv_color)
    LinearLayout colorImageView;

    @BindView(R.id.item_header)
    LinearLayout itemHeader;

    @BindView(R.id.item_header_text)
    TextView itemHeaderText;

    @BindView(R.id.item_content)
    ConstraintLayout itemContent;


    /**
     * Builds a holder without a click callback.
     */
    public static ProductViewHolder of(View v) {
        return new ProductViewHolder(v);
    }

    /**
     * The consumer is handed to AbstractViewHolder unchanged.
     */
    public static ProductViewHolder of(View v, Consumer<Integer> c) {
        return new ProductViewHolder(v, c);
    }

    public ProductViewHolder(View v) {
        super(v);
    }

    public ProductViewHolder(View v, Consumer<Integer> c) {
        super(v, c);
    }

    @Override
    public void bindTo(ProductViewModel viewModel) {
        // Both branches set the visibility of header and content, because a recycled holder may
        // last have shown the other kind of row.
        if (viewModel.isGroupHeader()) {
            itemHeader.setVisibility(View.VISIBLE);
            itemContent.setVisibility(View.GONE);
            itemHeaderText.setText(viewModel.getGroup());
        } else {
            itemContent.setVisibility(View.VISIBLE);
            itemHeader.setVisibility(View.GONE);
            codeTextView.setText(viewModel.getCode());
            descriptionTextView.setText(viewModel.getDescription());
            // The price is hidden when the presenter found no customer. Label and value are shown
            // or hidden together.
            if (viewModel.isPriceVisible()) {
                priceTextView.setText(viewModel.getPrice());
                priceTextView.setVisibility(View.VISIBLE);
                priceLabel.setVisibility(View.VISIBLE);
            } else {
                priceTextView.setVisibility(View.GONE);
                priceLabel.setVisibility(View.GONE);
            }
            unitTextView.setText(viewModel.getUnit());
            quantityTextView.setText(viewModel.getQuantity());
            // The colour string must be a form Color.parseColor accepts, such as #RRGGBB;
            // otherwise binding throws IllegalArgumentException.
            colorImageView.setBackgroundColor(Color.parseColor(viewModel.getColor()));
        }

    }
}
