/*
 * Robolectric tests of the main screen after signing in as ana through the login screen: its
 * header, counters and round logo, where the drawer, buttons and sync menu lead, what logout
 * clears, and the expired-session dialog raised during a sync. Each test signs in with
 * signInAsAna, which drops the starts queued by the login, then builds its own MainActivity or
 * SyncActivity. Database reads and writes go through OsmDatabase on the io scheduler and are
 * blocked on, and the test closes its handle when done. Image loading, server calls and activity
 * starts that happen later are polled with waitUntil.
 */
package com.zalralix.soft.sf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.CustomersWithDetailsActivity;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceActivity;
import com.zalralix.soft.sf.customer.options.CustomerOptionFragmentTest.StackRecordingInstrumentation;
import com.zalralix.soft.sf.login.LoginActivity;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.product.PriceListActivity;
import com.zalralix.soft.sf.product.ProductsActivity;
import com.zalralix.soft.sf.specifications.CompanySpecifications;
import com.zalralix.soft.sf.support.SupportActivity;
import com.zalralix.soft.sf.sync.SyncActivity;
import com.zalralix.soft.sf.transactions.BudgetTransactionsActivity;
import com.zalralix.soft.sf.transactions.OrderTransactionsActivity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J5-J8: the main screen, its navigation, logging out and the forced logout during sync. */
public class MainJobsTest extends AppTestBase {

    /**
     * The logo request in the form the server records it; the logo test waits for it to appear.
     */
    private static final String LOGO = "GET /storage/app-storage.example/images/acme/logo.png";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the circle is really drawn, so its pixels can be read
    public void mainScreenShowsUserCompanyRoundLogoAndCounters() {
        signInAsAna();
        download();
        OsmDatabase database = OsmDatabase.of(RuntimeEnvironment.getApplication());
        // Four transactions: two unsynced orders, one synced order and one unsynced budget,
        // written off the main thread.
        Completable.fromAction(() -> {
            save(database, TransactionEntity.Type.ORDER, false);
            save(database, TransactionEntity.Type.ORDER, false);
            save(database, TransactionEntity.Type.ORDER, true);
            save(database, TransactionEntity.Type.BUDGET, false);
        }).subscribeOn(Schedulers.io()).blockingAwait();
        database.close();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait below needs all three: the customer count shown, the logo requested and
        // Picasso's drawable in the header.
        TextView customers = main.findViewById(R.id.tv_assigned_clients);
        ImageView logo = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.img_company_logo);
        // Picasso's own drawable takes the placeholder's place once the logo has loaded.
        waitUntil(() -> customers.getText().length() > 0 && server.requests().contains(LOGO)
                && logo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

        // Two orders, not three: the synced order is left out of the count, and one unsynced
        // budget shows.
        assertEquals("2", text(main, R.id.tv_generated_orders));
        assertEquals("1", text(main, R.id.tv_generated_budgets));
        // The count of assigned customers comes from the downloaded data.
        assertEquals("10", customers.getText().toString());
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertEquals("Ana Pérez", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tv_employee_name)).getText().toString());
        assertEquals("Distribuidora Acme C.A.", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tv_company_name)).getText().toString());
        // Picasso's drawable is a BitmapDrawable, so the cast gives the cropped bitmap.
        Bitmap round = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        // The crop is square, so the corner lies outside the circle and the centre inside it.
        assertEquals(round.getWidth(), round.getHeight());
        // The stored logo has no alpha channel: only the circle crop leaves the corners transparent.
        assertEquals("outside the circle", 0, Color.alpha(round.getPixel(0, 0)));
        assertEquals("inside the circle", 255, Color.alpha(round.getPixel(round.getWidth() / 2, round.getHeight() / 2)));
    }

    @Test
    public void drawerItemsButtonsAndSyncMenuOpenTheirScreens() {
        signInAsAna();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Each drawer item and the screen it must start.
        Map<Integer, Class<?>> items = Map.of(
                R.id.nav_customers, CustomersWithDetailsActivity.class,
                R.id.nav_products, ProductsActivity.class,
                R.id.nav_list_of_prices, PriceListActivity.class,
                R.id.nav_customers_balance, CustomerBalanceActivity.class,
                R.id.nav_order, OrderTransactionsActivity.class,
                R.id.nav_budget, BudgetTransactionsActivity.class,
                R.id.nav_support, SupportActivity.class);
        items.forEach((item, screen) -> {
            // getNextStartedActivity removes the intent it returns, so each item is checked
            // against its own start, in any order.
            drawer.getMenu().performIdentifierAction(item, 0);
            assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        });
        Map<Integer, Class<?>> buttons = Map.of(
                R.id.btn_inventory, ProductsActivity.class,
                R.id.btn_prices, PriceListActivity.class,
                R.id.btn_orders, OrderTransactionsActivity.class);
        // A button tap is idled before the check, so the start it posts has run.
        buttons.forEach((button, screen) -> {
            main.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        });
        // The sync entry is in the options menu; it starts the sync screen and leaves the main
        // screen open.
        shadowOf(main).clickMenuItem(R.id.action_sync);
        assertEquals(SyncActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void logoutClearsPreferencesTablesAndImageCachesThenShowsLogin() {
        signInAsAna();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The logo must be in Picasso's memory cache before logout, or emptying it would prove
        // nothing.
        waitUntil(() -> main.picasso.getSnapshot().size > 0);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Exactly one PNG in the cache directory holds the downloaded logo.
        assertEquals(1, cache.listFiles((dir, name) -> name.endsWith(".png")).length);
        assertTrue(main.picasso.getSnapshot().size > 0);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logout runs its clearing asynchronously and finishes the screen at the end.
        waitUntil(main::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // All preferences are gone, not just the session.
        assertTrue(preferences().getAll().isEmpty());
        OsmDatabase database = OsmDatabase.of(RuntimeEnvironment.getApplication());
        // No company with a code is left in the tables.
        assertEquals(0, (int) database.companyDao().countBy(CompanySpecifications.hasCodeNotNull())
                .subscribeOn(Schedulers.io()).blockingGet());
        database.close();
        // Both image caches are empty: the PNG on disk and Picasso's memory.
        assertEquals(0, cache.listFiles((dir, name) -> name.endsWith(".png")).length);
        assertEquals(0, main.picasso.getSnapshot().size);
    }

    @Test
    @Config(shadows = StackRecordingInstrumentation.class) // the task stack's activities recorded as Android starts them
    public void rejectedSessionDuringSyncAsksToLogInAgainAndLandsOnLogin() {
        signInAsAna();
        // Both tokens stop working, so a token refresh cannot recover the session during the sync.
        server.expireAccessTokens();
        server.revokeRefreshTokens();

        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        // The download starts the synchronisation that meets the rejected session.
        sync.findViewById(R.id.v_download).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(sync.getString(R.string.session_expired), shadowOf(dialog).getMessage().toString());
        assertEquals(sync.getString(R.string.accept), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Waits until accepting has removed the session and some activity start was recorded.
        waitUntil(() -> !preferences().contains("session") && shadowOf(app).peekNextStartedActivity() != null);
        Map<String, Intent> stack = new HashMap<>();
        // Drains every queued start, keyed by class name; the set check below then requires
        // exactly the main and login screens.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            stack.put(started.getComponent().getClassName(), started);
        }
        assertEquals(Set.of(MainActivity.class.getName(), LoginActivity.class.getName()), stack.keySet());
        Intent mainIntent = stack.get(MainActivity.class.getName());
        Intent parent = stack.get(LoginActivity.class.getName());

        // Replaying the main screen's own intent with no session closes it at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        assertTrue("no session: the main screen closes", main.isFinishing());
        // The login screen built from its intent stays open with its login button, where the user
        // can sign in again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, parent).setup().get();
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    /** Signs in; the main screen the login screen started is opened by each test itself. */
    private static void signInAsAna() {
        signIn("ana", "ana.2024");
        // Without clearing, a test's first getNextStartedActivity would return the main screen
        // started by the sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Each call builds customer C001 in company c1 and saves one transaction on the caller's
     * thread; callers wrap it on the io scheduler.
     */
    private static void save(OsmDatabase database, TransactionEntity.Type type, boolean sync) {
        CustomerEntity customer = CustomerEntity.build().code("C001").name("Bodega").companyId("c1").priceType("1").done();
        database.transactionDao().save(TransactionEntity.build().customer(customer).type(type).sync(sync)
                .registerDate(new Date()).base(BigDecimal.ONE).baseTax(BigDecimal.ZERO).total(BigDecimal.ONE).done());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
