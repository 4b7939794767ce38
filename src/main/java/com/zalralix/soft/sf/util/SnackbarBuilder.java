package com.zalralix.soft.sf.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.zalralix.soft.sf.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds and shows Snackbar.
 */

public class SnackbarBuilder {
    private View contextView;
    /**
     * An actionId of -1 means no action. message starts at 0, so it must be set to a string
     * resource before show.
     */
    private int message,duration = Snackbar.LENGTH_SHORT,actionId = -1;
    private Runnable onAction;

    /**
     * Set actionId.
     */
    public SnackbarBuilder actionId(int actionId) {
        this.actionId = actionId;
        return this;
    }

    /**
     * Set duration.
     */
    public SnackbarBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }
    /**
     * Set message.
     */
    public SnackbarBuilder message(int message) {
        this.message = message;
        return this;
    }
    /**
     * Set onAction.
     */
    public SnackbarBuilder onAction(Runnable onAction) {
        this.onAction = onAction;
        return this;
    }
    private SnackbarBuilder(View contextView) {
        Objects.requireNonNull(contextView, "contextView");
        this.contextView = contextView;
    }

    public static SnackbarBuilder of(View contextView) {
        return new SnackbarBuilder(contextView);
    }

    /**
     * Shows Snackbar in the main looper, completes when the snackbar is dismissed without its action being executed.
     * @return Completable
     */
    public Completable show() {
        return Completable.create(emitter -> {
            AtomicBoolean actioned = new AtomicBoolean(false);
            Snackbar snackbar = Snackbar.make(contextView,message,duration);
            final Disposable disposable = Disposables.fromAction(snackbar::dismiss);
            // An action is attached only for a positive actionId. onAction must then be set,
            // because it is called without a null check.
            if (actionId > 0)
                snackbar.setAction(actionId, v -> {
                    // The flag is set before the action runs, so the dismissal that follows the
                    // click does not complete the Completable.
                    actioned.set(true);
                    onAction.run();
                });
            Snackbar.Callback callback = new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar sb, int event) {
                    // compareAndSet completes at most once, and only if the action was never
                    // taken. After an action the Completable never completes.
                    if (actioned.compareAndSet(false,true))
                        emitter.onComplete();
                }
            };
            snackbar.addCallback(callback);

            // Forces white text, which relies on snackbar_text being in the Snackbar layout.
            TextView textView = snackbar.getView().findViewById( R.id.snackbar_text );
            textView.setTextColor( Color.WHITE );
            // Disposing dismisses the snackbar. Its onDismissed still fires, but the disposed
            // emitter ignores the completion.
            emitter.setDisposable(disposable);
            snackbar.show();
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows Snackbar indefinitely until dismissed or actioned.
     * @return this.
     */
    public SnackbarBuilder indefinite() {
        this.duration = Snackbar.LENGTH_INDEFINITE;
        return this;
    }

    /**
     * Shows and returns the disposable that can be used to immediately dismiss the snakbar.
     * @return disposable.
     */
    public Disposable showIt () {
        // Subscribes without an error handler, so failures go to RxJavaPlugins.
        return show().subscribe();
    }
}
