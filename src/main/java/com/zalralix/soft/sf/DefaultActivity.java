/*
 * Base activity that ties RxJava subscriptions to its lifecycle and shows a connectivity banner.
 * Subscriptions passed to addPauseable go into a container created in onResume and disposed in
 * onPause. Those passed to addDestroyable live from onCreate to onDestroy. While resumed, a
 * network watcher shows an indefinite snackbar when the internet is lost and disposes it when it
 * returns, and the snackbar's action opens the system settings. Subclasses implement setUp, which
 * runs right after views are bound in setContentView.
 */
package com.zalralix.soft.sf;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.RxHelper;
import com.zalralix.soft.sf.util.SnackbarBuilder;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DefaultActivity extends DaggerAppCompatActivity implements DefaultView {

  private static final Logger log = LoggerFactory.getLogger(DefaultActivity.class);
  /**
   * Created in onCreate, and addDestroyable drops anything passed before then because this is
   * still null.
   */
  private CompositeDisposable destroyables;
  /**
   * Null until the first onResume, so disposables passed to addPauseable before that are neither
   * tracked nor disposed.
   */
  private CompositeDisposable pausables;
  /**
   * Handle of the connection snackbar; a value that is not yet disposed means the banner is on
   * screen.
   */
  private Disposable connectionUnavailable;

  protected abstract void setUp();

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Views are bound before setUp so subclasses can use their bound fields there; setUp runs on
    // every call to setContentView.
    ButterKnife.bind(this);
    setUp();
  }

  @Override
  protected void onResume() {
    // A new container on every resume, because a disposed CompositeDisposable disposes anything
    // added to it instead of keeping it. The connection is watched while the screen is resumed.
    pausables = new CompositeDisposable();
    super.onResume();
    // Registered after super.onResume and after pausables exists, so the watcher subscription
    // lands in the new container and ends at onPause.
    registerConnectionChecker();
  }

  private void registerConnectionChecker() {
    // Connectivity is probed on the io scheduler and handled on the main thread, where the
    // snackbar is touched; each emission shows or hides the banner.
    this.addPauseable(ReactiveNetwork.observeInternetConnectivity()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(isConnected -> {
          if (!isConnected) {
            showConnectionUnavailableMessage();
          } else {
            hideConnectionUnavailableMessage();
          }
        }));
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Ends the connectivity watcher and the banner's disposable, since both were added as
    // pausables.
    RxHelper.disposeIfNotNull(pausables);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    destroyables = new CompositeDisposable();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RxHelper.disposeIfNotNull(destroyables);
  }

  @Override
  public void addPauseable(Disposable pauseable) {
    if (ObjectUtils.nonNull(pausables)) {
      pausables.add(pauseable);
    }
  }

  @Override
  public void addDestroyable(Disposable destroyable) {
    if (ObjectUtils.nonNull(destroyables)) {
      destroyables.add(destroyable);
    }
  }

  protected void setDisplayHomeAsUpEnabled(boolean enabled) {
    ActionBar actionBar = getSupportActionBar();
    if (ObjectUtils.nonNull(actionBar)) {
      actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
  }

  @Override
  public void showConnectionUnavailableMessage() {
    // The guard keeps repeated offline emissions from stacking several snackbars.
    if (!isConnectionUnavailableShown()) {
      View rootView = this.findViewById(android.R.id.content);
      connectionUnavailable = SnackbarBuilder.of(rootView).indefinite()
          .message(R.string.connection_unavailable).actionId(R.string.connection_unavailable_action)
          .onAction(this::showInternetSettings).showIt();
      // Tracked as a pausable so the banner's disposable ends with the screen's resumed period.
      this.addPauseable(connectionUnavailable);
    }
  }

  private void hideConnectionUnavailableMessage() {
    if (isConnectionUnavailableShown()) {
      RxHelper.disposeIfNotNull(connectionUnavailable);
    }
  }

  private boolean isConnectionUnavailableShown() {
    // A banner disposed by hideConnectionUnavailableMessage or onPause counts as not shown, so the
    // next offline emission creates a new one.
    return ObjectUtils.nonNull(connectionUnavailable) && !connectionUnavailable.isDisposed();
  }

  private void showInternetSettings() {
    // Errors from opening the settings are only logged, and the subscription is tied to the
    // resumed period.
    this.addPauseable(ExternalServicePerformer.launchInternetSettings(this).subscribe(Functions.EMPTY_ACTION,
        error -> log.error("@Showing internet", error)));
  }

  public void hideKeyboard() {

    View view = this.getCurrentFocus();
    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Without a focused view there is no window token to hide the keyboard from, so nothing
    // happens.
    if (ObjectUtils.nonNull(view) && ObjectUtils.nonNull(imm)) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /** Makes the overflow menu show even on devices with a hardware menu key. */
  protected void forceOverflowMenu() {

    try {
      final ViewConfiguration config = ViewConfiguration.get(this);
      // Reflection on a private platform field; if it is missing or can't be written, the
      // exception is swallowed and the menu key setting stays as it was.
      final Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
      if (ObjectUtils.nonNull(menuKeyField)) {
        menuKeyField.setAccessible(true);
        menuKeyField.setBoolean(config, false);
      }
    } catch (Exception ignored) {}
  }

  protected void vibrate() {
    final Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
    if (ObjectUtils.nonNull(vibrator)) {
      // Vibrates for 500 milliseconds when the vibrator service is available.
      vibrator.vibrate(500);
    }
  }

  protected void addFragment(int container, Fragment fragment) {
    // Added without the back stack, unlike replaceFragment.
    this.getSupportFragmentManager().beginTransaction().add(container, fragment).commit();
  }

  protected boolean isFragmentsEmpty() {
    return this.getSupportFragmentManager().getFragments().isEmpty();
  }

  protected void replaceFragment(int container, Fragment fragment) {
    // The replaced fragment goes on the back stack, so Back returns to it.
    this.getSupportFragmentManager().beginTransaction().replace(container, fragment)
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
  }

}
