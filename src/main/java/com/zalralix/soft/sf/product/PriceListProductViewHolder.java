/*
 * Fills one list row from a PriceListProductViewModel, either as a group header showing the group
 * name or as a product row with code, description, unit, quantity, colour swatch, up to three
 * price columns and an image. The price columns run through setPrice, a map that init builds once
 * from column index to a lambda; each lambda writes the price text and reveals that column's label
 * and value. bindTo first hides all six price views, then runs the lambda for each index that the
 * PriceListView's pricesToShow mask selects. Images are loaded with Picasso when the view enables
 * them and the product has any.
 */
package com.zalralix.soft.sf.product;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.Setter;
import butterknife.ViewCollections;

import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.Consumer;
import com.zalralix.soft.sf.util.Functions;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceListProductViewHolder extends ProductViewHolder {

    /**
     * Column indexes, each used as a key of setPrice, as a bit position tested in the pricesToShow
     * mask and as an index into the product's prices array.
     */
    public static final int PRICE1_ACTIVE = 0;
    public static final int PRICE2_ACTIVE = 1;
    public static final int PRICE3_ACTIVE = 2;

    @BindView(R.id.tv_code)
    TextView codeTextView;

    @BindView(R.id.tv_description)
    TextView descriptionTextView;

    @BindView(R.id.tv_price)
    TextView priceTextView;

    @BindView(R.id.tv_price2)
    TextView price2TextView;

    @BindView(R.id.tv_price3)
    TextView price3TextView;

    @BindView(R.id.tv_quantity)
    TextView quantityTextView;

    @BindView(R.id.tv_unit)
    TextView unitTextView;

    @BindView(R.id.iv_color)
    LinearLayout colorImageView;

    @BindView(R.id.img_item)
    ImageView itemImage;

    @BindViews({R.id.lbl_price, R.id.tv_price, R.id.lbl_price2, R.id.tv_price2, R.id.lbl_price3, R.id.tv_price3})
    List<View> views;

    @BindViews({R.id.lbl_price, R.id.tv_price})
    List<View> price1;

    @BindViews({R.id.lbl_price2, R.id.tv_price2})
    List<View> price2;

    @BindViews({R.id.lbl_price3, R.id.tv_price3})
    List<View> price3;

    @BindDrawable(R.drawable.ic_photo_24px)
    Drawable defaultItemBackground;

    /**
     * Shared setter for ViewCollections.set; it ignores the index and applies the given visibility
     * to every view in the list.
     */
    private final Setter<View, Integer> setVisibility = (view, visibility, index) -> {
        view.setVisibility(visibility);
    };

    private PriceListView priceListView;
    /**
     * Maps a column index to its writer; init fills it once with the three PRICE*_ACTIVE keys.
     */
    private Map<Integer, Consumer<String>> setPrice;
    private Picasso picasso;

    public static PriceListProductViewHolder of(View itemView, PriceListView priceListView, Picasso picasso, Consumer<Integer> onItemClick) {
        return new PriceListProductViewHolder(itemView, priceListView, picasso, onItemClick);
    }

    /**
     * init runs after setPrice is assigned, because it writes into that map.
     */
    private PriceListProductViewHolder(View itemView, PriceListView priceListView, Picasso picasso, Consumer<Integer> onItemClick) {
        super(itemView, onItemClick);
        this.priceListView = priceListView;
        this.setPrice = new HashMap<>();
        this.picasso = picasso;
        init();
    }

    private void init() {
        // The lambdas read the view fields when they run, not when they are created, so they use
        // whatever views are bound by the time bindTo runs.
        setPrice.put(PRICE1_ACTIVE, (p) -> {
            priceTextView.setText(p);
            setVisibleViews(price1);
        });

        setPrice.put(PRICE2_ACTIVE, (p) -> {
            price2TextView.setText(p);
            setVisibleViews(price2);
        });

        setPrice.put(PRICE3_ACTIVE, (p) -> {
            price3TextView.setText(p);
            setVisibleViews(price3);
        });
    }

    private void setVisibleViews(List<View> views) {
        ViewCollections.set(views, setVisibility, View.VISIBLE);
    }

    @Override
    public void bindTo(ProductViewModel product) {
        // Throws ClassCastException for any other ProductViewModel subtype.
        PriceListProductViewModel productViewModel = (PriceListProductViewModel) product;

        if (productViewModel.isGroupHeader()) {
            itemContent.setVisibility(View.GONE);
            itemHeader.setVisibility(View.VISIBLE);
            itemHeaderText.setText(productViewModel.getGroup());
        } else {
            itemContent.setVisibility(View.VISIBLE);
            itemHeader.setVisibility(View.GONE);

            // Resets all six price views to GONE, so columns revealed by an earlier bindTo on this
            // holder don't stay visible when the current mask leaves them out.
            setGoneViews(views);

            codeTextView.setText(productViewModel.getCode());
            descriptionTextView.setText(productViewModel.getDescription());

            int pricesToShow = priceListView.pricesToShow();

            // The order of the HashMap keys doesn't matter, because each column writes only to its
            // own views.
            for (int pos : setPrice.keySet()) {
                if (Functions.Math.isBitOn(pricesToShow, pos)) {
                    // The prices array must hold at least pos + 1 entries for every selected
                    // column, or this throws ArrayIndexOutOfBoundsException.
                    String price = productViewModel.getPrices()[pos];
                    setPrice.get(pos).accept(price);
                }
            }

            String unit = productViewModel.getUnit();
            unitTextView.setText(unit);

            String quantity = productViewModel.getQuantity();
            quantityTextView.setText(quantity);

            String color = productViewModel.getColor();
            // Color.parseColor throws IllegalArgumentException for text it can't parse, so the
            // model's colour must be a valid colour string.
            colorImageView.setBackgroundColor(Color.parseColor(color));

            itemImage.setVisibility(View.VISIBLE);

            if (priceListView.showImages() && productViewModel.hasImages()) {
                String imagesPath = priceListView.getImagesPath();
                // Only the first image name is used; the request path is a fixed storage prefix,
                // then the view's images path, a catalog folder and this file name.
                String imageFileName = productViewModel.getImages().get(0);

                // The placeholder shows while loading, and fit with centerCrop scales the result
                // to the ImageView's measured size.
                picasso.load("gs://product-images.example/images/" + imagesPath + "/catalog/" + imageFileName)
                        .placeholder(R.drawable.ic_photo_24px)
                        .fit()
                        .centerCrop()
                        .into(itemImage);

            } else {
                // Setting the default drawable also replaces any image left on this ImageView by
                // an earlier bind.
                itemImage.setImageDrawable(defaultItemBackground);
            }
        }
    }

    private void setGoneViews(List<View> views) {
        ViewCollections.set(views, setVisibility, View.GONE);
    }
}
