/*
 * Screen callbacks for lifecycle-bound subscription disposal and the no-connection message.
 */
package com.zalralix.soft.sf;

import io.reactivex.disposables.Disposable;

public interface DefaultView {

  void addPauseable(Disposable disposable);

  void addDestroyable(Disposable disposable);

  void showConnectionUnavailableMessage();
}
