/*
 * Binds the done button of StreamingActivity: it finds the button by id, stores it in buttonDone
 * and sends its clicks to onDoneButtonClick, and unbind reverses both. When only the activity is
 * given, the search starts from its window's decor view, so the content view must already be set.
 */
package com.zalralix.soft.sf.sync.upload;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class StreamingActivity_ViewBinding implements Unbinder {
  private StreamingActivity target;

  private View doneView;

  public StreamingActivity_ViewBinding(StreamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamingActivity_ViewBinding(final StreamingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'buttonDone' and method 'onDoneButtonClick'");
    target.buttonDone = Utils.castView(view, R.id.btn_done, "field 'buttonDone'", ImageView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    StreamingActivity target = this.target;
    // Works once only; target is cleared at this point, so a repeated call throws before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonDone = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
