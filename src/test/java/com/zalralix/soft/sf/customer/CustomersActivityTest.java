/*
 * Drives the customer screen as a user does, after signIn and, in most tests, download from
 * AppTestBase. settle and waitUntil run the main looper while background reads and page loads
 * finish. codes reads tv_code only from the rows attached to the RecyclerView, so comparisons
 * concern what is on screen, not the whole adapter. Search goes through the SearchView found by
 * walking the window's view tree; filtering goes through the options menu and the dialog that
 * ShadowDialog reports as the latest.
 */
package com.zalralix.soft.sf.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.specifications.CustomerSpecifications;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J12-J14 on the customer screen against the stub server's customers of provider p1 (C001 to C010), downloaded
 * from the sync screen.
 */
public class CustomersActivityTest extends AppTestBase {

    /** J12: nothing to list before the download; then rows with name, code and initial, more rows as it scrolls. */
    @Test
    public void listIsEmptyBeforeDownloadThenPagesAsItScrolls() {
        signIn("ana", "ana.2024");
        // Opened before any download, so the local store has no customers: the empty text shows
        // and the adapter holds nothing.
        CustomersWithDetailsActivity empty = Robolectric.buildActivity(CustomersWithDetailsActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(0, rows(empty).getAdapter().getItemCount());

        download();
        CustomersWithDetailsActivity activity = open();
        RecyclerView rows = rows(activity);
        settle();
        int firstPages = rows.getAdapter().getItemCount();
        // With ten customers, a count of at least three and below ten shows that the list loaded a
        // first page rather than every row at once.
        assertTrue("not all at once: " + firstPages, firstPages >= 3 && firstPages < 10);
        // INVISIBLE, not GONE, is the state this screen gives the empty text once rows exist.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
        View first = rows.getChildAt(0);
        assertEquals("Bodega Central", text(first, R.id.tv_name));
        assertEquals("C001", text(first, R.id.tv_code));
        TextView initial = first.findViewById(R.id.iv_color);
        assertEquals("B", initial.getText().toString());
        // The expected colour is read straight from the database on an io thread, for C001, and
        // the handle is closed afterwards; Color.parseColor turns the stored string into the int
        // that the row's GradientDrawable reports.
        OsmDatabase database = OsmDatabase.of(RuntimeEnvironment.getApplication());
        String stored = database.customerDao().findBy(CustomerSpecifications.withCode("C001"))
                .subscribeOn(Schedulers.io()).blockingFirst().getColor();
        database.close();
        assertEquals(Color.parseColor(stored), ((GradientDrawable) initial.getBackground()).getColor().getDefaultColor());

        // Scrolling far past the end makes the list ask for further pages until the adapter holds
        // all ten; the second scroll brings the last row, C010, among the attached children.
        rows.scrollBy(0, 5000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 5000);
        settle();
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("Farmacia Santa Rosa", text(last, R.id.tv_name));
        assertEquals("C010", text(last, R.id.tv_code));
    }

    /** J13: typing in the search item lists the customers whose name or code holds the text; clearing lists all. */
    @Test
    public void searchByNameOrCodeAndClearingListsAllAgain() {
        signIn("ana", "ana.2024");
        download();
        CustomersWithDetailsActivity activity = open();
        settle();
        List<String> all = codes(activity);
        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class);

        // With submit false only the query text changes, so this checks that the list filters as
        // text is typed.
        search.setQuery("la", false);
        waitUntil(() -> codes(activity).equals(List.of("C002", "C009")));
        search.setQuery("C010", false);
        waitUntil(() -> codes(activity).equals(List.of("C010")));
        // The search key of the keyboard submits what was typed.
        ((TextView) search.findViewById(androidx.appcompat.R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(List.of("C010"), codes(activity));
        // An empty query must bring back the full list read before searching.
        search.setQuery("", false);
        waitUntil(() -> codes(activity).equals(all));
    }

    /**
     * J14: the filter item opens the dialog with the current choice marked. The app never marks a customer as
     * synced (the download leaves every customer's sync flag false), so "synced" lists none and "not synced" all.
     */
    @Test
    public void filterDialogMarksTheChoiceAndFiltersBySyncState() {
        signIn("ana", "ana.2024");
        download();
        CustomersWithDetailsActivity activity = open();
        settle();
        List<String> all = codes(activity);

        // Each openFilter clicks the menu item and takes the newest dialog, so every round checks
        // a fresh dialog.
        Dialog dialog = openFilter(activity);
        assertMarked(dialog, R.id.bt_filter_all);
        dialog.findViewById(R.id.bt_filter_sync).performClick();
        settle();
        assertTrue(codes(activity).isEmpty());

        dialog = openFilter(activity);
        assertMarked(dialog, R.id.bt_filter_sync);
        dialog.findViewById(R.id.bt_filter_no_sync).performClick();
        waitUntil(() -> codes(activity).equals(all));

        dialog = openFilter(activity);
        assertMarked(dialog, R.id.bt_filter_no_sync);
        dialog.findViewById(R.id.bt_filter_all).performClick();
        waitUntil(() -> codes(activity).equals(all));
        assertTrue(!dialog.isShowing());
    }

    /** A turn of the device while the filter dialog shows: the screen is made again, without the dialog. */
    @Test
    public void filterDialogClosesWhenTheScreenIsMadeAgain() {
        signIn("ana", "ana.2024");
        download();
        ActivityController<CustomersWithDetailsActivity> screen = Robolectric.buildActivity(CustomersWithDetailsActivity.class).setup();
        openFilter(screen.get());
        // recreate destroys and rebuilds the activity as a configuration change does; an empty
        // fragment list afterwards shows that the dialog's fragment was not restored.
        screen.recreate();
        waitUntil(() -> rows(screen.get()).getAdapter().getItemCount() > 0);
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    private static Dialog openFilter(CustomersWithDetailsActivity activity) {
        // clickMenuItem goes through the activity's own options item handling, as a tap on the
        // toolbar would.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertMarked(Dialog dialog, int marked) {
        for (int id : new int[] {R.id.bt_filter_all, R.id.bt_filter_sync, R.id.bt_filter_no_sync}) {
            // Index 2 of getCompoundDrawables is the right-hand drawable: only the current choice
            // carries one, the other two must have none.
            Object check = ((TextView) dialog.findViewById(id)).getCompoundDrawables()[2];
            if (id == marked) {
                assertNotNull(check);
            } else {
                assertNull(check);
            }
        }
    }

    private static CustomersWithDetailsActivity open() {
        CustomersWithDetailsActivity activity = Robolectric.buildActivity(CustomersWithDetailsActivity.class).setup().get();
        // Waiting for a first row means the first page has arrived before a test reads or taps the
        // list.
        waitUntil(() -> rows(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Lets the list's background reads and the pages they pull in arrive. */
    private static void settle() {
        // A fixed 400 ms of wall time that still pumps the main looper through waitUntil; it
        // cannot wait on a condition, since here the list may rightly stay empty or unchanged.
        long end = System.currentTimeMillis() + 400;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static RecyclerView rows(CustomersActivity activity) {
        return activity.findViewById(R.id.rv_customers);
    }

    /** The codes of the rows on screen. */
    private static List<String> codes(CustomersActivity activity) {
        RecyclerView rows = rows(activity);
        List<String> codes = new ArrayList<>();
        // Only attached children are read, so rows scrolled away or never laid out are left out.
        for (int i = 0; i < rows.getChildCount(); i++) {
            codes.add(text(rows.getChildAt(i), R.id.tv_code));
        }
        return codes;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Depth-first, the first match in child order wins; when no view in the tree has the type
        // the result is null, and a caller using it then fails with a NullPointerException.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
