/*
 * Dialog that lets the user choose one or two of three price types, stored as a bitmask: type 1 is
 * bit 0, type 2 is bit 1, and type 3 is value 4, bit 2. show seeds the mask and the mark count.
 * Clicks toggle a button's check icon and keep the mask and count in step, and the dialog passes
 * the mask on through accept when a mark is added, when a refused unmark is attempted, or on
 * cancel. Whether a button is marked is read from its right-hand icon, so the icons and
 * currentSelection must stay in agreement.
 */
package com.zalralix.soft.sf.product;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Setter;
import butterknife.ViewCollections;

import com.zalralix.soft.sf.DefaultDialogFragment;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.Functions;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.ToastBuilder;

import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ProductPriceTypeDialog extends DefaultDialogFragment<Integer> {

    /**
     * Index into getCompoundDrawables, which returns left, top, right and bottom drawables, so 2
     * is the right icon used as the check mark.
     */
    public static final int MARK_ICON_POSITION = 2;

    public static final int PRICE_TYPE1 = 1;
    public static final int PRICE_TYPE2 = 2;
    /**
     * Flags are 1, 2 and 4, so each button owns one bit and at most three can combine, for example
     * 1 | 4 = 5.
     */
    public static final int PRICE_TYPE3 = 4;
    /**
     * With MIN of 0 and the strict comparisons below, between 1 and 2 buttons stay marked.
     */
    public static final int MAX_MARKABLE_BUTTONS = 2;
    public static final int MIN_MARKABLE_BUTTONS = 0;

    @BindView(R.id.bt_filter_price_1)
    Button priceBtn1;

    @BindView(R.id.bt_filter_price_2)
    Button priceBtn2;

    @BindView(R.id.bt_filter_price_3)
    Button priceBtn3;

    @BindViews({R.id.bt_filter_price_1, R.id.bt_filter_price_2, R.id.bt_filter_price_3})
    List<Button> buttons;
    private Drawable checkedIcon;
    /**
     * Current bitmask of chosen price types, starting with type 1 only.
     */
    private AtomicInteger currentSelection = new AtomicInteger(PRICE_TYPE1);
    /**
     * Number of set bits in currentSelection, kept in step by hand instead of recomputed.
     */
    private int markCount = 1;
    private Setter<Button, Drawable> setRightIcon = (btn, icon, i) -> btn.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    private Context context;

    private ProductPriceTypeDialog(FragmentManager fragmentManager, String tag, Context context) {
        super(fragmentManager, tag);
        this.context = context;
    }

    public static ProductPriceTypeDialog of(FragmentManager fragmentManager, Context context) {
        return new ProductPriceTypeDialog(fragmentManager, ProductPriceTypeDialog.class.getSimpleName(), context);
    }

    @Override
    protected void registerEventsOf(View view) {
        // Runs after the views are bound, so the icon can be applied to the buttons for the mask
        // given to show.
        checkedIcon = getContext().getResources().getDrawable(R.drawable.ic_done_white_24px);
        markSelectedButton(currentSelection.get());
    }

    public Maybe<Integer> show(Integer selectedPrices) {
        // Example: a mask of 5 (types 1 and 3) gives markCount 2, so no third button can be added
        // until one is unmarked.
        markCount = Integer.bitCount(selectedPrices);
        currentSelection.set(selectedPrices);
        return super.show();
    }

    /**
     * Leaving the dialog keeps what is marked, also after a button was unmarked.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.accept(currentSelection.get());
        super.onCancel(dialog);
    }

    @OnClick(R.id.bt_filter_price_1)
    public void onPrice1ButtonClick() {
        chooseMarks(priceBtn1, PRICE_TYPE1);
    }

    /**
     * Trace from mask 3, count 2. Clicking marked button 1 clears bit 1, giving mask 2 and count
     * 1, without calling accept. Clicking button 2 again is refused by canUnMark and re-accepts 2.
     * Clicking unmarked button 3 gives 2 | 4 = 6, count 2, then accept. Another unmarked click
     * shows the limit toast.
     */
    private void chooseMarks(Button btn, int type) {
        if (isAlreadyMarked(btn)) {
            if (canUnMark()) {
                // XOR only clears the bit here, because this branch runs only when the button
                // already shows its icon.
                setActiveButton(updateAndGet(currentSelection.get() ^ type));
                --markCount;
            } else {
                super.accept(currentSelection.get());
            }
        } else {
            if (!exceedMarks()) {
                setActiveButton(updateAndGet(currentSelection.get() | type));
                ++markCount;
                super.accept(currentSelection.get());
            } else {
                ToastBuilder.of(context).longDuration(true).message(R.string.max_pricetype_selectable).showIt();
            }
        }
    }

    /**
     * True once two buttons are marked, since 2 + 1 > 2.
     */
    private boolean exceedMarks() {
        return (markCount + 1) > MAX_MARKABLE_BUTTONS;
    }

    /**
     * True only when more than one button is marked, which prevents reaching zero marks.
     */
    private boolean canUnMark() {
        return (markCount - 1) > MIN_MARKABLE_BUTTONS;
    }

    /**
     * Reads state from the view rather than the mask, so icons set elsewhere would change this
     * answer.
     */
    private boolean isAlreadyMarked(Button btn) {
        return ObjectUtils.nonNull(btn.getCompoundDrawables()[MARK_ICON_POSITION]);
    }

    private int updateAndGet(int value) {
        currentSelection.set(value);
        return currentSelection.get();
    }

    /**
     * Clears every icon first, so buttons whose bit was just removed lose their check mark.
     */
    private void setActiveButton(int selection) {
        removeButtonRightIcon();
        markSelectedButton(selection);
    }

    private void markSelectedButton(int checked) {
        // Button index i pairs with bit i because the buttons list is bound in the order of the
        // PRICE_TYPE flags.
        for (int i = 0; i < buttons.size(); ++i) {
            if (Functions.Math.isBitOn(checked, i)) {
                ViewCollections.set(buttons.get(i), setRightIcon, checkedIcon);
            }
        }
    }

    private void removeButtonRightIcon() {
        ViewCollections.set(buttons, setRightIcon, null);
    }

    @OnClick(R.id.bt_filter_price_2)
    public void onPrice2ButtonClick() {
        chooseMarks(priceBtn2, PRICE_TYPE2);
    }

    @OnClick(R.id.bt_filter_price_3)
    public void onPrice3ButtonClick() {
        chooseMarks(priceBtn3, PRICE_TYPE3);
    }

    /**
     * dismiss does not go through onCancel, so closing with this button does not pass
     * currentSelection on the way cancelling does.
     */
    @OnClick(R.id.bt_close)
    public void onCloseButtonClick() {
        dismiss();
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_filter_price;
    }
}
