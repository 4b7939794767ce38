/*
 * Screen contract for the upload presenter: separate progress callbacks for orders and for
 * budgets, plus a done button shown when uploading ends.
 */
package com.zalralix.soft.sf.sync;

import com.zalralix.soft.sf.DefaultView;

/**
 * Interface: StreamingView
 */
public interface StreamingView extends DefaultView, StreamingSyncView {
  void showOrdersProgress(ProgressViewModel progressViewModel);

  void showBudgetProgress(ProgressViewModel progressViewModel);

  void showDoneButton();
}
