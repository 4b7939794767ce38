/*
 * Runs the login screen: a splash fade gives way to a login form, and a password recovery panel
 * can replace that form in place. setUp binds the view to the injected presenter, wires the done
 * key and the field validity stream, then plays the splash and shows the login panel. Button taps
 * send the typed values to the presenter, which answers through the LoginView methods to show
 * progress or errors, or to move on to MainActivity. currentButton records which action started
 * the request, so the loading and restore callbacks change only that button.
 */
package com.zalralix.soft.sf.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Action;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent;
import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.errors.OsmException;
import com.zalralix.soft.sf.main.MainActivity;
import com.zalralix.soft.sf.util.ToastBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

/**
 * Gestiona el usuario de acceso.
 */
public class LoginActivity extends DefaultActivity implements LoginView {

    /**
     * setUp registers this activity as the presenter's view, so the presenter's results come back
     * through the LoginView methods below.
     */
    @Inject LoginPresenter presenter;

    // UI references.
    @BindView(R.id.edt_user) EditText userEditText;
    @BindView(R.id.edt_password) EditText passwordEditText;
    @BindView(R.id.edt_email) EditText emailEditText;
    @BindView(R.id.til_user) TextInputLayout userTextInputLayout;
    @BindView(R.id.til_password) TextInputLayout passwordTextInputLayout;
    @BindView(R.id.btn_login) Button loginButton;
    @BindView(R.id.btn_forgot_password) Button forgotPasswordButton;
    @BindView(R.id.content_splash) ConstraintLayout splashLayout;
    @BindView(R.id.content_login) ConstraintLayout loginLayout;
    @BindView(R.id.image_splash) ImageView imageViewSplash;
    @BindView(R.id.btn_back) ImageButton backBtn;
    @BindView(R.id.btn_recovery) Button recoveryButton;
    @BindView(R.id.til_email) TextInputLayout emailTextInputLayout;
    @BindView(R.id.bt_show_pass) ImageButton lookPassButton;
    @BindView(R.id.login_title) TextView titleTextView;
    @BindView(R.id.login_subtitle) TextView subtitleTextView;
    @BindView(R.id.loading_progress) ProgressBar loadingProgress;
    /**
     * Views of the login panel; showLoginElements and showRecoverPasswordElements toggle this list
     * and the next one in opposite directions, so the two panels swap.
     */
    @BindViews({
            R.id.til_user,
            R.id.til_password,
            R.id.bt_show_pass,
            R.id.btn_login
    }) List<View> loginElements;
    @BindViews({
            R.id.til_email,
            R.id.btn_recovery,
            R.id.btn_back
    }) List<View> recoverPasswordElements;
    @BindInt(android.R.integer.config_shortAnimTime) int shortAnimationTime;
    /**
     * Delays in milliseconds for postDelayed in showStartAnimation: the first starts the splash
     * fade out, the second swaps the splash for the login layout.
     */
    @BindInt(R.integer.splash_animation_delay) int splashAnimationDelay;
    @BindInt(R.integer.login_animation_delay) int loginAnimationDelay;
    /**
     * Reusable ViewCollections actions; the index argument is ignored.
     */
    private final Action<View> GONE = (view, i) -> view.setVisibility(View.GONE);
    private final Action<View> VISIBLE = (view, i) -> view.setVisibility(View.VISIBLE);
    /**
     * Each action button's normal label resource, filled in setUp; showActive reads it back to
     * undo the loading label, so it expects an entry for the button it restores.
     */
    private final Map<Button, Integer> buttonTexts = new HashMap<>();
    /**
     * The button of the request in flight; attemptLogin and attemptRecoverPassword set it before
     * calling the presenter, and showPleaseWait and hidePleaseWait change only that button.
     */
    private AtomicReference<Button> currentButton = new AtomicReference<>();

    public static void show(final DefaultActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Finishing the caller takes it off the back stack, so Back from the login screen does not
     * return to it.
     */
    public static void showAndFinish(final DefaultActivity activity) {
        show(activity);
        activity.finish();
    }

    /**
     * color and text are resource ids: the color is resolved through Resources, the text is set by
     * id.
     */
    private void setButtonAttrs(final Button button, final boolean enabled, final int color, final int text) {
        button.setEnabled(enabled);
        button.setBackgroundColor(getResources().getColor(color));
        button.setText(text);
    }

    /**
     * Restores a button after a request: enabled, accent color and its own label from buttonTexts.
     */
    private final Action<Button> showActive = (button, idx) ->
            setButtonAttrs(button, true, R.color.colorAccent, buttonTexts.get(button));

    /**
     * Marks a button busy: disabled, the enabled-state color and the loading label, so it cannot
     * be tapped again while the request runs.
     */
    private final Action<Button> showLoading = (button, idx) ->
            setButtonAttrs(button, false, R.color.colorEnable, R.string.loading);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_login);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Check is logged
        if (presenter.isLogged()) {
            // onResume runs on every return to the screen, so a session that is already logged in
            // skips the form and this activity closes.
            MainActivity.showAndFinish(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The email field is visible only on the recovery panel, so Back there returns to the
        // login panel instead of leaving the activity.
        if (emailTextInputLayout.getVisibility() == View.VISIBLE) {
            showLoginElements();
        } else {
            finish();
        }
    }

    /**
     * Resets the header to the login wording and swaps the panels; the recovery email is not
     * cleared here, onBackBtnClick does that.
     */
    private void showLoginElements() {
        titleTextView.setText(getString(R.string.hi));
        subtitleTextView.setText(getString(R.string.let_started));
        ViewCollections.run(loginElements, VISIBLE);
        ViewCollections.run(recoverPasswordElements, GONE);
    }

    /**
     * Order matters: the presenter gets its view first, then the done-key and validity
     * subscriptions go to addDestroyable, then the splash plays. startWith(false) makes false the
     * first value the validity stream sends; after that the button follows whether the presenter
     * accepts both username and password each time either field changes. The label map must be
     * filled before any request restores a button.
     */
    @Override
    public void setUp() {
        // Bind presenter
        presenter.setView(this);
        // Set title
        setTitle(R.string.title_activity_login);
        // Set a listener to the done event to attempt login
        addDestroyable(RxTextView.editorActionEvents(passwordEditText)
                .filter(event -> event.getActionId() == EditorInfo.IME_ACTION_DONE)
                .subscribe((TextViewEditorActionEvent action) -> attemptLogin()));
        // Set listener to user, password and login button state
        addDestroyable(Observable.combineLatest(
                RxTextView.textChanges(userEditText),
                RxTextView.textChanges(passwordEditText),
                (username, password) ->
                    presenter.isValidUsername(username) && presenter.isValidPassword(password)
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .startWith(false)
                .subscribe((isEnabled) -> loginButton.setEnabled(isEnabled)));
        // Load background and hide login
        showStartAnimation();
        // Login panel
        showLoginElements();
        // Enable login
        loginButton.setEnabled(true);
        // Button texts
        buttonTexts.put(loginButton, R.string.action_sign_in_short);
        // Only these two buttons are ever stored in currentButton, so they are the only labels
        // showActive needs.
        buttonTexts.put(recoveryButton, R.string.recovery);
    }

    /**
     * Attempts to sign in with the account specified by the login form.
     */
    private void attemptLogin() {

        // Set first because the presenter may call showPleaseWait while doLogin runs.
        currentButton.set(loginButton);

        // Store values at the time of the login attempt.
        String username = userEditText.getText().toString();
        // Both values are read once here; edits made later do not change this request.
        String password = passwordEditText.getText().toString();

        // Hide keyboard
        hideKeyboard();

        // Tell to the presenter make the login.
        presenter.doLogin(username, password);
    }

    /**
     * Shows the start animation hiding the login panel.
     */
    public void showStartAnimation() {
        // Timeline: the splash image fades in at once, the splash layout starts fading out after
        // splashAnimationDelay, and after loginAnimationDelay it is removed and the login layout
        // is shown with the slide-in layout animation. The Handler uses the calling thread's
        // looper, so when called on the main thread both tasks run there later.
        final Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        final Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        final LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.lt_slide_right);

        // Hide login first
        loginLayout.setVisibility(View.GONE);

        // Fade in image
        imageViewSplash.startAnimation(fadeIn);

        // Fade out
        Handler handler = new Handler();
        handler.postDelayed(() -> splashLayout.startAnimation(fadeOut), splashAnimationDelay);
        // If loginAnimationDelay is shorter than splashAnimationDelay, the splash is hidden before
        // its fade out starts.
        handler.postDelayed(() -> {
            splashLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            loginLayout.setLayoutAnimation(animation);
        }, loginAnimationDelay);
    }

    @Override
    public void gotoNextView() {
        MainActivity.showAndFinish(this);
    }

    @Override
    public void showErrorUsernameRequired() {
        // Each field error first clears both errors, so only the latest one shows.
        clearFieldsErrors();
        userTextInputLayout.setError(getString(R.string.error_field_required));
        userEditText.requestFocus();
    }

    @Override
    public void showErrorPasswordRequired() {
        clearFieldsErrors();
        passwordTextInputLayout.setError(getString(R.string.error_invalid_password));
        passwordEditText.requestFocus();
    }

    @Override
    public void showErrorEmailPattern() {
        // Only the field errors are cleared; the email problem is reported as a toast, not on the
        // email field.
        clearFieldsErrors();
        addPauseable(ToastBuilder.of(this)
                .message(R.string.error_email)
                .show()
                .subscribe());
    }

    @Override
    public void showSuccessRecoverPassword() {
        addPauseable(ToastBuilder.of(this)
                .message(R.string.message_we_have_sent_you_email)
                .longDuration(true)
                .showIt());
    }

    @Override
    public void showErrorRecoverPassword() {
        addPauseable(ToastBuilder.of(this)
                .message(R.string.error_invalid_user)
                .showIt());
    }

    @Override
    public void showPleaseWait() {
        // Applies the action to the single stored button, whichever one started the latest
        // request.
        ViewCollections.run(currentButton.get(), showLoading);
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePleaseWait() {
        ViewCollections.run(currentButton.get(), showActive);
        // INVISIBLE keeps the progress bar's space in the layout, so nothing shifts when it hides.
        loadingProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearFieldsErrors() {
        // Passing null removes the error message from each TextInputLayout.
        userTextInputLayout.setError(null);
        passwordTextInputLayout.setError(null);
    }

    @Override
    public void showErrorUnexpected(final OsmException e) {
        // The exception details are not shown; every unexpected error gives the same generic
        // message.
        addPauseable(ToastBuilder.of(this)
                .message(R.string.unhandled_error)
                .showIt());
    }

    @Override
    public void showErrorLicenseExpired() {
        addPauseable(ToastBuilder.of(this)
                .message(R.string.error_license_expired)
                .show()
                .subscribe());
    }

    @Override
    public void showErrorInvalidCredentials() {
        // Long duration keeps the wrong-password message visible longer than the short toasts.
        ToastBuilder.of(this)
                .message(R.string.error_password)
                .longDuration(true)
                .show()
                .subscribe();
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick(final View view) {
        // Clears old field errors before a new attempt; the done key on the password field calls
        // attemptLogin without this step.
        clearFieldsErrors();
        attemptLogin();
    }

    @OnClick(R.id.btn_forgot_password)
    public void onForgotPasswordBtnClick(final View view) {
        showRecoverPasswordElements();
    }

    @OnClick(R.id.btn_recovery)
    public void onRecoveryPasswordBtnClick(final View view) {
        // Change current button
        attemptRecoverPassword();
    }

    private void attemptRecoverPassword() {
        // The email goes to the presenter as typed; no check on its format is made here.
        currentButton.set(recoveryButton);

        String email = emailEditText.getText().toString();

        // Tell to the presenter the request of recover password.
        presenter.recoverPassword(email);
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClick(final View view) {
        showLoginElements();
        // Clearing the email here means reopening recovery starts with an empty field.
        emailEditText.setText(null);
    }

    @OnClick(R.id.bt_show_pass)
    public void onShowPassBtnClick(final View view) {
        // Compares by reference with the shared singleton: any other transformation, masking or
        // none, counts as masked, so a tap then reveals the password.
        if (passwordEditText.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            // Mask the visible password
            maskPassword();
        } else {
            revealPassword();
        }
    }

    private void maskPassword() {
        // The dim tint marks the masked state; revealPassword uses the accent tint.
        lookPassButton.setColorFilter(ContextCompat.getColor(this, R.color.colorWhiteDark));
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void revealPassword() {
        lookPassButton.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
        passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    private void showRecoverPasswordElements() {
        // The credentials are wiped when leaving the login panel, so they are not kept while the
        // recovery panel is open.
        userEditText.setText(null);
        passwordEditText.setText(null);
        titleTextView.setText(getString(R.string.recovery_password));
        subtitleTextView.setText(getString(R.string.email_recovery));
        ViewCollections.run(loginElements, GONE);
        ViewCollections.run(recoverPasswordElements, VISIBLE);
    }
}
