/*
 * Builds a toast from a string resource and shows it through a Completable that subscribes on the
 * main thread. The Completable never completes on its own; disposing it cancels the toast, and
 * showIt subscribes and returns that Disposable.
 */
package com.zalralix.soft.sf.util;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Objects;

public class ToastBuilder {


    private Context context;
    private boolean longDuration = false;
    /**
     * Defaults to 0, so a string resource id must be set before show.
     */
    private int message;

    public ToastBuilder longDuration(boolean longDuration) {
        this.longDuration = longDuration;
        return this;
    }

    public ToastBuilder message(int message) {
        this.message = message;
        return this;
    }
    private ToastBuilder(Context context) {
        Objects.requireNonNull(context,"context");
        this.context = context;
    }

    public static ToastBuilder of(Context context) {
        return new ToastBuilder(context);
    }
    public Completable show() {
        return Completable.create(emitter -> {
            // The toast is built at subscription time, so each subscription shows a new toast.
            Toast toast = Toast.makeText(context,message,longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            emitter.setDisposable(Disposables.fromAction(toast::cancel));
            toast.show();
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
    public Disposable showIt () {
        return show().subscribe();
    }
}
