/*
 * Tests the order and budget list screens under Robolectric: rows and paging, adding through the
 * customer picker, deleting by swipe or row menu, and sharing a synced order as a PDF through
 * MediaStore. store() writes transactions straight to the database, prices an optional line
 * through the product transaction service, and copies the line's totals onto the transaction;
 * upload() from the base then syncs what it can. Rows are found by their number, which in these
 * tests equals the stored id. Gestures are sent as raw touch events, followed by main-looper
 * idling so animations and callbacks run. PDF content is checked through iText's page text
 * extractor.
 */
package com.zalralix.soft.sf.transactions;

import static io.reactivex.schedulers.Schedulers.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.SelectableCustomersActivity;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.service.impl.ProductTransactionServiceImpl;
import com.zalralix.soft.sf.specifications.CustomerSpecifications;
import com.zalralix.soft.sf.specifications.TransactionSpecifications;
import com.zalralix.soft.sf.transactions.details.BudgetTransactionDetailsActivity;
import com.zalralix.soft.sf.transactions.details.OrderTransactionDetailsActivity;

import io.reactivex.Single;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.MediaStoreProvider;

/**
 * J31, J32, J39 and J40 on the order and budget lists, after signing in as ana (company c1, Bs with decimal comma)
 * and downloading customers, products and settings. Synced transactions come from the sync screen's upload.
 */
public class TransactionsActivityTest extends TransactionTestBase {

    /** J31: each row shows number, date, customer, total, sync mark and document number; scrolling brings more. */
    @Test
    public void listsShowTheirRowsAndBringMoreAsTheyScroll() {
        // Each test starts on a fresh database, so the first order stored gets id 1.
        signIn("ana", "ana.2024");
        download();
        // The first order has one line of three P003 units; its id is kept to find its row.
        long synced = store(TransactionEntity.Type.ORDER, "C001", "P003", 3, null);
        // Thirteen orders without lines follow, with customers cycling C002 to C010 and then C001
        // to C004; for customer 11, (11 - 1) % 10 + 1 = 1 gives C001.
        for (int customer = 2; customer <= 14; customer++) {
            store(TransactionEntity.Type.ORDER, String.format("C%03d", (customer - 1) % 10 + 1), null, 0, null);
        }
        // The budget is stored after the fourteen orders, so it gets the next id.
        long budget = store(TransactionEntity.Type.BUDGET, "C003", "P001", 2, null);
        // Uploading syncs the transactions with lines; the lineless order checked below stays
        // unsynced.
        upload();

        OrderTransactionsActivity orders = Robolectric.buildActivity(OrderTransactionsActivity.class).setup().get();
        assertEquals(orders.getString(R.string.title_activity_order), orders.getTitle().toString());
        RecyclerView list = orders.findViewById(R.id.rv_transaction);
        // The first page arrives; after a further second of idling the list must still hold fewer
        // than all 14, which shows paging is in play.
        waitUntil(() -> list.getAdapter().getItemCount() >= 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(list.getAdapter().getItemCount() < 14);
        // Each poll scrolls 300 px so the list asks for its next page, until all 14 orders are
        // loaded.
        waitUntil(() -> {
            list.scrollBy(0, 300);
            return list.getAdapter().getItemCount() == 14;
        });
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14"), numbers(list));

        View first = row(list, synced);
        // The row's date must be the stored register date formatted with this pattern in the
        // default locale.
        assertEquals(new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa", Locale.getDefault()).format(stored(synced).getRegisterDate()),
                text(first, R.id.tv_date));
        // The total uses a decimal comma: 3 units at 3,2 give 9,6, plus 1,54 tax, which makes
        // 11,14; the PED- number is the one the upload stored.
        assertEquals("C001 Bodega Central 11,14 Bs PED-000001", shown(first));
        assertTrue(first.findViewById(R.id.iv_sync).isShown());
        View unsynced = row(list, synced + 1);
        // An unsynced order without lines shows a zero total and an empty document number, hence
        // the trailing space.
        assertEquals("C002 Abastos La Esquina 0 Bs ", shown(unsynced));
        assertFalse(unsynced.findViewById(R.id.iv_sync).isShown());

        BudgetTransactionsActivity budgets = Robolectric.buildActivity(BudgetTransactionsActivity.class).setup().get();
        assertEquals(budgets.getString(R.string.title_activity_budget), budgets.getTitle().toString());
        RecyclerView budgetList = budgets.findViewById(R.id.rv_transaction);
        View row = row(budgetList, budget);
        // The budget list holds only the one budget; none of the orders appear in it.
        assertEquals(1, budgetList.getAdapter().getItemCount());
        assertEquals("C003 Supermercado El Sol 2,2 Bs PRE-000001", shown(row));
        assertTrue(row.findViewById(R.id.iv_sync).isShown());
    }

    /** J32: the add button opens the customer picker; the picked customer gets a new order (budget) whose details open. */
    @Test
    public void addButtonPicksACustomerAndOpensTheNewTransaction() {
        signIn("ana", "ana.2024");
        download();
        OrderTransactionsActivity orders = Robolectric.buildActivity(OrderTransactionsActivity.class).setup().get();
        orders.findViewById(R.id.fab_add).performClick();
        Activity customers = started(orders, SelectableCustomersActivity.class);
        // Clicking the C002 row picks that customer; returnResult gives the picker's answer to the
        // list, which then starts the details screen.
        row(customers.findViewById(R.id.rv_customers), R.id.tv_code, "C002").performClick();
        returnResult(customers, orders);
        OrderTransactionDetailsActivity order = started(orders, OrderTransactionDetailsActivity.class);
        // The subtitle is set once the details have loaded, so it is awaited before the title is
        // read.
        waitUntil(() -> order.getSupportActionBar().getSubtitle() != null);
        assertEquals("Pedido N° 1", order.getTitle().toString());
        assertEquals("C002", order.getSupportActionBar().getSubtitle().toString());
        // The new order is id 1 and the budget created next is id 2, matching the N° in each
        // title.
        assertEquals(TransactionEntity.Type.ORDER, stored(1).getType());
        assertEquals("Abastos La Esquina", stored(1).getCustomer().getName());
        assertFalse(stored(1).isSync());

        BudgetTransactionsActivity budgets = Robolectric.buildActivity(BudgetTransactionsActivity.class).setup().get();
        budgets.findViewById(R.id.fab_add).performClick();
        Activity budgetCustomers = started(budgets, SelectableCustomersActivity.class);
        row(budgetCustomers.findViewById(R.id.rv_customers), R.id.tv_code, "C005").performClick();
        returnResult(budgetCustomers, budgets);
        BudgetTransactionDetailsActivity budget = started(budgets, BudgetTransactionDetailsActivity.class);
        waitUntil(() -> budget.getSupportActionBar().getSubtitle() != null);
        assertEquals("Presupuesto N° 2", budget.getTitle().toString());
        assertEquals("C005", budget.getSupportActionBar().getSubtitle().toString());
        assertEquals(TransactionEntity.Type.BUDGET, stored(2).getType());
    }

    /** J39: a swiped row can be brought back from the snackbar, else it is deleted; the row menu deletes at once. */
    @Test
    public void rowsAreDeletedBySwipingWithUndoAndFromTheirMenu() {
        OrderTransactionsActivity orders = threeOrders();
        RecyclerView list = orders.findViewById(R.id.rv_transaction);

        // Swiping order 1 hides it and shows the snackbar; the add button stays invisible while
        // the snackbar is up.
        swipe(list, row(list, 1));
        View undo = orders.getWindow().getDecorView().findViewById(R.id.snackbar_action);
        assertEquals(orders.getString(R.string.order_deleted), text(orders.getWindow().getDecorView(), R.id.snackbar_text));
        assertEquals(View.INVISIBLE, orders.findViewById(R.id.fab_add).getVisibility());
        // Undo is clicked, then the looper idles four seconds so any delayed removal would already
        // have run.
        undo.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("1", "2", "3"), numbers(list));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.fab_add).getVisibility());
        assertTrue(stored(1) != null);

        // Swiped again without undo; after the same idle both the row and the stored order are
        // gone.
        swipe(list, row(list, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitUntil(() -> numbers(list).equals(List.of("2", "3")));
        assertNull(stored(1));

        // The row menu's delete is checked without waiting out a snackbar.
        rowMenu(row(list, 2), R.id.action_delete).run();
        waitUntil(() -> numbers(list).equals(List.of("3")));
        assertNull(stored(2));
    }

    /** J39: two rows swiped one after the other, the upper one first: each swipe deletes its own row. */
    @Test
    public void rowsSwipedInSuccessionAreEachDeleted() {
        OrderTransactionsActivity orders = threeOrders();
        RecyclerView list = orders.findViewById(R.id.rv_transaction);

        // Order 3 is swiped while order 1's deletion is still pending; both stored orders must end
        // up deleted, leaving only order 2.
        swipe(list, row(list, 1));
        swipe(list, row(list, 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitUntil(() -> stored(1) == null && stored(3) == null);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("2"), numbers(list));
    }

    /** J40: a synced order's PDF is written to Documents through MediaStore and opened for viewing. */
    @Test
    public void pdfOfASyncedOrderIsWrittenThroughMediaStoreAndOpened() throws Exception {
        // Registers the stub MediaStore provider under the real authority, so both the app's
        // writes and the reads below reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Intent view = sharePdfOfSyncedOrder("C001");
        // The viewer gets a content URI in MediaStore rather than a file path.
        assertEquals(MediaStore.AUTHORITY, view.getData().getAuthority());
        try (Cursor document = RuntimeEnvironment.getApplication().getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(document.moveToFirst());
            // The file name joins type, customer name and document number.
            assertEquals("ORDER_Bodega Central_PED-000001.pdf", document.getString(document.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)));
            assertEquals(Environment.DIRECTORY_DOCUMENTS, document.getString(document.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)));
        }
        try (InputStream pdf = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            assertPdfShowsTheOrder(pdf);
        }
    }

    /** J40 for a customer without a phone (C004): the customer's name and address are in the PDF all the same. */
    @Test
    public void pdfOfACustomerWithoutPhoneShowsTheCustomer() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Intent view = sharePdfOfSyncedOrder("C004");
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            String pdf = pdfText(in);
            // The whole extracted text is the assertion message, so a failure shows what the PDF
            // holds.
            assertTrue(pdf, pdf.contains("Panadería San José - C004"));
            assertTrue(pdf, pdf.contains("Calle Real de Sabana Grande"));
        }
    }

    /**
     * Uploads an order with notes and a line, and one without lines (so it stays unsynced), then shares from the row
     * menus: the unsynced row's share item is disabled, the synced one's opens a viewer; its intent.
     */
    private Intent sharePdfOfSyncedOrder(String customer) {
        signIn("ana", "ana.2024");
        download();
        // This order has a line and notes, so the upload syncs it; the second has no line and
        // stays pending.
        long synced = store(TransactionEntity.Type.ORDER, customer, "P003", 3, "Entregar el lunes");
        long pending = store(TransactionEntity.Type.ORDER, "C002", null, 0, null);
        upload();
        OrderTransactionsActivity orders = Robolectric.buildActivity(OrderTransactionsActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_transaction);

        // The pending order's first popup item is share, and it is disabled.
        ListView pendingMenu = menu(row(list, pending));
        assertEquals(R.id.action_share, ((MenuItem) pendingMenu.getAdapter().getItem(0)).getItemId());
        assertFalse(((MenuItem) pendingMenu.getAdapter().getItem(0)).isEnabled());
        // The popup is dismissed so that the next menu() call finds the new popup as the latest
        // one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        rowMenu(row(list, synced), R.id.action_share).run();
        // Intents started before the viewer are skipped.
        Intent view = opened(orders, intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals("application/pdf", view.getType());
        // The viewer must be granted read access to the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return view;
    }

    /**
     * Each expected fragment must appear in the extracted text; the line reads 3 units at 3,2 for
     * 9,6, and 9,6 plus 1,54 IVA gives the 11,14 total.
     */
    private static void assertPdfShowsTheOrder(InputStream in) throws Exception {
        String pdf = pdfText(in);
        // The document number wraps in its narrow header cell, beside the company's name.
        for (String shown : new String[]{"Pedido N° PED-\nDistribuidora Acme C.A.\n000001\n", "Bodega Central - C001",
                "Av. Bolívar 12, Caracas", "+58 212 5551001", "P003 Aceite vegetal 1L 3 3,2 Bs 9,6 Bs",
                "Notas:", "Entregar el lunes", "Subtotal 9,6 Bs", "IVA 1,54 Bs", "Total 11,14 Bs"}) {
            assertTrue(shown + " in\n" + pdf, pdf.contains(shown));
        }
    }

    /**
     * iText numbers pages from 1; each page's text is followed by a newline so pages do not run
     * together.
     */
    private static String pdfText(InputStream in) throws Exception {
        PdfReader reader = new PdfReader(in);
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * Stores a transaction as TransactionServiceImpl.registerFrom does, with the totals one line of `quantity` units
     * of `product` gives (priced and taxed by ProductTransactionServiceImpl), and the notes.
     */
    private static long store(TransactionEntity.Type type, String customerCode, String product, int quantity, String notes) {
        // Each call opens its own database handle and closes it before returning.
        OsmDatabase database = OsmDatabase.of(RuntimeEnvironment.getApplication());
        // blockingFirst takes the first customer with the code and throws if there is none.
        CustomerEntity customer = database.customerDao().findBy(CustomerSpecifications.withCode(customerCode))
                .subscribeOn(io()).blockingFirst();
        // The transaction is saved unsynced, with the current time and the given notes; save
        // returns the new id used below.
        long id = Single.fromCallable(() -> database.transactionDao().save(TransactionEntity.build()
                .customer(customer).type(type).registerDate(new Date()).sync(false).notes(notes).done()))
                .subscribeOn(io()).blockingGet();
        // A null product leaves the transaction without lines.
        if (product != null) {
            // appendItemOn prices the line for the customer's price type; blockingAwait waits
            // until the line is stored.
            new ProductTransactionServiceImpl(database.productDao(), database.productTransactionDao(),
                    database.transactionDao(), database.companyDao())
                    .appendItemOn(id, product, BigDecimal.valueOf(quantity), customer.getPriceType()).blockingAwait();
            // The line's base, tax and total are copied onto the transaction; with the single line
            // store adds, the transaction's totals equal that line's.
            Single.fromCallable(() -> {
                TransactionEntity transaction = database.transactionDao().findBy(TransactionSpecifications.withId(id)).blockingFirst();
                database.productTransactionDao().findBy(
                        com.zalralix.soft.sf.specifications.ProductTransactionSpecifications.withTransactionId(id))
                        .blockingForEach(line -> {
                            transaction.setBase(line.getBase());
                            transaction.setBaseTax(line.getTax());
                            transaction.setTotal(line.getTotal());
                        });
                database.transactionDao().update(transaction);
                return transaction;
            }).subscribeOn(io()).blockingGet();
        }
        database.close();
        return id;
    }

    /** The next screen started whose intent passes the test (others started before it are skipped). */
    private static Intent opened(Activity from, java.util.function.Predicate<Intent> test) {
        // Intents that fail the test are taken off the queue and discarded; the loop stops at the
        // first that passes.
        Intent[] next = {null};
        waitUntil(() -> {
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (test.test(intent)) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** Signed in and downloaded, the order list with three stored orders, numbered 1 to 3. */
    private static OrderTransactionsActivity threeOrders() {
        signIn("ana", "ana.2024");
        download();
        for (String customer : new String[]{"C001", "C002", "C003"}) {
            store(TransactionEntity.Type.ORDER, customer, null, 0, null);
        }
        OrderTransactionsActivity orders = Robolectric.buildActivity(OrderTransactionsActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_transaction);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        return orders;
    }

    /** Swipes the row to the left with a finger, as ItemTouchHelper expects. */
    private static void swipe(RecyclerView list, View row) {
        // Starts at 90% of the row's width at its vertical middle and moves left 8% of the width
        // per step over ten 10 ms steps; it lifts at 10% of the width, a swipe of 0.8 widths in
        // 110 ms.
        long start = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() * 0.9f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 0));
        // One second of idling lets the swipe-out animation and its callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitUntil(() -> true);
    }

    /** Opens the row's overflow popup; its list of items. */
    private static ListView menu(View row) {
        // The overflow icon is clicked and the looper idled so the popup shows; its item list is
        // then searched for in the popup's content view.
        row.findViewById(R.id.iv_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return find(popup.getContentView(), ListView.class);
    }

    /** A click on the item of the row's overflow popup. */
    private static Runnable rowMenu(View row, int itemId) {
        // The click is returned as a Runnable so the caller decides when it happens; an
        // AssertionError is thrown if no item has the id.
        ListView items = menu(row);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                int position = i;
                return () -> {
                    // Idling after the click lets the item's action run before the caller checks
                    // its effect.
                    items.performItemClick(null, position, 0);
                    shadowOf(Looper.getMainLooper()).idle();
                };
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    /** The numbers of the rows on screen (rows swiped away are not). */
    private static List<String> numbers(RecyclerView list) {
        // The list is laid out before reading; a row with a non-zero translationX is one being
        // swiped out, and it is left out.
        layout(list);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTranslationX() == 0) {
                numbers.add(text(list.getChildAt(i), R.id.tv_number));
            }
        }
        return numbers;
    }

    /**
     * In these tests a row's number equals the stored transaction id.
     */
    private static View row(RecyclerView list, long id) {
        return row(list, R.id.tv_number, String.valueOf(id));
    }

    /** Customer code and name, total and document number of a row. */
    private static String shown(View row) {
        // The fields are joined with single spaces, so an empty document number leaves a trailing
        // space.
        return text(row, R.id.tv_code) + " " + text(row, R.id.tv_name) + " " + text(row, R.id.tv_total) + " "
                + text(row, R.id.tv_remote_document);
    }

}
