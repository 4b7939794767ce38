package com.zalralix.soft.sf.customer.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.CustomersWithDetailsActivity;
import com.zalralix.soft.sf.sync.SyncActivity;
import com.zalralix.soft.sf.transactions.details.BudgetTransactionDetailsActivity;
import com.zalralix.soft.sf.transactions.details.OrderTransactionDetailsActivity;
import com.zalralix.soft.sf.transactions.details.TransactionDetailsActivity;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * J15-J21: the options sheet that a tap on a customer of the customer screen opens, against the stub server's
 * customers of provider p1 (C001 has phone and e-mail, C004 no phone, C005 no e-mail).
 */
public class CustomerOptionFragmentTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** J15: name and address; the call and e-mail rows only for a customer with a phone and an e-mail. */
    @Test
    public void sheetShowsNameAndAddressAndHidesCallOrEmailWithoutThem() {
        CustomersWithDetailsActivity activity = customersAfterDownload();

        Dialog sheet = tap(activity, 0);
        assertEquals("Bodega Central", text(sheet, R.id.tv_customer));
        assertEquals("Av. Bolívar 12, Caracas", text(sheet, R.id.tv_address));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.v_call).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.v_email).getVisibility());
        close(sheet);

        sheet = tap(activity, 3);
        assertEquals("Panadería San José", text(sheet, R.id.tv_customer));
        assertEquals(View.GONE, sheet.findViewById(R.id.v_call).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.v_email).getVisibility());
        close(sheet);

        sheet = tap(activity, 4);
        assertEquals("Frigorífico Los Andes", text(sheet, R.id.tv_customer));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.v_call).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.v_email).getVisibility());
    }

    /** A turn of the device while the sheet shows: the screen is made again, without the sheet, and opens it anew. */
    @Test
    public void sheetClosesWhenTheScreenIsMadeAgain() {
        customersAfterDownload();
        ActivityController<CustomersWithDetailsActivity> screen = Robolectric.buildActivity(CustomersWithDetailsActivity.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_customers);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        tap(screen.get(), 0);
        screen.recreate();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView again = screen.get().findViewById(R.id.rv_customers);
        waitUntil(() -> again.getAdapter().getItemCount() > 0);
        assertEquals("Bodega Central", text(tap(screen.get(), 0), R.id.tv_customer));
    }

    /**
     * J16, J17: new order and new budget store a transaction for the customer and open its details screen, which
     * reads it back. The details screen is started with its parents as a task stack.
     */
    @Test
    @Config(shadows = StackRecordingInstrumentation.class)
    public void newOrderAndNewBudgetOpenTheirStoredTransaction() {
        CustomersWithDetailsActivity activity = customersAfterDownload();

        Dialog sheet = tap(activity, 0);
        sheet.findViewById(R.id.v_order).performClick();
        TransactionDetailsActivity order = detailsStarted(activity, OrderTransactionDetailsActivity.class);
        assertEquals("C001", order.getSupportActionBar().getSubtitle().toString());
        close(sheet);

        sheet = tap(activity, 1);
        sheet.findViewById(R.id.v_budget).performClick();
        TransactionDetailsActivity budget = detailsStarted(activity, BudgetTransactionDetailsActivity.class);
        assertEquals("C002", budget.getSupportActionBar().getSubtitle().toString());
    }

    /**
     * J18: the server records the price list sent to the customer and the sent message shows; for a customer the
     * provider no longer has (dropped on the server after the download) the server refuses and the error shows.
     */
    @Test
    public void sendPriceListIsRecordedOrRefusedByTheServer() throws IOException {
        Path data = serveCopyOfStubData(folder.getRoot().toPath());
        CustomersWithDetailsActivity activity = customersAfterDownload();

        Dialog sheet = tap(activity, 0);
        sheet.findViewById(R.id.v_price_list).performClick();
        waitUntil(() -> activity.getString(R.string.sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(new StubServer.PriceListSend("p1", "C001", "c001@clientes.example")), server.priceListSends());
        close(sheet);

        Path customers = data.resolve("providers/p1/customers.json");
        ObjectMapper mapper = new ObjectMapper();
        ArrayNode kept = mapper.createArrayNode();
        mapper.readTree(customers.toFile()).forEach(c -> {
            if (!"C002".equals(c.get("code").asText())) {
                kept.add(c);
            }
        });
        mapper.writeValue(customers.toFile(), kept);
        sheet = tap(activity, 1);
        sheet.findViewById(R.id.v_price_list).performClick();
        waitUntil(() -> activity.getString(R.string.price_list_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.priceListSends().size());
    }

    /**
     * A refused token refresh (the forced logout during a download) does not stop the next one: signed in again in
     * the same process, an expired access token is refreshed and the price list is sent.
     */
    @Test
    public void afterRefusedRefreshAndNewLoginExpiredTokenIsRefreshedAgain() {
        customersAfterDownload();
        server.expireAccessTokens();
        server.revokeRefreshTokens();
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        sync.findViewById(R.id.v_download).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !preferences().contains("session"));

        CustomersWithDetailsActivity activity = customersAfterDownload();
        server.expireAccessTokens();
        tap(activity, 0).findViewById(R.id.v_price_list).performClick();
        waitUntil(() -> activity.getString(R.string.sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.refreshes().size());
        assertEquals(1, server.priceListSends().size());
    }

    /** J19 call, J20 e-mail, J21 map: each row of the sheet hands the customer's data to the other app. */
    @Test
    public void callEmailAndMapRowsStartTheOtherApps() {
        CustomersWithDetailsActivity activity = customersAfterDownload();
        ShadowActivity screen = shadowOf(activity);
        Dialog sheet = tap(activity, 0);

        // J19: without CALL_PHONE the permission is asked for and nothing is dialled; once granted, the first phone.
        screen.clearNextStartedActivities();
        click(sheet, R.id.v_call);
        ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
        assertEquals(CustomerOptionFragment.CALL_PERMISSION_CODE, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // Denied once, the rationale is due: the next tap explains it and asks again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        click(sheet, R.id.v_call);
        assertNotSame(asked, screen.getLastRequestedPermission());
        assertEquals(activity.getString(R.string.error_denied_call_previously), ShadowToast.getTextOfLatestToast());
        screen.clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(sheet, R.id.v_call);
        Intent call = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:+58 212 5551001"), call.getData());

        // J20: the mail chooser for the customer's address with the subject.
        click(sheet, R.id.v_email);
        Intent chooser = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.send_email), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("c001@clientes.example", mail.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // J21: the address shown on the sheet, searched in the maps app.
        click(sheet, R.id.v_address);
        Intent map = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertEquals("geo", map.getData().getScheme());
        assertEquals("0,0?q=" + text(sheet, R.id.tv_address), map.getData().getSchemeSpecificPart());
        assertNull(screen.getNextStartedActivity());
    }

    /**
     * Robolectric records activities started one by one, but not those that a task stack starts together on this
     * SDK (they go to execStartActivitiesAsUser); this records them the same way.
     */
    @Implements(Instrumentation.class)
    public static class StackRecordingInstrumentation extends ShadowInstrumentation {
        @Implementation
        protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
                                                Intent[] intents, Bundle options, int userId) {
            execStartActivities(who, contextThread, token, target, intents, options);
            return 0;
        }
    }

    private static TransactionDetailsActivity detailsStarted(Activity from, Class<? extends TransactionDetailsActivity> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        });
        TransactionDetailsActivity details = Robolectric.buildActivity(type, started[0]).setup().get();
        String title = details.getString(type == OrderTransactionDetailsActivity.class ? R.string.order_number : R.string.budget_number,
                started[0].getLongExtra("com.zalralix.soft.sf.DATA_INTENT_TRANSACTION_ID", 0));
        waitUntil(() -> title.equals(String.valueOf(details.getTitle())));
        return details;
    }

    private static CustomersWithDetailsActivity customersAfterDownload() {
        signIn("ana", "ana.2024");
        download();
        CustomersWithDetailsActivity activity = Robolectric.buildActivity(CustomersWithDetailsActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_customers);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 5);
        return activity;
    }

    /** Taps the row at that position (scrolled into view) and returns the sheet it opens. */
    private static Dialog tap(CustomersWithDetailsActivity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.rv_customers);
        rows.scrollToPosition(position);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The user closes the sheet (back). */
    private static void close(Dialog sheet) {
        sheet.cancel();
        waitUntil(() -> !sheet.isShowing());
    }

    /** A row of the sheet; the looper then runs so the next click is taken (rows ignore clicks in the same frame). */
    private static void click(Dialog sheet, int row) {
        sheet.findViewById(row).performClick();
        waitUntil(() -> true);
    }

    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }
}
