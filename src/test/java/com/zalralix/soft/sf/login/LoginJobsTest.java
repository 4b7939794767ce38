/*
 * Robolectric tests drive LoginActivity through its login, password recovery and connectivity
 * paths, and check both the screen and what the stub server recorded. Most tests open the activity
 * with openLogin, which lets the splash delay pass so the login panel is visible. The type and
 * click helpers idle the main looper after each action, so validation and listeners have run
 * before anything is asserted. Replies from the server arrive later, so those checks poll with
 * waitUntil for a toast, snackbar or started activity. Effects are read back from server.requests,
 * logins and passwordRecoveries, and from the stored preferences.
 */
package com.zalralix.soft.sf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.main.MainActivity;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.specifications.CompanySpecifications;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** J1-J4 and J42 on the login screen, against the stub server. */
public class LoginJobsTest extends AppTestBase {

    @Test
    public void fieldChecksFlagTheFieldAndDriveTheLoginButton() {
        LoginActivity login = openLogin();
        View button = login.findViewById(R.id.btn_login);
        // With both fields still empty the button starts disabled.
        assertFalse(button.isEnabled());

        // A two-letter user is refused and three letters pass, as the later steps show, so only
        // the user field is wrong here.
        type(login, "an", "ana.2024");
        assertFalse(button.isEnabled());
        // performClick calls the click listener even on a disabled view, so the field checks run
        // and set the layout errors.
        click(login, R.id.btn_login);
        // Only the failing field carries an error; the valid password's layout stays without one.
        assertEquals(login.getString(R.string.error_field_required), error(login, R.id.til_user));
        assertNull(error(login, R.id.til_password));

        type(login, "ana", "an");
        assertFalse(button.isEnabled());
        click(login, R.id.btn_login);
        assertNull(error(login, R.id.til_user));
        assertEquals(login.getString(R.string.error_invalid_password), error(login, R.id.til_password));

        // Three characters in each field enable the button, but it is never clicked here.
        type(login, "ana", "ana");
        assertTrue(button.isEnabled());
        // Every earlier click was stopped by the local checks, so no request reached the server.
        assertTrue("nothing sent for refused input", server.requests().isEmpty());
    }

    @Test
    public void refusedLoginsToastWhyAndKeepNoSession() {
        LoginActivity login = openLogin();

        // A known user with the wrong password; the reply is shown as the error_password toast.
        type(login, "ana", "otra.clave");
        click(login, R.id.btn_login);
        // The request runs off the main thread, so the toast is polled for rather than checked
        // right after the click.
        waitUntil(() -> login.getString(R.string.error_password).equals(ShadowToast.getTextOfLatestToast()));

        type(login, "marta", "marta.2024");
        click(login, R.id.btn_login);
        waitUntil(() -> login.getString(R.string.error_license_expired).equals(ShadowToast.getTextOfLatestToast()));
        // After both refused attempts the server lists only marta's call as a login.
        assertEquals(List.of("marta"), server.logins());
        // Neither refusal leaves a session key in the preferences.
        assertFalse(preferences().contains("session"));

        // With the server stopped the request fails outright, which the screen reports as
        // unhandled_error.
        server.stop();
        type(login, "ana", "ana.2024");
        click(login, R.id.btn_login);
        waitUntil(() -> login.getString(R.string.unhandled_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preferences().contains("session"));
        // After the failure the screen stays open and the button is enabled again for a retry.
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void goodCredentialsStoreSessionUserCompaniesAndSettingsThenOpenMain() {
        // signIn returns the login screen once the sign-in has finished.
        LoginActivity login = signIn("ana", "ana.2024");

        // The screen's next started activity is the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("ana"), server.logins());
        // Session, user and settings are stored as text; the checks only look for a key or value
        // inside each.
        assertTrue(preferences().getString("session", "").contains("access_token"));
        assertTrue(preferences().getString("user", "").contains("Ana Pérez"));
        assertTrue(preferences().getString("settings", "").contains("maxPriceRefs"));
        // The company settings were fetched from the server during the sign-in.
        assertTrue(server.requests().contains("GET /firestore/company_settings"));
        OsmDatabase database = OsmDatabase.of(RuntimeEnvironment.getApplication());
        // The query is subscribed on the io scheduler and blocked on, so it runs off the test's
        // thread.
        List<CompanyEntity> defaults = database.companyDao().findBy(CompanySpecifications.isDefault())
                .toList().subscribeOn(Schedulers.io()).blockingGet();
        // Exactly one company is marked default: c1, with a number scale of 2.
        assertEquals(1, defaults.size());
        assertEquals("c1", defaults.get(0).getId());
        assertEquals(2, defaults.get(0).getNumberScale());
    }

    @Test
    public void storedSessionSkipsTheLoginScreen() {
        signIn("ana", "ana.2024");
        // Clearing the queued starts leaves only what the second screen starts for the check
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A fresh login screen with a stored session finishes at once and starts the main screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Still one login on the server: the stored session was reused, not renewed.
        assertEquals(1, server.logins().size());
    }

    @Test
    public void showPassButtonShowsAndHidesTheTypedPassword() {
        LoginActivity login = openLogin();
        EditText password = login.findViewById(R.id.edt_password);
        type(login, "ana", "ana.2024");
        // instanceof, since any PasswordTransformationMethod masks the text at first.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.bt_show_pass);
        // The first tap swaps in the shared HideReturnsTransformationMethod, so the typed text
        // shows; the second tap masks it again.
        assertEquals(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        click(login, R.id.bt_show_pass);
        assertEquals(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
    }

    @Test
    public void passwordRecoveryChecksTheEmailAndReachesTheServer() {
        LoginActivity login = openLogin();
        // The recovery link turns the same screen into the recovery panel: its title changes and
        // the email field appears.
        click(login, R.id.btn_forgot_password);
        assertEquals(login.getString(R.string.recovery_password), ((TextView) login.findViewById(R.id.login_title)).getText().toString());
        assertTrue(login.findViewById(R.id.til_email).isShown());
        EditText email = login.findViewById(R.id.edt_email);

        // An address whose domain has no dot is refused on the click itself, with a toast and no
        // request.
        email.setText("ana.perez@ventas");
        click(login, R.id.btn_recovery);
        assertEquals(login.getString(R.string.error_email), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        // A dotted domain passes; this time the toast comes only after the server's reply.
        email.setText("ana.perez@ventas.example");
        click(login, R.id.btn_recovery);
        waitUntil(() -> login.getString(R.string.message_we_have_sent_you_email).equals(ShadowToast.getTextOfLatestToast()));
        // The server received this one address for recovery.
        assertEquals(List.of("ana.perez@ventas.example"), server.passwordRecoveries());
    }

    @Test
    public void noNetworkShowsTheSnackbarWhoseActionOpensSettings() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case for the connectivity check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity login = openLogin();

        type(login, "ana", "ana.2024");
        click(login, R.id.btn_login);
        // The snackbar is added to the decor view after the click, so the test waits for its text
        // view.
        waitUntil(() -> login.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        TextView message = login.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals(login.getString(R.string.connection_unavailable), message.getText().toString());
        // The login was stopped before any request went out.
        assertTrue(server.requests().isEmpty());

        TextView action = login.getWindow().getDecorView().findViewById(R.id.snackbar_action);
        assertEquals(login.getString(R.string.connection_unavailable_action), action.getText().toString());
        // The action's start is posted, so the looper is idled before the started intent is read.
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(login).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
    }

    /** Over Ethernet, neither Wi-Fi nor mobile, the device is online: the login goes through. */
    @Test
    public void signsInOverEthernet() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // An available, connected network of the Ethernet type, with subtype 0.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        signIn("ana", "ana.2024");
        // The login went through and the server recorded it.
        assertEquals(List.of("ana"), server.logins());
    }

    /** Internet lost while a screen shows: the screen says so by itself, until internet is back. */
    @Test
    public void lostInternetIsShownUntilItComesBack() {
        LoginActivity login = openLogin();
        // Only the stub's reachability changes; the screen notices by itself, with no tap.
        server.internetReachable(false);
        // Here the snackbar's text view is found from the activity's own view tree.
        waitUntil(() -> login.findViewById(R.id.snackbar_text) != null);
        assertEquals(login.getString(R.string.connection_unavailable),
                ((TextView) login.findViewById(R.id.snackbar_text)).getText().toString());
        server.internetReachable(true);
        // Once internet is back the snackbar is dismissed and its view leaves the tree.
        waitUntil(() -> login.findViewById(R.id.snackbar_text) == null);
    }

    /** The launcher screen once the splash has given way to the login panel. */
    private static LoginActivity openLogin() {
        // setup runs create, start and resume; the looper is then advanced by the screen's own
        // animation delay.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                login.getResources().getInteger(R.integer.login_animation_delay)));
        // Checking the panel here makes a failure point at the opening, not at a later step.
        assertTrue(login.findViewById(R.id.content_login).isShown());
        return login;
    }

    /**
     * Both fields are set before one idle, so work posted by the text changes runs once before the
     * caller asserts.
     */
    private static void type(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_user)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; ButterKnife's click listeners take the next tap only once the main looper has run. */
    private static void click(LoginActivity login, int button) {
        login.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the layout has no error, else its text as a String, so it compares with
     * getString.
     */
    private static String error(LoginActivity login, int layout) {
        CharSequence error = ((TextInputLayout) login.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }
}
