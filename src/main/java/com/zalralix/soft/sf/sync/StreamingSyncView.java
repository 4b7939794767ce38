/*
 * Extends SessionRequiredView with a single callback for errors that have no specific handling.
 */
package com.zalralix.soft.sf.sync;

import com.zalralix.soft.sf.SessionRequiredView;

/**
 * Interface: StreamingSyncView
 */
public interface StreamingSyncView extends SessionRequiredView {
  void showUnhandledError();
}
