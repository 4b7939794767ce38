/*
 * Binds ExtraInfoTransactionActivity's counter and notes views and its max_notes_length integer
 * from a root view, and clears them in unbind. The single-argument constructor uses the activity's
 * window decor view as that root, and unbind may run only once.
 */
package com.zalralix.soft.sf.transactions.details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.soft.sf.R;

public class ExtraInfoTransactionActivity_ViewBinding implements Unbinder {

  private ExtraInfoTransactionActivity target;

  public ExtraInfoTransactionActivity_ViewBinding(ExtraInfoTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtraInfoTransactionActivity_ViewBinding(ExtraInfoTransactionActivity target, View source) {
    this.target = target;

    target.textCounterTextView = Utils.findRequiredViewAsType(source, R.id.tv_text_counter, "field 'textCounterTextView'", TextView.class);
    target.notesEditText = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'notesEditText'", EditText.class);
    target.maxNotesLength = source.getContext().getResources().getInteger(R.integer.max_notes_length);
  }

  @Override
  public void unbind() {
    ExtraInfoTransactionActivity target = this.target;
    // Because target is nulled just below, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // maxNotesLength is a primitive and is left as it is.
    target.textCounterTextView = null;
    target.notesEditText = null;

  }
}
