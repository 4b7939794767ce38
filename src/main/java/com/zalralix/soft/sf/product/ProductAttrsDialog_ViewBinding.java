/*
 * Connects a ProductAttrsDialog to its layout. The constructor assigns the six view fields by id
 * and attaches debouncing click listeners to the more, less, close and OK buttons, each forwarding
 * to the dialog's matching handler. The four button views are kept in fields so that unbind can
 * detach their listeners after nulling the dialog's view references.
 */
package com.zalralix.soft.sf.product;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class ProductAttrsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, after which a second unbind throws.
   */
  private ProductAttrsDialog target;

  /**
   * Holds the more button, so that unbind can remove its listener.
   */
  private View view2131296361;

  /**
   * Holds the less button, so that unbind can remove its listener.
   */
  private View view2131296359;

  /**
   * Holds the close button, so that unbind can remove its listener.
   */
  private View view2131296353;

  /**
   * Holds the OK button, so that unbind can remove its listener.
   */
  private View view2131296362;

  public ProductAttrsDialog_ViewBinding(ProductAttrsDialog target, View source) {
    this.target = target;

    // Reused for each button lookup before the view is stored in its own field.
    View view;
    // Each lookup throws with the quoted field description when the id is missing or the view has
    // a different type.
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.edt_quantity, "field 'quantityTextView'", TextView.class);
    target.priceSpinner = Utils.findRequiredViewAsType(source, R.id.sp_price, "field 'priceSpinner'", Spinner.class);
    target.priceResultTextView = Utils.findRequiredViewAsType(source, R.id.tv_price_result, "field 'priceResultTextView'", TextView.class);
    target.priceLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceLabelTextView'", TextView.class);
    target.subTotalsTextView = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'subTotalsTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onMoreButtonClick'");
    view2131296361 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicking, so rapid repeated taps in one pass count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_less, "method 'onLessButtonClick'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLessButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onButtonCancelClick'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonCancelClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onButtonOkClick'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonOkClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductAttrsDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quantityTextView = null;
    target.priceSpinner = null;
    target.priceResultTextView = null;
    target.priceLabelTextView = null;
    target.subTotalsTextView = null;
    target.totalTextView = null;

    // Listeners are removed before the fields are nulled, since these fields are the only
    // references this binding keeps to the buttons.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
