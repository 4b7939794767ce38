/*
 * Factories for RxJava 2 disposable observers that only react to errors. Each hands any error to
 * the given consumer and ignores items, success values and completion, which suits subscriptions
 * run only for their side effects.
 */
package com.zalralix.soft.sf;

import com.zalralix.soft.sf.util.Consumer;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.observers.DisposableSingleObserver;

public interface ObserverHelper {

  static <T> io.reactivex.observers.DisposableObserver<T>  asObserver(Consumer<Throwable> errorAction) {
    return new io.reactivex.observers.DisposableObserver<T>() {
      @Override
      public void onNext(T t) {

      }

      @Override
      public void onError(Throwable error) {
        // The consumer runs on whatever thread delivers the error.
        errorAction.accept(error);
      }

      @Override
      public void onComplete() {

      }
    };
  }

  static <T> DisposableMaybeObserver<T>  asMaybe(Consumer<Throwable> errorAction) {
    return new DisposableMaybeObserver<T>() {

      @Override
      public void onSuccess(T t) {

      }

      @Override
      public void onError(Throwable error) {
        errorAction.accept(error);
      }


      @Override
      public void onComplete() {

      }
    };
  }

  /**
   * A Single has no completion signal, so only success and error are overridden.
   */
  static <T>  DisposableSingleObserver<T> asSingle(Consumer<Throwable> errorAction) {
    return new DisposableSingleObserver<T>() {


      @Override
      public void onSuccess(T t) {

      }

      @Override
      public void onError(Throwable error) {
        errorAction.accept(error);
      }
    };
  }

  static DisposableCompletableObserver
  asCompletable(Consumer<Throwable> errorAction) {
    // A Completable carries no value, so only completion and error are handled.
    return new DisposableCompletableObserver() {

      @Override
      public void onError(Throwable error) {
        errorAction.accept(error);
      }

      @Override
      public void onComplete() {

      }
    };
  }
}
