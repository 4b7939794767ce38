/*
 * Turns sync failures into view calls. Forbidden or unauthorized HTTP errors end the session,
 * while other HTTP errors and generic errors show the unhandled-error message. Lost connectivity
 * shows a connection message, and regained connectivity does nothing.
 */
package com.zalralix.soft.sf.sync;

import com.zalralix.soft.sf.errors.ErrorCategory;
import com.zalralix.soft.sf.errors.OsmException;
import com.zalralix.soft.sf.errors.Resolution;
import com.zalralix.soft.sf.util.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncErrorResolution implements Resolution {

  private static final Logger log = LoggerFactory.getLogger(SyncErrorResolution.class);

  /**
   * Read through the supplier on each call, so the view current at the time of the failure is
   * used.
   */
  private Supplier<StreamingSyncView> view;

  public SyncErrorResolution(Supplier<StreamingSyncView> view) {
    this.view = view;
  }

  @Override
  public void onHttpException(OsmException ex) {

    if (ex.getCategory() == ErrorCategory.FORBIDDEN || ex.getCategory() == ErrorCategory.UNAUTHORIZED) {
      view.get().sessionExpired();
    } else {
      view.get().showUnhandledError();
    }
  }

  @Override
  public void onGenericException(Throwable ex) {
    view.get().showUnhandledError();
  }

  @Override
  public void onConnectivityUnavailable() {
    view.get().showConnectionUnavailableMessage();
  }

  @Override
  public void onConnectivityAvailable() {

  }
}
