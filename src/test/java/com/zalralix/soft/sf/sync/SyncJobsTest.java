/*
 * Drives the sync screen, the upload screen and the order and budget screens under Robolectric
 * against the stub server. It checks what each job leaves in the database, the preferences and the
 * server's request log, and what the screens show. Expected counts are read from the stub JSON
 * files on disk, and the upload documents are built through the same pickers a user taps.
 * Robolectric does not start screens itself, so each started intent is taken from the shadow's
 * queue and its screen is built by hand. Picker results are handed back with receiveResult, so
 * each step must wait for the screen before it to finish. Database reads run on the io scheduler
 * and block until done.
 */
package com.zalralix.soft.sf.sync;

import static io.reactivex.schedulers.Schedulers.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.specifications.TransactionSpecifications;
import com.zalralix.soft.sf.sync.options.SyncOptionsPresenter;
import com.zalralix.soft.sf.sync.upload.UploadStreamingActivity;
import com.zalralix.soft.sf.transactions.BudgetTransactionsActivity;
import com.zalralix.soft.sf.transactions.OrderTransactionsActivity;

import io.reactivex.Single;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * J9 to J11: the sync screen's last download and upload times, the download of the provider's data and the upload
 * of pending orders and budgets, driven on the real screens against the stub server.
 */
public class SyncJobsTest extends AppTestBase {

    /**
     * The folder the copied stub data is served from; JUnit creates it before each test and
     * deletes it afterwards, so files removed from it are gone only for that test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Captured when the test instance is built, which JUnit does once per test, so it holds the
     * zone in force before any test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Puts back the default zone after every test, so the upload test's switch to an off-UTC zone
     * cannot shift dates formatted in the tests that follow.
     */
    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    /** J9: no sync yet shows the dashed placeholders; after a download the screen shows its time. */

    @Test
    public void syncScreenShowsLastDownloadTimeOrPlaceholder() {
        // A fresh sign-in has no stored download or upload time, so both labels must show the
        // placeholder.
        signIn("ana", "ana.2024");
        SyncActivity first = Robolectric.buildActivity(SyncActivity.class).setup().get();
        assertEquals(SyncOptionsPresenter.UNDEFINED_DATE, text(first, R.id.lbl_last_download));
        assertEquals(SyncOptionsPresenter.UNDEFINED_DATE, text(first, R.id.lbl_last_updated));

        // A second screen is built after the download; it fills its labels asynchronously, so the
        // label is polled until it leaves the placeholder before it is compared.
        download();
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        waitUntil(() -> !text(sync, R.id.lbl_last_download).equals(SyncOptionsPresenter.UNDEFINED_DATE));
        // formatted() renders the same stored preference value, so the check does not depend on
        // when the download ran.
        assertEquals(formatted(sync, "last_download_date"), text(sync, R.id.lbl_last_download));
        // A download alone must not set the upload time.
        assertEquals(SyncOptionsPresenter.UNDEFINED_DATE, text(sync, R.id.lbl_last_updated));
    }

    /** J10: products, catalog, customers and balances are stored, one full progress row each; a swipe downloads again. */
    @Test
    public void downloadStoresProviderDataShowsProgressAndRestartsOnSwipe() throws Exception {
        signIn("ana", "ana.2024");
        SyncActivity sync = download();
        // Expected counts come from the stub files themselves, so the assertions follow any edit
        // to the stub data.
        int items = data("items").size();
        int customers = data("customers").size();
        int balances = data("balances").size();
        // Invoices are nested in each balance under pendingInvoices; for example, two balances
        // with 3 and 1 pending invoices give 4 expected rows in the invoices table.
        int invoices = 0;
        for (JsonNode balance : data("balances")) {
            invoices += balance.get("pendingInvoices").size();
        }
        // Each progress row maps its label to done/total, so a finished row repeats its count,
        // e.g. 20 items shows "20/20"; map equality also fails if any extra row is shown.
        Map<String, String> expected = Map.of(
                sync.getString(R.string.products), items + "/" + items,
                sync.getString(R.string.customers), customers + "/" + customers,
                sync.getString(R.string.account_receivables), balances + "/" + balances);
        assertEquals(expected, progressRows(sync));
        assertEquals(items, count("products"));
        assertEquals(customers, count("customers"));
        assertEquals(balances, count("customer_balance"));
        assertEquals(invoices, count("invoices"));
        // The catalog is kept as one preference string, which must list at least this file name.
        assertTrue(preferences().getString("catalog", "").contains("P001$1.png"));
        // containsAll only requires the four endpoints among the requests; other requests may
        // appear in any order.
        assertTrue(server.requests().containsAll(List.of("GET /listCatalog", "GET /thirdparty/items",
                "GET /thirdparty/customers/user", "GET /thirdparty/customers/balance")));

        // The first download's time is kept so that the second run can be detected by a changed
        // value.
        long firstDownload = preferences().getLong("last_download_date", 0);
        // The pull-to-refresh gesture on the swipe container starts a second download.
        swipeDown(sync.findViewById(R.id.swipe_container));
        waitUntil(() -> preferences().getLong("last_download_date", 0) != firstDownload);
        // Exactly two item requests prove the swipe downloaded once more, and the unchanged counts
        // below show that the second run replaces rows rather than adding to them.
        assertEquals(2, Collections.frequency(server.requests(), "GET /thirdparty/items"));
        assertEquals(expected, progressRows(sync));
        assertEquals(items, count("products"));
    }

    /** J10: a server failure (HTTP 500, not 401/403) shows unhandled_error and closes the sync screen. */
    @Test
    public void downloadServerErrorShowsUnhandledErrorAndCloses() throws Exception {
        // The copy is served without its balances file, so that request fails partway through the
        // download.
        Path data = serveCopyOfStubData(folder.getRoot().toPath());
        Files.delete(data.resolve("providers/p1/balances.json"));
        signIn("ana", "ana.2024");

        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        sync.findViewById(R.id.v_download).performClick();
        // The screen finishes itself on the failure; the toast is read only after that.
        waitUntil(sync::isFinishing);
        assertEquals(sync.getString(R.string.unhandled_error), ShadowToast.getTextOfLatestToast());
        // A failed download stores no download time.
        assertFalse(preferences().contains("last_download_date"));
    }

    /** J10: a download asked for once the session is gone closes the sync screen instead of leaving it on a dead end. */
    @Test
    public void downloadWithoutSessionClosesTheScreen() {
        signIn("ana", "ana.2024");
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        // The session is removed after the screen is built, so only the click finds it missing;
        // commit() writes synchronously, so the click already sees the removal.
        preferences().edit().remove("session").commit();
        sync.findViewById(R.id.v_download).performClick();
        waitUntil(sync::isFinishing);
        // No item request reached the server, so the download stopped before asking for provider
        // data.
        assertFalse(server.requests().contains("GET /thirdparty/items"));
    }

    /**
     * J11: nothing pending gives data_no_up; a pending order and budget with lines refuse the download (J10) and
     * upload: each is stored as synced with the number the server gave and its upload date, both bars fill, the
     * done button closes the screen and the sync screen shows the upload time.
     */
    @Test
    public void uploadSendsPendingOrderAndBudgetAndStoresTheirNumbers() throws Exception {
        // A device off UTC: the dates sent are still the instants the documents were made.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Caracas"));
        // This test runs one download, so later checks can count exactly one item request before
        // the upload.
        signIn("ana", "ana.2024");
        download();
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        // Drains the started-intent queue, so the assertNull and nextStarted calls below see only
        // what the buttons start.
        while (shadowOf(sync).getNextStartedActivity() != null) {
            // the main screen the login opened
        }
        // With nothing pending, the upload button shows a toast and starts no upload screen.
        sync.findViewById(R.id.v_upload).performClick();
        waitUntil(() -> sync.getString(R.string.data_no_up).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(sync).getNextStartedActivity());

        // One order and one budget, each with one line, are built through the real screens.
        newDocumentWithLine(OrderTransactionsActivity.class);
        newDocumentWithLine(BudgetTransactionsActivity.class);

        // With documents pending, the download is refused through a snackbar, and the item
        // endpoint is still hit only once, by the earlier download.
        sync.findViewById(R.id.v_download).performClick();
        waitUntil(() -> snackbar(sync) != null);
        assertEquals(sync.getString(R.string.data_no_sync), snackbar(sync));
        assertEquals(1, Collections.frequency(server.requests(), "GET /thirdparty/items"));

        sync.findViewById(R.id.v_upload).performClick();
        // The upload screen is built by hand from the captured intent, which keeps its extras.
        Intent started = nextStarted(sync);
        assertEquals(UploadStreamingActivity.class.getName(), started.getComponent().getClassName());
        UploadStreamingActivity upload = Robolectric.buildActivity(UploadStreamingActivity.class, started).setup().get();
        // The done button becomes visible when the upload ends, so counters and bars are read only
        // after that.
        waitUntil(() -> upload.findViewById(R.id.btn_done).getVisibility() == View.VISIBLE);
        assertEquals("1/1", text(upload, R.id.lbl_pgr_orders));
        assertEquals("1/1", text(upload, R.id.lbl_pgr_budgets));
        assertEquals(100, ((ProgressBar) upload.findViewById(R.id.pgb_orders)).getProgress());
        assertEquals(100, ((ProgressBar) upload.findViewById(R.id.pgb_budgets)).getProgress());

        // The stub server received exactly one order and one budget.
        assertEquals(1, server.orders().size());
        assertEquals(1, server.budgets().size());
        Map<TransactionEntity.Type, String> numbers = new HashMap<>();
        OsmDatabase database = OsmDatabase.of(RuntimeEnvironment.getApplication());
        // Every stored transaction must be marked synced and carry an upload date.
        for (TransactionEntity stored : database.transactionDao().findBy(TransactionSpecifications.all())
                .subscribeOn(io()).toList().blockingGet()) {
            assertTrue(stored.isSync());
            assertNotNull(stored.getUploadDate());
            numbers.put(stored.getType(), stored.getRemoteDocument());
            // Each document is paired with the single one the server got of its type; index 0
            // works because each list holds exactly one, as asserted above.
            StubServer.Document sent = (stored.getType() == TransactionEntity.Type.ORDER ? server.orders() : server.budgets()).get(0);
            // createdDate is parsed as an ISO-8601 instant and must equal the register date as an
            // instant, so the Caracas default zone must not shift it.
            assertEquals(stored.getRegisterDate().toInstant(), Instant.parse(sent.body().get("createdDate").asText()));
        }
        database.close();
        // One entry per type, so this equality checks that both documents kept the number the
        // server assigned.
        assertEquals(Map.of(TransactionEntity.Type.ORDER, server.orders().get(0).number(),
                TransactionEntity.Type.BUDGET, server.budgets().get(0).number()), numbers);
        assertTrue(preferences().contains("last_upload_date"));

        // The done button finishes the upload screen.
        upload.findViewById(R.id.btn_done).performClick();
        assertTrue(upload.isFinishing());
        // A fresh sync screen loads the upload time asynchronously, so it is polled, then checked
        // against the stored value formatted the same way.
        SyncActivity again = Robolectric.buildActivity(SyncActivity.class).setup().get();
        waitUntil(() -> !text(again, R.id.lbl_last_updated).equals(SyncOptionsPresenter.UNDEFINED_DATE));
        assertEquals(formatted(again, "last_upload_date"), text(again, R.id.lbl_last_updated));
    }

    /** An order or budget with one line, made as the user makes it: list, customer picker, details, product picker. */
    private static void newDocumentWithLine(Class<? extends Activity> listScreen) throws Exception {
        // The list screen's add button starts the customer picker; once its result is handed back,
        // the list starts the details screen.
        Activity list = Robolectric.buildActivity(listScreen).setup().get();
        pickFirstItem(list, R.id.fab_add, R.id.rv_customers);
        // The details screen is built from the intent the list started after receiving the picked
        // customer.
        Activity details = open(nextStarted(list));
        // A non-empty grand total shows the details have loaded, so the add-item button can be
        // used.
        waitUntil(() -> text(details, R.id.tv_grand_total).length() > 0);
        pickFirstItem(details, R.id.fab_add_item, R.id.rv_products);
        RecyclerView lines = details.findViewById(R.id.rv_items);
        // A count of exactly one means the picked product was appended as the document's only
        // line.
        waitUntil(() -> lines.getAdapter().getItemCount() == 1);
    }

    /** Clicks the button that opens a picker, picks its first item (not a group header; confirming the dialog if one opens) and hands the result back. */
    private static void pickFirstItem(Activity from, int button, int list) throws Exception {
        from.findViewById(button).performClick();
        Intent request = nextStarted(from);
        // The cast is needed because okButton reads the support fragment manager.
        AppCompatActivity picker = (AppCompatActivity) open(request);
        RecyclerView rows = picker.findViewById(list);
        // A one-slot array lets the polling lambda hand the found row out.
        View[] row = new View[1];
        waitUntil(() -> {
            // measure(0, 0) is an unspecified spec; the layout at 1080 by 1920 then creates the
            // child views, without which getChildCount stays 0.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            // The loop stops at the first row that has no item_header view or whose header is not
            // visible; rows showing a header are group headings and are skipped.
            for (int i = 0; i < rows.getChildCount() && row[0] == null; i++) {
                View header = rows.getChildAt(i).findViewById(R.id.item_header);
                row[0] = header == null || header.getVisibility() != View.VISIBLE ? rows.getChildAt(i) : null;
            }
            return row[0] != null;
        });
        row[0].performClick();
        // After the click the picker either finishes at once or shows the attributes dialog, so
        // the wait ends on whichever happens first.
        waitUntil(() -> picker.isFinishing() || okButton(picker) != null);
        if (!picker.isFinishing()) {
            // Confirming the dialog makes the picker finish with its result.
            okButton(picker).performClick();
            waitUntil(picker::isFinishing);
        }
        // The picker's result is handed to the caller with the original request intent, since
        // nothing else delivers it here.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Returns null while the dialog fragment is not added or its dialog is not yet created, so
     * callers can poll it.
     */
    private static View okButton(AppCompatActivity picker) {
        DialogFragment dialog = (DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("ProductAttrsDialog");
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(R.id.btn_ok);
    }

    /**
     * Each getNextStartedActivity call removes the intent it returns from the queue, so repeated
     * calls return intents in the order they were started.
     */
    private static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The intent carries only a class name, so the class is looked up by name and the screen is
     * built with that same intent.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger dragging the list down from its top, as a user asks for a refresh. */
    private static void swipeDown(View view) throws Exception {
        // All events share one down time and their event times advance: down at y=10, then twenty
        // moves every 60 px up to 1200, and up there 1300 ms after down.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1200; y += 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        // Robolectric does not play view animations: the spinner's runs to its end, as the frame clock would end it.
        ViewGroup layout = (ViewGroup) view;
        // getMethod finds only public methods, so a child with an animation but no public
        // no-argument onAnimationEnd throws NoSuchMethodException and fails the test.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View spinner = layout.getChildAt(i);
            if (spinner.getAnimation() != null) {
                Method end = spinner.getClass().getMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(spinner);
            }
        }
    }

    /** Label to counter of each progress row, every bar full. */
    private static Map<String, String> progressRows(Activity sync) {
        // The list is measured and laid out before reading, so its child rows exist.
        RecyclerView rows = sync.findViewById(R.id.rv_simple);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Asserting inside the loop fails the test on any bar short of 100.
            assertEquals(100, ((ProgressBar) row.findViewById(R.id.pgb_event)).getProgress());
            // Labels are map keys, so two rows with the same label would leave fewer entries than
            // rows.
            shown.put(((TextView) row.findViewById(R.id.tv_progress_name)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_pgr_counter)).getText().toString());
        }
        return shown;
    }

    /**
     * Searched from the decor view; the result is null until a snackbar text view exists, which
     * lets callers poll it.
     */
    private static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * SimpleDateFormat uses the default locale and time zone; a missing key formats 0, the start
     * of the epoch.
     */
    private static String formatted(Activity activity, String key) {
        return new SimpleDateFormat(activity.getString(R.string.last_updated_format))
                .format(new Date(preferences().getLong(key, 0)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The path is relative to the test's working directory.
     */
    private static JsonNode data(String kind) throws Exception {
        return new ObjectMapper().readTree(new File("stubs/data/providers/p1/" + kind + ".json"));
    }

    /**
     * COUNT(*) runs on the io scheduler and blockingGet waits for it; the database handle is
     * closed in finally even if the query throws.
     */
    private static long count(String table) {
        OsmDatabase database = OsmDatabase.of(RuntimeEnvironment.getApplication());
        try {
            return Single.fromCallable(() -> {
                // The result has one row with one column; try-with-resources closes the cursor.
                try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
                    cursor.moveToFirst();
                    return cursor.getLong(0);
                }
            }).subscribeOn(io()).blockingGet();
        } finally {
            database.close();
        }
    }
}
