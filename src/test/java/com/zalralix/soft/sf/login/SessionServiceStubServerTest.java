/*
 * One test takes the SessionService that the application's Dagger graph injects into LoginActivity
 * and logs in with it against the stub server. The activity is only built and injected, not set
 * up, and the service is read out of its presenter by reflection. The test then checks the
 * server's login record, the presenter's logged-in state, and the stored session and user JSON,
 * parsed with Jackson.
 */
package com.zalralix.soft.sf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.repositories.models.SessionRequest;
import com.zalralix.soft.sf.repositories.models.SessionResponse;
import com.zalralix.soft.sf.repositories.models.UserModel;
import com.zalralix.soft.sf.service.SessionService;

import dagger.android.DaggerApplication;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own SessionService, from the real Dagger graph as LoginActivity receives it, logs in against the stub
 * server at the address the settings give.
 */
public class SessionServiceStubServerTest extends AppTestBase {

    @Test
    public void loginStoresTheSessionAndTheUserProfile() throws Exception {
        // build without setup, so no lifecycle call runs and the injection is done by hand.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).get();
        ((DaggerApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(activity);
        // getDeclaredField looks only at fields declared on LoginPresenter itself, so renaming
        // that field breaks this test.
        Field field = LoginPresenter.class.getDeclaredField("sessionService");
        field.setAccessible(true);
        SessionService sessionService = (SessionService) field.get(activity.presenter);

        // blockingAwait waits for the login to complete and rethrows its error, so the checks
        // below see the finished result.
        sessionService.doLogin(SessionRequest.of("ana", "ana.2024")).blockingAwait();

        assertEquals(List.of("ana"), server.logins());
        assertTrue(activity.presenter.isLogged());
        // Unknown properties are ignored, so the stored JSON may carry fields the model classes
        // lack.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        SessionResponse session = mapper.readValue(preferences().getString("session", null), SessionResponse.class);
        assertEquals("u1", session.getUserId());
        // the profile request carried the stored access token, and the server took it
        assertEquals("Ana Pérez", mapper.readValue(preferences().getString("user", null), UserModel.class).getName());
    }
}
