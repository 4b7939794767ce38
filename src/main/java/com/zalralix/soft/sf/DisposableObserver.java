/*
 * Observer for Observable, Maybe, Single and Completable sources whose callbacks do nothing and
 * which reports itself as never disposed; subclasses override only the callbacks they need.
 */
package com.zalralix.soft.sf;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DisposableObserver<T> implements Observer<T>, MaybeObserver<T>, SingleObserver<T>,
    CompletableObserver, Disposable {

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onSuccess(T t) {

  }

  @Override
  public void onError(Throwable throwable) {

  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onNext(T o) {

  }

  @Override
  public void dispose() {

  }

  @Override
  public boolean isDisposed() {
    // dispose does nothing, so this stays false.
    return false;
  }
}
