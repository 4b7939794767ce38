/*
 * Base fragment that forwards the DefaultView calls for lifecycle-bound disposal and the
 * connection banner to its host activity. The host is captured in onActivityCreated only when it
 * is a DefaultActivity, and setUp runs only then; otherwise every forwarding call does nothing.
 * Layouts inflated through inflate are bound with ButterKnife.
 */
package com.zalralix.soft.sf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zalralix.soft.sf.util.ObjectUtils;

import dagger.android.support.DaggerFragment;

import io.reactivex.disposables.Disposable;

public abstract class DefaultFragment extends DaggerFragment implements DefaultView {

  private DefaultActivity defaultActivity;

  protected abstract void setUp();

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() instanceof DefaultActivity) {
      this.defaultActivity = (DefaultActivity) getActivity();
      setUp();
    }

  }

  protected final View inflate(LayoutInflater inflater, int layout, ViewGroup container) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(layout, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void addPauseable(Disposable disposable) {

    if (isActivityAttached()) {
      defaultActivity.addPauseable(disposable);
    }
  }

  private boolean isActivityAttached() {
    return ObjectUtils.nonNull(defaultActivity);
  }

  @Override
  public void addDestroyable(Disposable destroyable) {
    if (isActivityAttached()) {
      defaultActivity.addDestroyable(destroyable);
    }
  }

  @Override
  public void showConnectionUnavailableMessage() {
    if (isActivityAttached()) {
      defaultActivity.showConnectionUnavailableMessage();
    }
  }

  public DefaultActivity defaultActivity() {
    // Null until onActivityCreated finds a DefaultActivity host.
    return this.defaultActivity;
  }
}
