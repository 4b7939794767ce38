/*
 * Connects ItemSlideImagesOptionFragment to its inflated layout. The constructor looks up the
 * pager and the close, right and left buttons, and routes each button's clicks through a
 * debouncing listener to the fragment's matching handler. It then fills moveButtons with the right
 * and left buttons. unbind() reverses this once: it nulls the fragment's bound fields and removes
 * the three listeners.
 */
package com.zalralix.soft.sf.product;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class ItemSlideImagesOptionFragment_ViewBinding implements Unbinder {
  private ItemSlideImagesOptionFragment target;

  /**
   * Holds the close button so unbind can remove its listener; the next two fields do the same for
   * the right and left buttons.
   */
  private View view2131296340;

  private View view2131296349;

  private View view2131296358;

  public ItemSlideImagesOptionFragment_ViewBinding(
      final ItemSlideImagesOptionFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(
        source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_close,
        "method 'onCloseBtn'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right,
        "method 'moveRight'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left,
        "method 'moveLeft'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveLeft(p0);
      }
    });
    // The right and left buttons are looked up again, in that order, so moveButtons holds the same
    // views that got click listeners above.
    target.moveButtons = Utils
        .listFilteringNull(Utils.findRequiredView(source, R.id.bt_right,
            "field 'moveButtons'"),
            Utils.findRequiredView(source, R.id.btn_left,
                "field 'moveButtons'"));
  }

  @Override
  public void unbind() {
    ItemSlideImagesOptionFragment target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.moveButtons = null;

    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
