/*
 * Shows the product list for picking a single product, then asks for quantity and price type in a
 * dialog and hands the choice back to the caller as an activity result. Callers start it with
 * showForResult, then match the reply with wasRequestedAndResultOk and read it with getResult.
 * Tapping a row stores the product in currentSelected and passes its code to the presenter.
 * showProductAttrsDialog reads currentSelected, so a row must have been selected before it runs.
 * When over-stock quantities are not allowed, a larger quantity shows a toast and keeps the
 * activity open.
 */
package com.zalralix.soft.sf.product;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.CustomerViewModel;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.ToastBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectableProductsActivity extends ProductsActivity implements SelectableProductsView {

    private static final Logger log = LoggerFactory.getLogger(SelectableProductsActivity.class);

    /**
     * Used both to start this activity and to recognise its reply in wasRequestedAndResultOk, so
     * the two must stay the same value.
     */
    private static final short REQUEST_CODE = 100;
    /**
     * Extra key under which setResultAndFinish stores the SelectedProduct and getResult reads it
     * back.
     */
    private static final String SELECTED_PRODUCT = "code";
    private static final String DATA_INTENT_ALLOW_SELECT_PRICE = "com.zalralix.soft.sf.DATA_INTENT_ALLOW_SELECT_PRICE";

    public static final BigDecimal DEFAULT_QUANTITY = BigDecimal.ONE;

    @Inject
    SelectableProductPresenter presenter;
    private ProductViewModel currentSelected;
    private CustomerViewModel customer;
    private boolean allowSelectPrice;
    /**
     * Starts as true, so stock is not checked until setAllowExceedStock(false) is called.
     */
    private AtomicBoolean allowExceedStock = new AtomicBoolean(true);

    public static void showForResult(DefaultActivity activity, CustomerViewModel customer, boolean allowSelectPrice) {
        activity.startActivityForResult(new Intent(activity, SelectableProductsActivity.class)
                .putExtra(DATA_INTENT_CUSTOMER, customer)
                .putExtra(DATA_INTENT_ALLOW_SELECT_PRICE, allowSelectPrice)
                , REQUEST_CODE);
    }

    /**
     * Returns null if the extra is absent, and the cast throws ClassCastException if the extra
     * holds another type.
     */
    public static SelectedProduct getResult(Intent data) {
        return (SelectedProduct) data.getSerializableExtra(SELECTED_PRODUCT);
    }

    @Override
    public ProductViewHolder newViewHolder(View view) {
        // Each row's click passes its adapter position to onSelect.
        return ProductViewHolder.of(view, pos -> onSelect(pos));
    }

    @Override
    public void setUp() {
        // The base class's presenter field is replaced before super.setUp runs, so the base setup
        // works with the selectable presenter rather than the one injected for ProductsActivity.
        super.presenter = presenter;
        super.setUp();
        presenter.setSettings();
        customer = (CustomerViewModel) getIntent().getSerializableExtra(DATA_INTENT_CUSTOMER);
        // Defaults to false when the caller did not pass the flag.
        allowSelectPrice = getIntent().getBooleanExtra(DATA_INTENT_ALLOW_SELECT_PRICE, false);
    }

    private void onSelect(int position) {
        // If the adapter yields null, currentSelected is still overwritten with null but the
        // presenter is not called.
        currentSelected = adapter.get(position);
        log.debug("@selectable: {}", currentSelected);
        if (ObjectUtils.nonNull(currentSelected)) {
            presenter.onSelectItem(currentSelected.getCode());
        }
    }

    @Override
    public void showProductAttrsDialog(DecimalFormat formatter, Map<String, Pair<String, BigDecimal>> prices, double tax) {
        // The dialog opens with a quantity of one, and its result pair carries the quantity first
        // and the price type second.
        addPauseable(ProductAttrsDialog
                .of(getSupportFragmentManager(), formatter, prices, allowSelectPrice, currentSelected.isFractional())
                .show(DEFAULT_QUANTITY, customer.getPrice(), currentSelected.isFractional(), tax)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // For example, with stock 5, a quantity of 6 compares greater and only shows
                    // the toast, while a quantity of 5 is accepted.
                    if (!allowExceedStock.get() &&
                            res.first.compareTo(BigDecimal.valueOf(currentSelected.getStock())) > 0) {
                        ToastBuilder.of(this)
                                .message(R.string.exceed_stock_not_allowed)
                                .longDuration(true)
                                .show().subscribe();
                    } else {
                        setResultAndFinish(currentSelected.getCode(), res.first, res.second);
                    }
                }));
    }

    private void setResultAndFinish(String itemCode, BigDecimal quantity, String priceType) {
        // RESULT_OK together with the SelectedProduct extra is what wasRequestedAndResultOk and
        // getResult expect on the caller's side.
        setResult(Activity.RESULT_OK,
                new Intent().putExtra(SELECTED_PRODUCT, new SelectedProduct(itemCode, quantity, priceType)));
        finish();
    }

    public static boolean wasRequestedAndResultOk(int requestCode, int resultCode) {
        return REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK;
    }

    @Override
    public void setAllowExceedStock(boolean isAllowed) {
        allowExceedStock.set(isAllowed);
    }

    /**
     * Serializable so it can travel as an Intent extra; its String and BigDecimal fields are
     * themselves serializable.
     */
    public static class SelectedProduct implements Serializable {
        private String itemCode;
        private BigDecimal quantity;
        private String priceType;

        public SelectedProduct(String itemCode, BigDecimal quantity, String priceType) {
            this.itemCode = itemCode;
            this.quantity = quantity;
            this.priceType = priceType;
        }

        public String getItemCode() {
            return itemCode;
        }

        public BigDecimal getQuantity() {
            return quantity;
        }

        public String getPriceType() {
            return priceType;
        }
    }
}
