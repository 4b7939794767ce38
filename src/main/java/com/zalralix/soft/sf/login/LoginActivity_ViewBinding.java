/*
 * Looks up each bound view of a LoginActivity in a view tree, assigns the activity's fields,
 * attaches click listeners that forward to its handler methods, and reads three integer resources.
 * A lookup throws when an id is missing or of the wrong type, and the message names the field.
 * unbind undoes this once: it nulls every field and removes the listeners, and a second call
 * throws.
 */
package com.zalralix.soft.sf.login;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zalralix.soft.sf.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener attached to each clickable view.
   */
  private View loginButtonView;

  private View forgotPasswordView;

  private View backView;

  private View recoveryView;

  private View showPassView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The description string appears in the exception when the id is absent, pointing at the field
    // that failed.
    target.userEditText = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'userEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'passwordEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'emailEditText'", EditText.class);
    target.userTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_user, "field 'userTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'passwordTextInputLayout'", TextInputLayout.class);
    View view;
    // Each clickable view is found once and then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = Utils.castView(view, R.id.btn_login, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has handled the
    // previous one, so a quick double tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "field 'forgotPasswordButton' and method 'onForgotPasswordBtnClick'");
    target.forgotPasswordButton = Utils.castView(view, R.id.btn_forgot_password, "field 'forgotPasswordButton'", Button.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotPasswordBtnClick(clicked);
      }
    });
    target.splashLayout = Utils.findRequiredViewAsType(source, R.id.content_splash, "field 'splashLayout'", ConstraintLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.content_login, "field 'loginLayout'", ConstraintLayout.class);
    target.imageViewSplash = Utils.findRequiredViewAsType(source, R.id.image_splash, "field 'imageViewSplash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'onBackBtnClick'");
    target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recovery, "field 'recoveryButton' and method 'onRecoveryPasswordBtnClick'");
    target.recoveryButton = Utils.castView(view, R.id.btn_recovery, "field 'recoveryButton'", Button.class);
    recoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRecoveryPasswordBtnClick(clicked);
      }
    });
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'emailTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_show_pass, "field 'lookPassButton' and method 'onShowPassBtnClick'");
    target.lookPassButton = Utils.castView(view, R.id.bt_show_pass, "field 'lookPassButton'", ImageButton.class);
    showPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowPassBtnClick(clicked);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.login_subtitle, "field 'subtitleTextView'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    // These lists reuse views already bound to single fields above; findRequiredView throws before
    // a null could reach listFilteringNull, so the lists always hold four and three views.
    target.loginElements = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.til_user, "field 'loginElements'"), 
        Utils.findRequiredView(source, R.id.til_password, "field 'loginElements'"), 
        Utils.findRequiredView(source, R.id.bt_show_pass, "field 'loginElements'"), 
        Utils.findRequiredView(source, R.id.btn_login, "field 'loginElements'"));
    target.recoverPasswordElements = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.til_email, "field 'recoverPasswordElements'"), 
        Utils.findRequiredView(source, R.id.btn_recovery, "field 'recoverPasswordElements'"), 
        Utils.findRequiredView(source, R.id.btn_back, "field 'recoverPasswordElements'"));

    // Read through the source view's context, so the values follow that context's configuration.
    Resources res = source.getContext().getResources();
    target.shortAnimationTime = res.getInteger(android.R.integer.config_shortAnimTime);
    target.splashAnimationDelay = res.getInteger(R.integer.splash_animation_delay);
    target.loginAnimationDelay = res.getInteger(R.integer.login_animation_delay);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userEditText = null;
    target.passwordEditText = null;
    target.emailEditText = null;
    target.userTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.loginButton = null;
    target.forgotPasswordButton = null;
    target.splashLayout = null;
    target.loginLayout = null;
    target.imageViewSplash = null;
    target.backBtn = null;
    target.recoveryButton = null;
    target.emailTextInputLayout = null;
    target.lookPassButton = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.loadingProgress = null;
    target.loginElements = null;
    target.recoverPasswordElements = null;

    // Each anonymous listener captured the activity, so clearing them stops the views from holding
    // it.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
    recoveryView.setOnClickListener(null);
    recoveryView = null;
    showPassView.setOnClickListener(null);
    showPassView = null;
  }
}
