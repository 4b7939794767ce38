/*
 * Binds PriceListActivity's two floating action buttons on top of the base ProductsActivity
 * binding. The super constructor binds the base views first. Each button is then stored in its
 * field and given a debouncing click listener that calls the matching handler. unbind clears these
 * fields and listeners before delegating to the base unbind.
 */
package com.zalralix.soft.sf.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalralix.soft.sf.R;

public class PriceListActivity_ViewBinding extends ProductsActivity_ViewBinding {
  private PriceListActivity target;

  private View view2131296364;

  private View view2131296356;

  public PriceListActivity_ViewBinding(PriceListActivity target) {
    // Without an explicit view, the window's decor view is the root searched for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  public PriceListActivity_ViewBinding(final PriceListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pricelist,
        "field 'priceListBtn' and method 'onPriceListButtonClick'");
    // The same view serves as both field and click target; castView checks that it is a
    // FloatingActionButton.
    target.priceListBtn = Utils
        .castView(view, R.id.btn_pricelist, "field 'priceListBtn'",
            FloatingActionButton.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceListButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_images,
        "field 'showImagesBtn' and method 'onShowImagesButtonClick'");
    target.showImagesBtn = Utils
        .castView(view, R.id.btn_images, "field 'showImagesBtn'",
            FloatingActionButton.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowImagesButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriceListActivity target = this.target;
    // A second unbind throws instead of clearing twice, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceListBtn = null;
    target.showImagesBtn = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;

    super.unbind();
  }
}
