/*
 * Drives the order and budget details screens end to end under Robolectric. Each test signs in,
 * downloads data, stores a transaction directly in the database, then opens it from its list
 * screen as a user would. Lines are added through the picker activity and its quantity dialog,
 * whose answer is handed back to the details screen. They are changed or removed through each
 * row's popup menu. Assertions read the drawn rows and total fields as strings, so they check each
 * company's separators and currency as well as the arithmetic. Loading and saving finish later, so
 * each step that depends on them polls with waitUntil instead of asserting at once.
 */
package com.zalralix.soft.sf.transactions.details;

import static io.reactivex.schedulers.Schedulers.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.soft.sf.transactions.TransactionTestBase;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.product.ProductAttrsDialog;
import com.zalralix.soft.sf.product.SelectableProductsActivity;
import com.zalralix.soft.sf.service.impl.ProductTransactionServiceImpl;
import com.zalralix.soft.sf.specifications.CustomerSpecifications;
import com.zalralix.soft.sf.transactions.BudgetTransactionsActivity;
import com.zalralix.soft.sf.transactions.OrderTransactionsActivity;
import com.zalralix.soft.sf.transactions.TransactionsActivity;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J33-J38 on the order and budget details screens, opened from their lists after signing in and downloading
 * customers, products and settings (ana: company c1, stock may not be exceeded; luis: company c2, at most 5 lines).
 */
public class TransactionDetailsActivityTest extends TransactionTestBase {

    /** J33: number, customer, one row per line and the totals as the services compute them; synced ones are read-only. */
    @Test
    public void orderShowsNumberCustomerLinesAndTotalsAndIsReadOnlyOnceSynced() {
        signIn("ana", "ana.2024");
        download();
        long id = store(TransactionEntity.Type.ORDER, "C001");
        TransactionDetailsActivity details = open(OrderTransactionsActivity.class, id);
        // The dialog starts at 1 and addLine presses plus the given number of times, so P003 ends
        // at 3 units and 3 x 3,2 = 9,6.
        addLine(details, "P003", 2);   // 3 x 3,2 Bs, 16 % tax
        addLine(details, "P001", 1);   // 2 x 1,1 Bs, no tax

        assertEquals("Pedido N° " + id, details.getTitle().toString());
        assertEquals("C001", details.getSupportActionBar().getSubtitle().toString());
        assertEquals(List.of("P003 Aceite vegetal 1L 3 9,6 Bs", "P001 Harina de maíz 1kg 2 2,2 Bs"), lines(details));
        // Base is 9,6 + 2,2 = 11,8; tax falls only on the P003 line, 16 % of 9,6 = 1,536 shown as
        // 1,54, and 11,8 + 1,54 = 13,34.
        assertEquals("11,8 Bs", text(details, R.id.tv_base_total));
        assertEquals("IVA", text(details, R.id.tv_tax_name));
        assertEquals("1,54 Bs", text(details, R.id.tv_base_tax));
        assertEquals("13,34 Bs", text(details, R.id.tv_grand_total));
        // With lines present, back finishes at once, unlike the empty order in J38 which asks
        // first.
        details.onBackPressed();
        waitUntil(details::isFinishing);

        // After upload the order counts as synced, so reopening it must show the same lines and
        // totals but neither the add button nor the row action icon.
        upload();
        TransactionDetailsActivity synced = open(OrderTransactionsActivity.class, id);
        assertEquals(2, lines(synced).size());
        assertEquals("13,34 Bs", text(synced, R.id.tv_grand_total));
        assertEquals(View.GONE, synced.findViewById(R.id.fab_add_item).getVisibility());
        assertFalse(rows(synced).getChildAt(0).findViewById(R.id.iv_action).isShown());
    }

    /** J34: the picker shows the customer's price; the dialog counts, lets the price type be chosen and totals live. */
    @Test
    public void lineIsAddedThroughTheProductPickerAndTheQuantityDialog() {
        signIn("ana", "ana.2024");
        download();
        // The picker and the dialog both start from this customer's price type.
        long id = store(TransactionEntity.Type.ORDER, "C002");   // price type 2
        TransactionDetailsActivity details = open(OrderTransactionsActivity.class, id);
        details.findViewById(R.id.fab_add_item).performClick();
        SelectableProductsActivity picker = started(details, SelectableProductsActivity.class);
        View row = row(picker.findViewById(R.id.rv_products), R.id.tv_code, "P003");
        assertEquals("3,46 Bs", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        Dialog dialog = dialog(picker, row);
        // The dialog opens at 1 unit: subtotal 3,46 and total 3,46 x 1,16 = 4,0136 shown as 4,01.
        assertEquals("1", text(dialog, R.id.edt_quantity));
        assertEquals("3,46 Bs", text(dialog, R.id.tv_subtotal));
        assertEquals("4,01 Bs", text(dialog, R.id.tv_total));
        // Less at 1 leaves the quantity at 1, so it never drops below one unit.
        click(dialog, R.id.btn_less);
        assertEquals("1", text(dialog, R.id.edt_quantity));
        click(dialog, R.id.btn_more);
        click(dialog, R.id.btn_more);
        // 3 x 3,46 = 10,38, and adding 16 % gives 12,0408, shown as 12,04.
        assertEquals("3", text(dialog, R.id.edt_quantity));
        assertEquals("10,38 Bs", text(dialog, R.id.tv_subtotal));
        assertEquals("12,04 Bs", text(dialog, R.id.tv_total));
        Spinner prices = dialog.findViewById(R.id.sp_price);
        assertEquals("2", prices.getSelectedItem());
        // Position 0 is the first price type; the totals refresh asynchronously, hence the wait: 3
        // x 3,2 = 9,6, and 9,6 x 1,16 = 11,136 shown as 11,14.
        prices.setSelection(0);
        waitUntil(() -> text(dialog, R.id.tv_subtotal).equals("9,6 Bs"));
        assertEquals("3,2 Bs", text(dialog, R.id.tv_price_result));
        assertEquals("11,14 Bs", text(dialog, R.id.tv_total));
        // OK closes the dialog and sets the picker's answer, which returnResult then hands to the
        // details screen, so the saved line uses the price type chosen last.
        click(dialog, R.id.btn_ok);
        returnResult(picker, details);

        waitUntil(() -> lines(details).size() == 1);
        assertEquals(List.of("P003 Aceite vegetal 1L 3 9,6 Bs"), lines(details));
        assertEquals("11,14 Bs", text(details, R.id.tv_grand_total));
    }

    /** J34 rules under company c1: decimals only for fractional products; more than the stock is refused. */
    @Test
    public void quantityDialogTakesDecimalsOnlyForFractionalProductsAndRefusesMoreThanTheStock() {
        signIn("ana", "ana.2024");
        download();
        TransactionDetailsActivity details = open(OrderTransactionsActivity.class, store(TransactionEntity.Type.ORDER, "C001"));
        details.findViewById(R.id.fab_add_item).performClick();
        SelectableProductsActivity picker = started(details, SelectableProductsActivity.class);

        Dialog whole = dialog(picker, row(picker.findViewById(R.id.rv_products), R.id.tv_code, "P003"));
        // A whole-unit product's quantity field lacks the decimal flag, so no decimal point can be
        // typed.
        assertEquals(0, ((EditText) whole.findViewById(R.id.edt_quantity)).getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL);
        click(whole, R.id.btn_close);
        Dialog cheese = dialog(picker, row(picker.findViewById(R.id.rv_products), R.id.tv_code, "P011"));   // stock 12, KG
        EditText quantity = cheese.findViewById(R.id.edt_quantity);
        assertTrue((quantity.getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0);
        // 12.5 is over the stock of 12; input takes a dot, while results show c1's comma: 12,5 x
        // 6,5 = 81,25.
        quantity.setText("12.5");
        waitUntil(() -> text(cheese, R.id.tv_subtotal).equals("81,25 Bs"));
        click(cheese, R.id.btn_ok);

        // Company c1 forbids exceeding the stock, so OK only shows a toast and the picker stays
        // open with no answer sent.
        assertEquals(picker.getString(R.string.exceed_stock_not_allowed), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // A fresh dialog is opened for the retry; 1,5 x 6,5 = 9,75 fits within the stock.
        Dialog again = dialog(picker, row(picker.findViewById(R.id.rv_products), R.id.tv_code, "P011"));
        ((EditText) again.findViewById(R.id.edt_quantity)).setText("1.5");
        waitUntil(() -> text(again, R.id.tv_subtotal).equals("9,75 Bs"));
        click(again, R.id.btn_ok);
        returnResult(picker, details);
        waitUntil(() -> lines(details).size() == 1);
        assertEquals(List.of("P011 Queso blanco 1.5 9,75 Bs"), lines(details));
    }

    /** J34 rules under company c2: its maximum of 5 lines is enforced, while more than the stock is let through. */
    @Test
    public void linesBeyondTheCompanyMaximumAreRefused() {
        signIn("luis", "luis.2024");
        download();
        // N-P01 is passed twice and still yields two lines, so the order starts with four and the
        // picked product makes the fifth, c2's maximum.
        long id = store(TransactionEntity.Type.ORDER, "N001", "N-P01", "N-P02", "N-P03", "N-P01");
        TransactionDetailsActivity details = open(OrderTransactionsActivity.class, id);
        details.findViewById(R.id.fab_add_item).performClick();
        SelectableProductsActivity picker = started(details, SelectableProductsActivity.class);
        Dialog dialog = dialog(picker, row(picker.findViewById(R.id.rv_products), R.id.tv_code, "N-P04"));   // stock 10
        ((EditText) dialog.findViewById(R.id.edt_quantity)).setText("11");
        waitUntil(() -> text(dialog, R.id.tv_subtotal).equals("47.3 $"));
        click(dialog, R.id.btn_ok);
        returnResult(picker, details);
        waitUntil(() -> lines(details).size() == 5);
        assertEquals("N-P04 Mortadela 11 47.3 $", lines(details).get(4));

        // At the maximum the add button shows a toast and starts no picker, which the empty
        // started-activity queue confirms.
        details.findViewById(R.id.fab_add_item).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(details.getString(R.string.max_transaction_lines_reached), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** J35: a line's quantity and price type change through its menu; the row and the totals follow. */
    @Test
    public void lineQuantityAndPriceTypeChangeThroughItsMenu() {
        signIn("ana", "ana.2024");
        download();
        TransactionDetailsActivity details = open(OrderTransactionsActivity.class, store(TransactionEntity.Type.ORDER, "C001", "P003"));
        // Change quantity opens the same quantity dialog, this time on the details screen,
        // starting from the stored quantity of 1.
        lineMenu(details, 0, R.id.action_change_quantity);
        Dialog dialog = quantityDialog(details);
        assertEquals("1", text(dialog, R.id.edt_quantity));
        // One plus makes 2, and spinner position 1 picks the price type worth 3,46, so 2 x 3,46 =
        // 6,92.
        click(dialog, R.id.btn_more);
        ((Spinner) dialog.findViewById(R.id.sp_price)).setSelection(1);
        waitUntil(() -> text(dialog, R.id.tv_subtotal).equals("6,92 Bs"));
        click(dialog, R.id.btn_ok);

        // Tax is 16 % of 6,92 = 1,1072, shown as 1,11, and 6,92 + 1,11 = 8,03; the wait ends once
        // the saved change reaches the totals.
        waitUntil(() -> "8,03 Bs".equals(text(details, R.id.tv_grand_total)));
        assertEquals(List.of("P003 Aceite vegetal 1L 2 6,92 Bs"), lines(details));
        assertEquals("6,92 Bs", text(details, R.id.tv_base_total));
        assertEquals("1,11 Bs", text(details, R.id.tv_base_tax));
    }

    /** J35 with P012's tax of 12.5 %: the quantity dialog and the line charge the whole rate, not 12 %. */
    @Test
    public void fractionalTaxRateIsChargedWhole() {
        signIn("ana", "ana.2024");
        download();
        TransactionDetailsActivity details = open(OrderTransactionsActivity.class, store(TransactionEntity.Type.ORDER, "C001", "P012"));
        lineMenu(details, 0, R.id.action_change_quantity);
        Dialog dialog = quantityDialog(details);
        ((EditText) dialog.findViewById(R.id.edt_quantity)).setText("2");
        waitUntil(() -> text(dialog, R.id.tv_subtotal).equals("19,8 Bs"));
        assertEquals("22,27 Bs", text(dialog, R.id.tv_total));
        click(dialog, R.id.btn_ok);

        waitUntil(() -> "19,8 Bs".equals(text(details, R.id.tv_base_total)));
        // The line's tax reaches the order's totals too, as 2,47, so the half percent is not
        // dropped on the way.
        assertEquals("2,47 Bs", text(details, R.id.tv_base_tax));
        assertEquals("22,27 Bs", text(details, R.id.tv_grand_total));
    }

    /** J36: a line is removed through its menu; the totals follow. */
    @Test
    public void lineIsRemovedThroughItsMenu() {
        signIn("ana", "ana.2024");
        download();
        TransactionDetailsActivity details = open(OrderTransactionsActivity.class, store(TransactionEntity.Type.ORDER, "C001", "P003", "P005"));
        assertEquals(2, lines(details).size());
        // Deleting row 0 removes P003; P005 alone gives base 4,8, and 4,8 x 1,16 = 5,568 shown as
        // 5,57.
        lineMenu(details, 0, R.id.action_delete);

        waitUntil(() -> "5,57 Bs".equals(text(details, R.id.tv_grand_total)));
        assertEquals(List.of("P005 Café molido 500g 1 4,8 Bs"), lines(details));
        assertEquals("4,8 Bs", text(details, R.id.tv_base_total));
    }

    /** J37: an order's notes are written on the notes screen with its counter and kept; a budget has no notes button. */
    @Test
    public void orderNotesAreKeptAndBudgetsHaveNone() {
        signIn("ana", "ana.2024");
        download();
        long id = store(TransactionEntity.Type.ORDER, "C001");
        TransactionDetailsActivity details = open(OrderTransactionsActivity.class, id);
        details.findViewById(R.id.btn_add_notes).performClick();
        ExtraInfoTransactionActivity notes = started(details, ExtraInfoTransactionActivity.class);
        // The counter starts at 250, the number of characters still free.
        assertEquals("250", text(notes, R.id.tv_text_counter));
        ((EditText) notes.findViewById(R.id.edt_notes)).setText(" Entregar el lunes ");
        waitUntil(() -> text(notes, R.id.tv_text_counter).equals("231"));
        // Back on the notes screen sets its result; once it is handed over, the details screen
        // stores the notes trimmed, which is checked straight in the database.
        notes.onBackPressed();
        returnResult(notes, details);
        waitUntil(() -> "Entregar el lunes".equals(stored(id).getNotes()));

        details.findViewById(R.id.btn_add_notes).performClick();
        // Reopening the notes screen must show the saved text.
        ExtraInfoTransactionActivity reopened = started(details, ExtraInfoTransactionActivity.class);
        assertEquals("Entregar el lunes", text(reopened, R.id.edt_notes));

        // A budget for the same customer has no notes button shown.
        TransactionDetailsActivity budget = open(BudgetTransactionsActivity.class, store(TransactionEntity.Type.BUDGET, "C001"));
        assertFalse(budget.findViewById(R.id.btn_add_notes).isShown());
    }

    /** J38: leaving a transaction without lines asks first; declining stays, confirming deletes it. */
    @Test
    public void leavingATransactionWithoutLinesAsksAndDeletesIt() {
        signIn("ana", "ana.2024");
        download();
        long id = store(TransactionEntity.Type.ORDER, "C001");
        TransactionDetailsActivity details = open(OrderTransactionsActivity.class, id);
        // With no lines, back asks for confirmation instead of finishing.
        details.onBackPressed();
        waitUntil(() -> alert() != null);
        AlertDialog ask = alert();
        assertEquals(details.getString(R.string.confirm_delete_empty_transaction),
                shadowOf(ask).getMessage().toString());
        // Declining closes the dialog but keeps the screen and the stored order.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !ask.isShowing());
        assertFalse(details.isFinishing());

        details.onBackPressed();
        // The declined dialog stays the latest one until another is shown, so a different dialog
        // is awaited.
        waitUntil(() -> alert() != ask && alert() != null);
        // Confirming finishes with RESULT_OK for the list screen and removes the stored order.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertNull(stored(id));
    }

    // ---------------------------------------------------------------------------------------------

    /** Stores a transaction as TransactionServiceImpl.registerFrom does, with one unit of each product given. */
    private static long store(TransactionEntity.Type type, String customerCode, String... products) {
        // A database handle of its own is opened here and closed before returning.
        OsmDatabase database = OsmDatabase.of(RuntimeEnvironment.getApplication());
        // Work runs on the io scheduler while the test blocks for the result; the customer must be
        // among the downloaded ones.
        CustomerEntity customer = database.customerDao().findBy(CustomerSpecifications.withCode(customerCode))
                .subscribeOn(io()).blockingFirst();
        // The order is saved unsynced so the details screen lets it be edited; the returned row id
        // is what the list shows as the number.
        long id = Single.fromCallable(() -> database.transactionDao().save(TransactionEntity.build()
                .customer(customer).type(type).registerDate(new Date()).sync(false).done())).subscribeOn(io()).blockingGet();
        ProductTransactionServiceImpl lines = new ProductTransactionServiceImpl(database.productDao(),
                database.productTransactionDao(), database.transactionDao(), database.companyDao());
        // Each code is appended separately with one unit at the customer's price type, so a
        // repeated code makes a second call.
        for (String product : products) {
            lines.appendItemOn(id, product, BigDecimal.ONE, customer.getPriceType()).blockingAwait();
        }
        database.close();
        return id;
    }

    /** Opens the list screen and taps the transaction's row; waits until its details are drawn. */
    private static TransactionDetailsActivity open(Class<? extends TransactionsActivity> list, long id) {
        // setup() takes the list screen through create, start and resume before its rows are
        // searched by number.
        TransactionsActivity transactions = Robolectric.buildActivity(list).setup().get();
        View row = row(transactions.findViewById(R.id.rv_transaction), R.id.tv_number, String.valueOf(id));
        row.performClick();
        // Orders open the order details screen; any other list opens the budget one.
        Class<? extends TransactionDetailsActivity> type = list == OrderTransactionsActivity.class
                ? OrderTransactionDetailsActivity.class : BudgetTransactionDetailsActivity.class;
        TransactionDetailsActivity details = started(transactions, type);
        // The grand total is filled only once the transaction has loaded, so an empty field means
        // the screen is not ready.
        waitUntil(() -> text(details, R.id.tv_grand_total).length() > 0);
        return details;
    }

    /** Picks the product in the picker through the quantity dialog and hands the picker's answer back. */
    private static void addLine(TransactionDetailsActivity details, String code, int more) {
        // The count before adding lets the last wait tell when the returned line is drawn.
        int before = lines(details).size();
        details.findViewById(R.id.fab_add_item).performClick();
        SelectableProductsActivity picker = started(details, SelectableProductsActivity.class);
        Dialog dialog = dialog(picker, row(picker.findViewById(R.id.rv_products), R.id.tv_code, code));
        for (int i = 0; i < more; i++) {
            click(dialog, R.id.btn_more);
        }
        click(dialog, R.id.btn_ok);
        returnResult(picker, details);
        waitUntil(() -> lines(details).size() == before + 1);
    }

    private static Dialog dialog(SelectableProductsActivity picker, View productRow) {
        // Tapping a product row opens its quantity dialog on the picker.
        productRow.performClick();
        return quantityDialog(picker);
    }

    /** Opens the popup of the line's action icon and picks the item. */
    private static void lineMenu(TransactionDetailsActivity details, int position, int itemId) {
        // The action icon shows a popup menu, taken as the latest popup window the application
        // shows.
        rows(details).getChildAt(position).findViewById(R.id.iv_action).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        // Items are matched by menu id, not by position, so reordering the menu does not break the
        // helper.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, 0);
                // Idling the main looper runs the item's handlers before the caller checks
                // anything.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // An id absent from the menu fails the test instead of silently doing nothing.
        throw new AssertionError("no menu item " + itemId);
    }

    private static RecyclerView rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_items);
        // RecyclerView has child views only after a layout pass, so the list is laid out before
        // being read.
        layout(rv);
        return rv;
    }

    /** The shown lines, each as "code description quantity amount". */
    private static List<String> lines(TransactionDetailsActivity details) {
        RecyclerView rv = rows(details);
        List<String> lines = new ArrayList<>();
        // Only attached children are read, so a list longer than the screen would yield just its
        // visible lines.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View line = rv.getChildAt(i);
            lines.add(text(line, R.id.tv_code) + " " + text(line, R.id.tv_description) + " "
                    + text(line, R.id.tv_quantity) + " " + text(line, R.id.tv_price));
        }
        return lines;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The dialog of the product quantity fragment once the screen shows it and its totals. */
    private static Dialog quantityDialog(FragmentActivity screen) {
        // The fragment is found by the tag of its simple class name; one whose dialog is not yet
        // created or already dismissed counts as not shown.
        waitUntil(() -> {
            ProductAttrsDialog shown = (ProductAttrsDialog) screen.getSupportFragmentManager()
                    .findFragmentByTag(ProductAttrsDialog.class.getSimpleName());
            return shown != null && shown.getDialog() != null && shown.getDialog().isShowing();
        });
        Dialog dialog = ((ProductAttrsDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(ProductAttrsDialog.class.getSimpleName())).getDialog();
        // The total is filled after the dialog appears, so waiting for it means the product's
        // prices are loaded.
        waitUntil(() -> text(dialog, R.id.tv_total).length() > 0);
        return dialog;
    }

    private static AlertDialog alert() {
        // Robolectric keeps the most recently shown alert dialog, which stays the same object
        // until another is shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
