package com.zalralix.soft.sf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.squareup.picasso.Picasso;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zalralix.soft.sf.login.LoginActivity;
import com.zalralix.soft.sf.sync.SyncActivity;

import stubserver.StubServer;

/**
 * The app under Robolectric against the in-process stub server: the server starts and the app's settings point at
 * it before any screen opens, as a fresh process of the app would see them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start().pointAppHere();
        // Picasso keeps its singleton per process; every test is a new start of the app.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @After
    public void stopServer() {
        // The background work that the screens left running (their internet checks among it) ends with the test.
        Schedulers.shutdown();
        Schedulers.start();
        server.stop();
    }

    /** Serves a copy of stubs/data made in `data` from a new stub server, for a test that changes the server's data. */
    protected Path serveCopyOfStubData(Path data) throws IOException {
        try (Stream<Path> files = Files.walk(Paths.get("stubs", "data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = data.resolve(Paths.get("stubs", "data").relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        server.stop();
        server = StubServer.start(data, 0).pointAppHere();
        return data;
    }

    /** The app's preferences file, where the session, the settings and the sync dates are kept. */
    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("osm", Context.MODE_PRIVATE);
    }

    /** Logs in on the login screen as a user does, and waits until the session is stored. */
    public static LoginActivity signIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> login.findViewById(R.id.content_login).isShown());
        ((EditText) login.findViewById(R.id.edt_user)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> login.isFinishing());
        return login;
    }

    /** Downloads products, catalog, customers and balances from the sync screen, as a user does. */
    public static SyncActivity download() {
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        sync.findViewById(R.id.v_download).performClick();
        waitUntil(() -> preferences().contains("last_download_date"));
        return sync;
    }

    /** Runs the main looper and its clock, letting background work go on, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
