/*
 * Shows a dialog with three sync filter buttons and a close button; the chosen filter goes to a
 * ListenerDialogFilter and the dialog closes. The caller passes the listener and the active filter
 * (0 all, 1 sync, 2 no sync) to the constructor. createSimpleDialog inflates the layout, binds the
 * buttons, puts a check icon on the active one and wires the clicks.
 */
package com.zalralix.soft.sf.customer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.options.ListenerDialogFilter;

public class DialogFilter extends DialogFragment {
  @BindView(R.id.bt_close)
  ImageButton btnClose;

  @BindView(R.id.bt_filter_sync)
  Button btnSync;

  @BindView(R.id.bt_filter_no_sync)
  Button btnNoSync;

  @BindView(R.id.bt_filter_all)
  Button btnFilterAll;

  /**
   * Set only by the two-argument constructor; it stays null in a dialog that Android re-created.
   */
  private ListenerDialogFilter listener;
  private int selectedBtn;
  private View dialogView;

  public DialogFilter(ListenerDialogFilter listener, int selectedBtn) {
    this.listener = listener;
    this.selectedBtn = selectedBtn;
  }

  /**
   * Only for Android re-creating the dialog, which then closes: its listener is not kept.
   */
  public DialogFilter() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A saved state means Android re-created this fragment through the no-argument constructor, so
    // listener is null and the dialog closes itself at once.
    if (savedInstanceState != null) {
      dismiss();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return createSimpleDialog();
  }

  /**
   * View method for the dialog
   *
   * @return the filter dialog
   */
  public AlertDialog createSimpleDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_filter, null);
    // Binding must come before the buttons are used below, since their fields are only filled
    // here.
    ButterKnife.bind(this, dialogView);
    builder.setView(dialogView);
    Drawable img = getContext().getResources().getDrawable(R.drawable.ic_done_white_24px);
    // Values other than 0, 1 or 2 leave every button without the check icon; the icon is placed at
    // the right end of the button.
    if (selectedBtn == 0) {
      btnFilterAll.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    } else if (selectedBtn == 1) {
      btnSync.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    } else if (selectedBtn == 2) {
      btnNoSync.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    }
    btnClose.setOnClickListener(view -> dismiss());

    btnSync.setOnClickListener(view -> filterSync());

    btnNoSync.setOnClickListener(view -> filterNoSync());

    btnFilterAll.setOnClickListener(view -> filterAll());
    return builder.create();
  }

  /**
   * Filter only with sync
   */
  public void filterSync() {
    listener.filterSync();
    dismiss();
  }

  /**
   * Filter only with no sync
   */
  public void filterNoSync() {
    listener.filterNoSync();
    dismiss();
  }

  /**
   * Show all the Customers
   */
  public void filterAll() {
    listener.filterAll();
    dismiss();
  }
}
