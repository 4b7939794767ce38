package com.zalralix.soft.sf.transactions.details;

import static io.reactivex.schedulers.Schedulers.io;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.service.impl.ProductTransactionServiceImpl;
import com.zalralix.soft.sf.transactions.OrderTransactionsActivity;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J33: a stored order opened as the order list opens a row shows its number, its customer, its
 * line and its totals in the default company's format, on the real Dagger graph.
 */
public class TransactionDetailsActivityTest extends AppTestBase {

    @Test
    public void storedOrderShowsNumberCustomerLineAndTotals() {
        Application app = RuntimeEnvironment.getApplication();
        OsmDatabase database = OsmDatabase.of(app);
        CompanyEntity company = new CompanyEntity();
        company.setId("co1");
        company.setCode("01");
        company.setDefault(true);
        company.setNumberScale(2);
        company.setTaxName("IVA");
        company.setCurrency("S/");
        company.setDecimalSeparator(',');
        company.setThousandSeparator('.');
        CustomerEntity customer = CustomerEntity.build().code("C1").name("Bodega").companyId("co1").priceType("1").done();
        long orderId = Single.fromCallable(() -> {
            database.companyDao().save(company);
            database.productDao().save(new ProductEntity("P1", "Harina", "Alimentos",
                    Map.of("1", new BigDecimal("10.50")), 40, 12.0, "X", null, "co1", "UND", false));
            return database.transactionDao().save(TransactionEntity.build().customer(customer)
                    .type(TransactionEntity.Type.ORDER).registerDate(new Date()).base(new BigDecimal("31.50"))
                    .baseTax(new BigDecimal("3.78")).total(new BigDecimal("35.28")).done());
        }).subscribeOn(io()).blockingGet();
        new ProductTransactionServiceImpl(database.productDao(), database.productTransactionDao(),
                database.transactionDao(), database.companyDao())
                .appendItemOn(orderId, "P1", new BigDecimal("3"), "1").blockingAwait();

        // The order list opens a row this way.
        OrderTransactionsActivity list = Robolectric.buildActivity(OrderTransactionsActivity.class).setup().get();
        OrderTransactionDetailsActivity.showForResult(list, orderId);
        Intent started = shadowOf(list).getNextStartedActivity();
        OrderTransactionDetailsActivity activity = Robolectric
                .buildActivity(OrderTransactionDetailsActivity.class, started).setup().get();
        TextView total = activity.findViewById(R.id.tv_grand_total);
        waitUntil(() -> total.getText().length() > 0);

        assertEquals("Pedido N° " + orderId, activity.getTitle().toString());
        assertEquals("C1", activity.getSupportActionBar().getSubtitle().toString());
        assertEquals("31,5 S/", text(activity, R.id.tv_base_total));
        assertEquals("IVA", text(activity, R.id.tv_tax_name));
        assertEquals("3,78 S/", text(activity, R.id.tv_base_tax));
        assertEquals("35,28 S/", total.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_add_notes).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_add_item).getVisibility());

        RecyclerView lines = activity.findViewById(R.id.rv_items);
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 1920);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("Harina", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());
        assertEquals("31,5 S/", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("3", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_quantity)).getText().toString());
        database.close();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
