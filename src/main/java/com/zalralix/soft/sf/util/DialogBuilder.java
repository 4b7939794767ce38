/*
 * Builds Android dialogs and exposes them as RxJava sources. Fluent setters store resource ids,
 * text and items. Each terminal method creates and shows a new dialog only when subscribed, so
 * subscribing twice shows two dialogs. Ids start at -1, meaning unset, which getString turns into
 * null or a fallback. Disposing the subscription dismisses the dialog. progress instead hands back
 * its own Disposable. Subscribe on a thread that may show dialogs, since creation runs inside the
 * subscribe callback.
 */
package com.zalralix.soft.sf.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.zalralix.soft.sf.R;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogBuilder {

    private static final Logger log = LoggerFactory.getLogger(DialogBuilder.class);

    /**
     * Used only by confirm, as the message when contentId is unset.
     */
    private String content;
    /**
     * Must be set before multiselect, which indexes it and initCheckedItems in parallel.
     */
    private List<String> items;
    private Context context;
    private int positiveId;
    private int cancelId;
    private int titleId;
    private int contentId;
    /**
     * Used only by custom; defaults to 0 because the constructor does not set it.
     */
    private int layoutId;
    /**
     * Defaults to 0, the progress bar maximum when maxProgress is never called.
     */
    private int maxProgress;

    public DialogBuilder cancelId(int stringId) {
        this.cancelId = stringId;
        return this;
    }

    public DialogBuilder content(String content) {
        this.content = content;
        return this;
    }

    public DialogBuilder contentId(int stringId) {
        this.contentId = stringId;
        return this;
    }

    public DialogBuilder items(List<String> items) {
        this.items = items;
        return this;
    }

    public DialogBuilder layoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder maxProgress(int max) {
        this.maxProgress = max;
        return this;
    }

    public DialogBuilder positiveId(int stringId) {
        this.positiveId = stringId;
        return this;
    }

    public DialogBuilder titleId(int title) {
        this.titleId = title;
        return this;
    }

    /**
     * Title, content and button ids start at -1 so that unset ones become null through getString.
     */
    private DialogBuilder(Context context) {

        this.positiveId = -1;
        this.cancelId = -1;
        this.titleId = -1;
        this.contentId = -1;

        Objects.requireNonNull(context, "context");
        this.context = context;
    }

    public static DialogBuilder of(Context context) {
        return new DialogBuilder(context);
    }

    /**
     * Completes only when the positive button is pressed; closing the dialog any other way emits
     * nothing.
     */
    public Completable ok() {

        return Completable.create(emitter -> {

            final AlertDialog dialogBox = this.newDialogBuilder()
                    .setTitle(getString(this.titleId))
                    .setMessage(getString(this.contentId))
                    .setPositiveButton(getString(this.positiveId), (dialog, which) -> emitter.onComplete())
                    .create();

            // Add the dispose to shutdown the dialog box.
            emitter.setDisposable(Disposables.fromAction(dialogBox::dismiss));
            dialogBox.show();
        });
    }

    private String getString(int resId) {
        return (resId == -1) ? null : context.getString(resId);
    }

    /**
     * For example, contentId -1 with fallback "Delete item?" yields "Delete item?"; any other id
     * loads its string resource.
     */
    private String getString(int resId, String fallback) {
        return (resId != -1) ? context.getString(resId): fallback;
    }

    private AlertDialog.Builder newDialogBuilder() {
        return new AlertDialog.Builder(context, R.style.OsmDialogTheme);
    }

    /**
     * Builds and shows the dialog.
     *
     * @return a boolean value indicating whether the action was confirmed or not.
     */
    public Single<Boolean> confirm() {

        // Emits true for the positive button and false for the negative one; closing the dialog
        // any other way emits nothing.
        return Single.create(emitter -> {

            AlertDialog dialogBox = this.newDialogBuilder()
                    .setTitle(getString(this.titleId))
                    .setMessage(getString(this.contentId, this.content))
                    .setPositiveButton(getString(this.positiveId), (dialog, which) -> emitter.onSuccess(true))
                    .setNegativeButton(getString(this.cancelId), (dialog, which) -> emitter.onSuccess(false))
                    .create();

            // Add the dispose to shutdown the dialog box.
            emitter.setDisposable(Disposables.fromAction(dialogBox::dismiss));
            dialogBox.show();
        });
    }

    /**
     * Builds a custom dialog box.
     *
     * @return a boolean value indicating whether the action was confirmed or not.
     */
    public Single<Boolean> custom() {

        // The layout is inflated without a parent, and the caller receives only the button choice,
        // not the inflated view.
        return Single.create(emitter -> {

            AlertDialog dialogBox = this.newDialogBuilder()
                    .setTitle(getString(this.titleId))
                    .setMessage(getString(this.contentId))
                    .setView(LayoutInflater.from(this.context).inflate(this.layoutId, null))
                    .setPositiveButton(getString(this.positiveId), (dialog, which) -> emitter.onSuccess(true))
                    .setNegativeButton(getString(this.cancelId), (dialog, which) -> emitter.onSuccess(false))
                    .create();

            // Add the dispose to shutdown the dialog box.
            emitter.setDisposable(Disposables.fromAction(dialogBox::dismiss));
            dialogBox.show();
        });
    }

    /**
     * Builds a progress dialog box.
     *
     * @param step the progress increments
     * @return a disposable that dismisses the dialog box.
     */
    public Single<Disposable> progress(Observable<Integer> step) {

        // The step subscription starts before the dialog is shown, and the Disposable is emitted
        // before show. Disposing that emitted Disposable stops the steps and dismisses the dialog.
        // Disposing the Single's subscription does neither, because no disposable is set on the
        // emitter.
        return Single.create(emitter -> {

            ProgressDialog dialogBox = new ProgressDialog(this.context);

            dialogBox.setMessage(getString(this.contentId));
            dialogBox.setTitle(getString(this.titleId));
            dialogBox.setMax(this.maxProgress);

            // The progress steps run until the emitted Disposable is disposed, which also dismisses
            // the dialog.
            Disposable steps = step.subscribe(dialogBox::incrementProgressBy);
            dialogBox.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            // Notify the creation.
            emitter.onSuccess(new CompositeDisposable(steps, Disposables.fromAction(dialogBox::dismiss)));
            dialogBox.show();
        });
    }

    /**
     * Builds an indeterminate progress dialog.
     */
    public Completable indeterminate() {

        // Never completes or fails by itself; the spinner stays until the subscription is
        // disposed.
        return Completable.create(emitter -> {

            ProgressDialog dialogBox = new ProgressDialog(this.context);

            dialogBox.setMessage(getString(this.contentId));
            dialogBox.setIndeterminate(true);

            dialogBox.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            // Add the dispose to shutdown the dialog box.
            emitter.setDisposable(Disposables.fromRunnable(dialogBox::dismiss));
            dialogBox.show();
        });
    }

    /**
     * Creates a multi-select list.
     */
    public Maybe<Set<String>> multiselect(boolean[] initCheckedItems) {

        // Selections are collected in a HashSet, so order is lost and equal strings merge. For
        // example, items [a, b, c] with flags [true, false, true] start as {a, c}, and unchecking
        // a leaves {c}. Positive emits the set, negative completes empty, and setCancelable(false)
        // blocks closing without a choice.
        return Maybe.create(emitter -> {

            final Set<String> selectedItems = new HashSet<>();

            for (int i = 0, length = this.items.size(); i < length; i++) {
                if (initCheckedItems[i]) {
                    selectedItems.add(this.items.get(i));
                }
            }

            AlertDialog dialogBox = this.newDialogBuilder()
                    .setTitle(getString(this.titleId))
                    .setMessage(getString(this.contentId))
                    .setMultiChoiceItems(this.items.toArray(new String[this.items.size()]), initCheckedItems,
                            (dialog, which, isChecked) -> {

                                String item = this.items.get(which);

                                if (isChecked) {
                                    selectedItems.add(item);
                                }
                                else {
                                    selectedItems.remove(item);
                                }
                             })
                    .setPositiveButton(getString(this.positiveId), (dialog, which) -> {
                        emitter.onSuccess(selectedItems);
                        emitter.onComplete();
                    })
                    .setCancelable(false)
                    .setNegativeButton(getString(this.cancelId), (dialog, which) -> emitter.onComplete())
                    .create();

            emitter.setDisposable(Disposables.fromAction(dialogBox::dismiss));
            dialogBox.show();
        });
    }
}
