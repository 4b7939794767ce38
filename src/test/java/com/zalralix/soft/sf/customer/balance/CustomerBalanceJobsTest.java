/*
 * Runs the balance screens against the stub server's balances.json, which the test also reads
 * directly with Jackson as its expected data. Lists are measured and laid out by hand at a fixed
 * width so that rows exist without a real window. scrollToEnd pulls in pages until the adapter
 * count matches the file, then lays the list out tall enough to hold every row. The summary test
 * writes a larger balances file into a copied stub data folder and serves it from a new stub
 * server.
 */
package com.zalralix.soft.sf.customer.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

/**
 * J22 and J23: the downloaded balances, page after page as the list scrolls, and one customer's detail with its
 * pending invoices, on the real screens against the stub server; and the balance summary that the download keeps.
 */
public class CustomerBalanceJobsTest extends AppTestBase {

    /**
     * Holds the copy of the stub data that the summary test rewrites; JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** J22: no balances shows the empty state; downloaded balances show every customer, in the company's currency format. */
    @Test
    public void balanceListShowsEveryCustomerAsItScrollsOrTheEmptyState() throws Exception {
        signIn("ana", "ana.2024");
        CustomerBalanceActivity empty = Robolectric.buildActivity(CustomerBalanceActivity.class).setup().get();
        // Half a second of wall time lets the background read come back empty before the empty
        // state is checked.
        long shortly = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > shortly);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv_simple)).getAdapter().getItemCount());

        download();
        CustomerBalanceActivity screen = Robolectric.buildActivity(CustomerBalanceActivity.class).setup().get();
        List<View> rows = scrollToEnd(screen.findViewById(R.id.rv_simple), balances().size());
        // On this screen the empty text becomes GONE, where the customer screen uses INVISIBLE.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        List<String> codes = new ArrayList<>();
        for (JsonNode balance : balances()) {
            codes.add(balance.get("customerCode").asText());
        }
        assertEquals(codes, texts(rows, R.id.tv_code));
        View last = rows.get(rows.size() - 1);
        assertEquals("Farmacia Santa Rosa", text(last, R.id.tv_name));
        assertEquals("650,19 Bs", text(last, R.id.tv_balance));
        assertEquals("2", text(last, R.id.tv_invoices));
        assertEquals("349,81 Bs", text(last, R.id.tv_available));
    }

    /** J23: a tapped balance shows its customer's header and every pending invoice, also those past the first page. */
    @Test
    public void balanceDetailShowsHeaderAndAllPendingInvoices() throws Exception {
        signIn("ana", "ana.2024");
        download();
        CustomerBalanceActivity screen = Robolectric.buildActivity(CustomerBalanceActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_simple);
        // A 1920 px layout gives the list a first row to click.
        waitUntil(() -> laidOut(list, 1920).getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The detail fragment's invoice list exists only once the fragment is added, so the wait
        // is on that view id.
        waitUntil(() -> screen.findViewById(R.id.rv_invoices) != null);
        View detail = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        waitUntil(() -> text(detail, R.id.tv_code).length() > 0);

        JsonNode balance = balances().get(0);
        assertEquals(balance.get("customerCode").asText(), text(detail, R.id.tv_code));
        assertEquals("Bodega Central", text(detail, R.id.tv_name));
        assertEquals("B", text(detail, R.id.iv_color));
        // Amounts of 1000 and more group with the host JDK's monetary separator under Robolectric: '.' stands for it.
        assertTrue(text(detail, R.id.tv_limit).matches("8.000 Bs"));
        assertTrue(text(detail, R.id.tv_balance).matches("3.266,62 Bs"));
        assertTrue(text(detail, R.id.tv_available).matches("4.733,38 Bs"));

        JsonNode invoices = balance.get("pendingInvoices");
        List<View> rows = scrollToEnd(detail.findViewById(R.id.rv_invoices), invoices.size());
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        for (int i = 0; i < invoices.size(); i++) {
            // The expected date and arrears come from the JSON: arrears is the day count from the
            // expiry to today, so an invoice that expired ten days ago shows "10" and one due in
            // the future shows a negative number.
            LocalDate expiry = LocalDate.parse(invoices.get(i).get("expirationDate").asText());
            assertEquals(invoices.get(i).get("document").asText(), text(rows.get(i), R.id.tv_document));
            assertEquals(expiry.format(shown), text(rows.get(i), R.id.tv_expiration_date));
            assertEquals(String.valueOf(ChronoUnit.DAYS.between(expiry, LocalDate.now())), text(rows.get(i), R.id.tv_arrears));
        }
        // A whole amount shows without decimals ("187 Bs"); others show two ("520,25 Bs").
        assertEquals("187 Bs", text(rows.get(0), R.id.tv_balance));
        assertEquals("520,25 Bs", text(rows.get(rows.size() - 1), R.id.tv_balance));
    }

    /**
     * J10's balance summary: 120 balances are saved in windows of 50, and each balance, payment and withholding is
     * added to the summary once, also when the download is made again.
     */
    @Test
    public void summaryAddsEveryBalanceOnceAcrossWindowsAndDownloads() throws Exception {
        Path data = serveCopyOfStubData(folder.getRoot().toPath());
        ArrayNode many = new ObjectMapper().createArrayNode();
        // Running totals of balance, payments and withholding, summed as BigDecimal so no rounding
        // creeps in.
        BigDecimal[] expected = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        String[] fields = {"balance", "payments", "withholding"};
        // Twelve copies of each stub balance, each code suffixed "-0" to "-11" so that codes stay
        // unique, with pending invoices emptied; the summary must still equal twelve times the
        // stub totals.
        for (int i = 0; i < 12; i++) {
            for (JsonNode balance : balances()) {
                ObjectNode copy = ((ObjectNode) balance.deepCopy()).put("customerCode", balance.get("customerCode").asText() + "-" + i);
                copy.putArray("pendingInvoices");
                many.add(copy);
                for (int f = 0; f < 3; f++) {
                    expected[f] = expected[f].add(balance.get(fields[f]).decimalValue());
                }
            }
        }
        // Overwrites the copied file that the new stub server serves for provider p1.
        new ObjectMapper().writeValue(data.resolve("providers/p1/balances.json").toFile(), many);

        signIn("ana", "ana.2024");
        for (int download = 0; download < 2; download++) {
            // download waits until last_download_date exists; without removing it first, the
            // second pass would return at once, before the new download had finished.
            preferences().edit().remove("last_download_date").commit();
            download();
            JsonNode summary = new ObjectMapper().readTree(preferences().getString("customer_balance_summary", null));
            for (int f = 0; f < 3; f++) {
                // compareTo rather than equals, so the same value at another scale, such as 10.5
                // and 10.50, still matches.
                assertEquals(fields[f], 0, expected[f].compareTo(summary.get(fields[f]).decimalValue()));
            }
        }
    }

    /** Scrolls the list to its last row until it holds the expected number of rows, and returns them all laid out. */
    private static List<View> scrollToEnd(RecyclerView list, int expected) {
        // Each round scrolls to the last adapter position and lays out a 400 px window, so the
        // list asks for its next page; the wait ends once the count equals the expected size.
        waitUntil(() -> {
            int count = list.getAdapter().getItemCount();
            if (count > 0) {
                list.scrollToPosition(count - 1);
                laidOut(list, 400);
            }
            return count == expected;
        });
        // Laid out 10 000 px tall from the top, so every row is attached in adapter order; the
        // size check below catches any row left out.
        list.scrollToPosition(0);
        laidOut(list, 10_000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        assertEquals(expected, rows.size());
        return rows;
    }

    private static RecyclerView laidOut(RecyclerView list, int height) {
        // 1080 px wide and an exact height: measuring and laying out directly stands in for the
        // pass a window would make.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    private static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(text(row, id));
        }
        return texts;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static JsonNode balances() throws Exception {
        // A path relative to the working directory that reads the unchanged stub file, even after
        // the summary test has rewritten its copy.
        return new ObjectMapper().readTree(new File("stubs/data/providers/p1/balances.json"));
    }
}
