/*
 * A single observer type for Observable, Single, Maybe and Completable sources. Optional callbacks
 * handle items and completion. Errors go to a Resolution, chosen by exception type. The upstream
 * Disposable is kept in an AtomicReference, which lets the subscriber itself be disposed before or
 * after subscription.
 */
package com.zalralix.soft.sf;

import com.zalralix.soft.sf.errors.ConnectionErrorException;
import com.zalralix.soft.sf.errors.OsmException;
import com.zalralix.soft.sf.errors.Resolution;
import com.zalralix.soft.sf.util.Consumer;
import com.zalralix.soft.sf.util.ObjectUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class ResolvedSubscriber<T> implements Observer<T>, SingleObserver<T>, MaybeObserver<T>, CompletableObserver, Disposable {

    private AtomicReference<Disposable> disposable = new AtomicReference<>();

    private Resolution resolution;
    private Consumer<T> doOnItem;
    private Runnable doOnComplete;


    private ResolvedSubscriber(Resolution resolution) {
        this.resolution = Objects.requireNonNull(resolution, "resolution");
    }

    public static <T> ResolvedSubscriber<T> of(Resolution resolution) {
        return new ResolvedSubscriber<>(resolution);
    }

    /**
     * The caller can pass in a shared AtomicReference, so outside code sees and controls the same
     * upstream Disposable.
     */
    public ResolvedSubscriber(Resolution resolution,
                              Consumer<T> doOnItem,
                              Runnable doOnComplete,
                              AtomicReference<Disposable> disposable) {
        this.resolution = Objects.requireNonNull(resolution, "resolution");
        this.doOnItem = doOnItem;
        this.doOnComplete = doOnComplete;
        this.disposable = disposable;
    }

    public ResolvedSubscriber<T> doOnItem(Consumer<T> doOnItem){
        this.doOnItem = doOnItem;
        return this;
    }

    public ResolvedSubscriber<T> doOnComplete(Runnable doOnComplete){
        this.doOnComplete = doOnComplete;
        return this;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce keeps the first Disposable. A second onSubscribe disposes the incoming one
        // instead of replacing it.
        DisposableHelper.setOnce(this.disposable, disposable);
    }

    @Override
    public void onSuccess(T item) {
        if(ObjectUtils.nonNull(doOnItem)){
            doOnItem.accept(item);
        }
    }

    @Override
    public void onNext(T item) {
        // Observable items take the same path as Single and Maybe results, so doOnItem runs once
        // per emitted item.
        this.onSuccess(item);
    }

    @Override
    public void onComplete() {
        if(ObjectUtils.nonNull(doOnComplete)){
            doOnComplete.run();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Checked in this order: an OsmException goes to onHttpException, a
        // ConnectionErrorException (for example, the one thrown by ConnectionCheckerInterceptor)
        // goes to onConnectivityUnavailable, and anything else goes to onGenericException.
        if(e instanceof  OsmException) {
            resolution.onHttpException((OsmException) e);
        }
        else if(e instanceof  ConnectionErrorException){
            resolution.onConnectivityUnavailable();
        }
        else{
            resolution.onGenericException(e);
        }
    }

    @Override
    public void dispose() {
        // If this runs before onSubscribe, DisposableHelper stores its disposed marker, so a later
        // onSubscribe disposes the incoming upstream at once.
        DisposableHelper.dispose(disposable);
    }

    @Override
    public boolean isDisposed() {
        // Returns false before any Disposable has been stored.
        return ObjectUtils.nonNull(disposable.get()) && DisposableHelper.isDisposed(disposable.get());
    }
}
