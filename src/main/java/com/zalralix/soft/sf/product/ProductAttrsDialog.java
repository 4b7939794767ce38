/*
 * Dialog for choosing a product quantity and, optionally, a price type, recomputing subtotal and
 * total with tax on every change. show seeds a ReplaySubject with the starting quantity.
 * registerEventsOf then combines text edits in the quantity field with the selected price type,
 * updates the totals, and, once OK completes the subject, passes the last pair to accept. The plus
 * and minus buttons push +1 and -1 into that same subject, and keepCount folds these into a
 * running count that it writes back into the field. The combined subscription is disposed when the
 * returned Maybe terminates or is disposed.
 */
package com.zalralix.soft.sf.product;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxAdapterView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.zalralix.soft.sf.DefaultDialogFragment;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.RxHelper;
import com.zalralix.soft.sf.util.Supplier;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class ProductAttrsDialog extends DefaultDialogFragment<Pair<BigDecimal, String>> {

    public static final String DEFAULT_MAX_PRICE_REF = "3";

    @BindView(R.id.edt_quantity)
    TextView quantityTextView;

    @BindView(R.id.sp_price)
    Spinner priceSpinner;

    @BindView(R.id.tv_price_result)
    TextView priceResultTextView;

    @BindView(R.id.tv_price)
    TextView priceLabelTextView;

    @BindView(R.id.tv_subtotal)
    TextView subTotalsTextView;

    @BindView(R.id.tv_total)
    TextView totalTextView;

    /**
     * Created in show and seeded with the starting quantity. Later values are the +1 and -1 steps
     * from the buttons, and completing it ends the dialog's stream.
     */
    private Subject<BigDecimal> quantitySubject;
    private Disposable disposable;
    private Supplier<String> priceType; // Supplier of actual price type selected
    private Map<String, Pair<String, BigDecimal>> priceRefs; // All price refs to choose one
    private ArrayList<String> priceLabels;
    private boolean allowSelectPrice;
    private BigDecimal tax;
    /**
     * Set by the constructor, overwritten by every show call, and read in registerEventsOf.
     */
    private boolean allowDecimals;
    private final DecimalFormat formatter;

    /**
     * show runs this both on termination and on disposal, so the combined subscription is disposed
     * either way.
     */
    Action disposeSubject = () -> {
        RxHelper.disposeIfNotNull(disposable);
    };

    public ProductAttrsDialog(FragmentManager fragmentManager, DecimalFormat formatter, Map<String, Pair<String, BigDecimal>> priceRefs, boolean allowSelectPrice, boolean allowDecimals) {
        super(fragmentManager, ProductAttrsDialog.class.getSimpleName());
        this.priceRefs = priceRefs;
        // Spinner entries follow the key iteration order of priceRefs, and spinner positions index
        // into this list.
        this.priceLabels = new ArrayList<>(priceRefs.keySet());
        this.allowSelectPrice = allowSelectPrice;
        this.allowDecimals = allowDecimals;
        this.formatter = formatter;
    }

    public static ProductAttrsDialog of(FragmentManager fragmentManager, DecimalFormat formatter, Map<String, Pair<String, BigDecimal>> priceRefs, boolean allowSelectPrice, boolean allowDecimals) {
        return new ProductAttrsDialog(fragmentManager, formatter, priceRefs, allowSelectPrice, allowDecimals);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_change_product;
    }

    @Override
    protected void registerEventsOf(View dialogContainer) {
        // Only when decimals are allowed does the field accept a sign and a decimal point;
        // otherwise it keeps the layout's input type.
        if (allowDecimals) {
            quantityTextView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            quantityTextView.setKeyListener(DigitsKeyListener.getInstance(false, true));
        }

        // show must have set quantitySubject and priceType first, or this throws
        // NullPointerException.
        disposable = Observable
                .combineLatest(
                        onQuantityChange().mergeWith(keepCount().observeOn(AndroidSchedulers.mainThread()).doOnNext(quantity -> {
                            quantityTextView.setText(String.valueOf(quantity));
                        })
                                .ignoreElements()),
                        onPriceTypeChange(), Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(quantityAndPriceType -> {

                    // quantityAndPriceType.second must be a key of priceRefs, or price is null here.
                    Pair<String, BigDecimal> price = priceRefs.get(quantityAndPriceType.second);

                    if (allowSelectPrice) {
                        // price.first is the display text for the chosen ref, and price.second is
                        // the unit price used for the totals.
                        priceResultTextView.setText(price.first);
                    }

                    setSummaryTotals(price.second, quantityAndPriceType.first);
                })
                .takeUntil(quantitySubject.lastElement().toObservable())
                .lastElement()
                .subscribe(this::accept);

        if (allowSelectPrice) {
            priceSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, priceLabels));
            // indexOf returns -1 when the starting price type isn't among the labels.
            priceSpinner.setSelection(priceLabels.indexOf(priceType.get()));
        } else {
            priceSpinner.setVisibility(View.GONE);
            priceResultTextView.setVisibility(View.GONE);
            priceLabelTextView.setVisibility(View.GONE);
        }
    }

    /**
     * scan first emits its ZERO seed, which writes 0 into the field, then the starting quantity,
     * then each button step. A step that would bring the total to zero or below is ignored:
     * starting at 2, minus gives 1, a second minus stays at 1, and plus gives 2. Values typed into
     * the field never enter this total.
     */
    private Observable<BigDecimal> keepCount() {
        return quantitySubject.scan(BigDecimal.ZERO, (last, next) -> {
            BigDecimal nextValue = next.add(last);
            return nextValue.compareTo(BigDecimal.ZERO) > 0 ? nextValue : last;
        });
    }

    /**
     * Text that NumberUtils can't parse, such as an empty field or a lone minus sign, is dropped,
     * so the totals keep the last valid quantity.
     */
    private Observable<BigDecimal> onQuantityChange() {
        return RxTextView
                .textChanges(quantityTextView)
                .map(CharSequence::toString)
                .filter(NumberUtils::isParsable)
                .map(NumberUtils::createBigDecimal);
    }

    /**
     * When price selection is off, the spinner position is ignored and every emission maps to the
     * starting price type from show.
     */
    private Observable<String> onPriceTypeChange() {
        return RxAdapterView
                .itemSelections(priceSpinner)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(i -> allowSelectPrice ? priceLabels.get(i) : priceType.get());
    }

    /**
     * Tax is scaled to 2 decimals with HALF_DOWN. Price 10, quantity 3, tax 16.5: subtotal 30,
     * tax 4.95, total 34.95.
     */
    private void setSummaryTotals(BigDecimal price, BigDecimal quantity) {
        BigDecimal subTotal = price.multiply(quantity);
        // tax is a percentage, and HALF_DOWN rounds an exact tie down: a subtotal of 1 at tax 12.5
        // gives 0.125, stored as 0.12, so the total is 1.12.
        BigDecimal subTotalTax = tax.multiply(subTotal).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_DOWN);
        subTotalsTextView.setText(formatter.format(subTotal));
        totalTextView.setText(formatter.format(subTotal.add(subTotalTax)));
    }

    @Override
    public Maybe<Pair<BigDecimal, String>> show() {
        // Only show(quantity, priceType, allowDecimals, tax) is supported.
        throw new UnsupportedOperationException();
    }

    public Maybe<Pair<BigDecimal, String>> show(BigDecimal quantity, String priceType, boolean allowDecimals, double tax) {
        // The ReplaySubject keeps the starting quantity, so the scan in keepCount still receives
        // it when registerEventsOf subscribes later.
        quantitySubject = ReplaySubject.create();
        quantitySubject.onNext(quantity);
        this.priceType = () -> priceType;
        this.allowDecimals = allowDecimals;
        // BigDecimal.valueOf goes through the double's string form, so 16.5 becomes exactly 16.5
        // rather than its binary expansion.
        this.tax = BigDecimal.valueOf(tax);
        return super.show()
                .doAfterTerminate(disposeSubject)
                .doOnDispose(disposeSubject);
    }

    @OnClick(R.id.btn_more)
    public void onMoreButtonClick() {
        quantitySubject.onNext(BigDecimal.ONE);
    }

    @OnClick(R.id.btn_less)
    public void onLessButtonClick() {
        quantitySubject.onNext(BigDecimal.valueOf(-1L));
    }

    @OnClick(R.id.btn_close)
    public void onButtonCancelClick(View view) {
        this.dismiss();
    }

    @OnClick(R.id.btn_ok)
    public void onButtonOkClick(View view) {
        CharSequence text = quantityTextView.getText();

        // Only the exact text 0 is rejected here; any other non-empty text completes the subject.
        if (!StringUtils.isEmpty(text) && ObjectUtils.nonNull(quantitySubject) && !"0".equals(text.toString())) {
            quantitySubject.onComplete();
        }
    }
}
