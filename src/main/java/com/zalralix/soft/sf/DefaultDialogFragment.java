/*
 * Dialog fragment exposed as an RxJava Maybe. Subscribing to show() displays the dialog on the
 * main thread and keeps the emitter. A subclass calls accept to emit a value, a cancel completes
 * the Maybe empty, and disposing the subscription dismisses the dialog. The dialog is an
 * AlertDialog around the subclass's layout, whose views are bound and wired in registerEventsOf
 * before it is built.
 */
package com.zalralix.soft.sf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;

import java.util.Objects;

public abstract class DefaultDialogFragment<T> extends DialogFragment implements MaybeOnSubscribe<T> {
  private FragmentManager fragmentManager;
  private String tag;
  private MaybeEmitter<T> emitter;

  protected abstract int getLayout();

  protected abstract void registerEventsOf(View rootView);

  public DefaultDialogFragment(FragmentManager fragmentManager, String tag) {
    Objects.requireNonNull(fragmentManager, "fragmentManager");
    Objects.requireNonNull(tag, "tag");
    this.fragmentManager = fragmentManager;
    this.tag = tag;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return createSimpleDialog();
  }

  private Dialog createSimpleDialog() {
    LayoutInflater inflater = getActivity().getLayoutInflater();
    // No parent is given because the AlertDialog supplies the container through setView.
    View view = inflater.inflate(getLayout(), null);
    ButterKnife.bind(this, view);
    registerEventsOf(view);

    return new AlertDialog.Builder(getActivity())
      .setView(view)
      .create();
  }

  public Maybe<T> show() {
    // Nothing is shown until the Maybe is subscribed; each subscription runs subscribe below and
    // shows the fragment again.
    return Maybe.create(this).subscribeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public void subscribe(MaybeEmitter<T> emitter) {

    super.show(fragmentManager, tag);
    emitter.setDisposable(Disposables.fromAction(() -> this.dismiss()));
    this.emitter = emitter;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // Back or a tap outside ends the Maybe empty.
    this.emitter.onComplete();
  }

  protected void accept(T value) {
    // onSuccess ends the Maybe, so later accept calls emit nothing more.
    this.emitter.onSuccess(value);
  }
}
