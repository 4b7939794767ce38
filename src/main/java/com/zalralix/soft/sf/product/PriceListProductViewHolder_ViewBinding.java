/*
 * Wires a PriceListProductViewHolder to its layout. After the parent binding handles the inherited
 * fields, the constructor looks up every annotated view by id under source, builds the price view
 * lists and loads the default drawable. unbind nulls this class's view references and then lets
 * the parent clear its own.
 */
package com.zalralix.soft.sf.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class PriceListProductViewHolder_ViewBinding extends ProductViewHolder_ViewBinding {
  /**
   * Kept so that unbind can reach the holder; setting it to null marks the binding as cleared.
   */
  private PriceListProductViewHolder target;

  public PriceListProductViewHolder_ViewBinding(PriceListProductViewHolder target, View source) {
    // The parent binding runs first, so inherited fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing under source or
    // the view has a different type.
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'descriptionTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.price2TextView = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'price2TextView'", TextView.class);
    target.price3TextView = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'price3TextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'quantityTextView'", TextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unitTextView'", TextView.class);
    target.colorImageView = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'colorImageView'", LinearLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'itemImage'", ImageView.class);
    // The same label and value views appear here and in price1 to price3, so hiding them through
    // this list and showing them through a column list act on the same View objects.
    // findRequiredView throws rather than returning null, so each list keeps all of its entries.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.lbl_price, "field 'views'"),
        Utils.findRequiredView(source, R.id.tv_price, "field 'views'"),
        Utils.findRequiredView(source, R.id.lbl_price2, "field 'views'"),
        Utils.findRequiredView(source, R.id.tv_price2, "field 'views'"),
        Utils.findRequiredView(source, R.id.lbl_price3, "field 'views'"),
        Utils.findRequiredView(source, R.id.tv_price3, "field 'views'"));
    target.price1 = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.lbl_price, "field 'price1'"),
        Utils.findRequiredView(source, R.id.tv_price, "field 'price1'"));
    target.price2 = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.lbl_price2, "field 'price2'"),
        Utils.findRequiredView(source, R.id.tv_price2, "field 'price2'"));
    target.price3 = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.lbl_price3, "field 'price3'"),
        Utils.findRequiredView(source, R.id.tv_price3, "field 'price3'"));
    // The drawable is resolved with the row's own context, so it follows that context's theme and
    // resources.
    Context context = source.getContext();
    target.defaultItemBackground = ContextCompat.getDrawable(context, R.drawable.ic_photo_24px);
  }

  @Override
  public void unbind() {
    PriceListProductViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTextView = null;
    target.descriptionTextView = null;
    target.priceTextView = null;
    target.price2TextView = null;
    target.price3TextView = null;
    target.quantityTextView = null;
    target.unitTextView = null;
    target.colorImageView = null;
    target.itemImage = null;
    target.views = null;
    target.price1 = null;
    target.price2 = null;
    target.price3 = null;

    // The parent's fields are cleared last, after this class's own references.
    super.unbind();
  }
}
