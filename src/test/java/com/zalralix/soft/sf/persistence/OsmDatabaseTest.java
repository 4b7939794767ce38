/*
 * Runs the OsmDatabase DAOs on a database opened before each test and closed after it. The first
 * test saves three products, then checks a group filter ordered by code, a name count and the
 * distinct groups. The second saves a company, a product and an order, and appends a line through
 * ProductTransactionServiceImpl. It then checks the stored amounts of that line, clears every line
 * and checks that the order is still there.
 */
package com.zalralix.soft.sf.persistence;

import static io.reactivex.schedulers.Schedulers.io;
import static org.junit.Assert.assertEquals;

import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.service.impl.ProductTransactionServiceImpl;
import com.zalralix.soft.sf.specifications.ProductSpecifications;
import com.zalralix.soft.sf.specifications.ProductTransactionSpecifications;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.specifications.TransactionSpecifications;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The DAO pieces on the real database, opened as the app opens it (OsmDatabase.of). Room refuses
 * queries on the main thread, so every call runs on the io scheduler, as the services do.
 */
@RunWith(RobolectricTestRunner.class)
public class OsmDatabaseTest {

    /**
     * Set in open and closed in close, so each test gets a database of its own.
     */
    private OsmDatabase database;

    @Before
    public void open() {
        database = OsmDatabase.of(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void productsAreSavedReadBackCountedAndGrouped() {
        ProductDao products = database.productDao();
        ProductEntity flour = product("P1", "Harina", "Alimentos");
        ProductEntity rice = product("P2", "Arroz", "Alimentos");
        ProductEntity soap = product("P3", "Jabón", "Limpieza");
        // Saved as P3, P2, P1, so only the ascending order by code, not the insertion order, can
        // give [P1, P2] below.
        Completable.fromAction(() -> products.save(Arrays.asList(soap, rice, flour))).subscribeOn(io()).blockingAwait();

        Specification<ProductEntity> food = ProductSpecifications.withGroups(new String[]{"Alimentos"})
                .orderBy(Map.of("code", Specification.OrderBy.ASC));
        assertEquals(Arrays.asList(flour, rice), products.findBy(food).toList().subscribeOn(io()).blockingGet());
        // "r" matches Harina and Arroz but not Jabón, hence 2.
        assertEquals(Integer.valueOf(2), products.countBy(ProductSpecifications.likeName("r")).subscribeOn(io()).blockingGet());

        List<String> groups = products.findGroups().subscribeOn(io()).blockingGet();
        // Sorted first so the check does not depend on the order in which findGroups returns the
        // groups.
        Collections.sort(groups);
        assertEquals(Arrays.asList("Alimentos", "Limpieza"), groups);
    }

    /** A line appended to an order is priced and stored; removing every line (removeAll) keeps the orders. */
    @Test
    public void lineAppendedToAnOrderIsPricedAndStoredWithoutDiscount() {
        CompanyEntity company = new CompanyEntity();
        company.setId("co1");
        company.setCode("01");
        company.setDefault(true);
        company.setNumberScale(2);
        CustomerEntity customer = CustomerEntity.build().code("C1").name("Bodega").companyId("co1").done();
        // The company, product and order are saved in one callable on the io scheduler; the
        // customer and product both point at company "co1", and the id returned by save identifies
        // the order for the service call.
        long orderId = Single.fromCallable(() -> {
            database.companyDao().save(company);
            database.productDao().save(product("P1", "Harina", "Alimentos"));
            return database.transactionDao().save(TransactionEntity.build().customer(customer)
                    .type(TransactionEntity.Type.ORDER).done());
        }).subscribeOn(io()).blockingGet();

        // Appends 3 of P1 at price type "1", which the helper's price map sets to 10.50.
        new ProductTransactionServiceImpl(database.productDao(), database.productTransactionDao(),
                database.transactionDao(), database.companyDao())
                .appendItemOn(orderId, "P1", new BigDecimal("3"), "1")
                .blockingAwait();

        List<ProductTransactionEntity> lines = database.productTransactionDao()
                .findBy(ProductTransactionSpecifications.withTransactionId(orderId))
                .toList().subscribeOn(io()).blockingGet();
        assertEquals(1, lines.size());
        ProductTransactionEntity line = lines.get(0);
        assertEquals("P1", line.getProduct().getCode());
        // Worked through: base 3 × 10.50 = 31.50, tax 12% of 31.50 = 3.78, total 31.50 + 3.78 =
        // 35.28, each with two decimals.
        assertEquals(new BigDecimal("31.50"), line.getBase());
        assertEquals(new BigDecimal("3.78"), line.getTax());
        assertEquals(new BigDecimal("35.28"), line.getTotal());
        // BigDecimal.equals compares scale, so the stored discount must be exactly zero at scale
        // 0, not 0.00.
        assertEquals(BigDecimal.ZERO, line.getDiscount());

        // Removing every line must leave the order row, so the count of lines drops to 0 while the
        // transaction count stays 1.
        Completable.fromAction(database.productTransactionDao()::removeAll).subscribeOn(io()).blockingAwait();
        assertEquals(Long.valueOf(0), database.productTransactionDao()
                .findBy(ProductTransactionSpecifications.withTransactionId(orderId)).count().subscribeOn(io()).blockingGet());
        assertEquals(Long.valueOf(1), database.transactionDao()
                .findBy(TransactionSpecifications.withId(orderId)).count().subscribeOn(io()).blockingGet());
    }

    /**
     * Each product gets the same price map {"1": 10.50}, stock 40, tax 12.0, brand "X", no color,
     * company "co1", unit "UND" and fractional false, in the order of the products columns.
     */
    private static ProductEntity product(String code, String name, String group) {
        return new ProductEntity(code, name, group, Map.of("1", new BigDecimal("10.50")), 40, 12.0,
                "X", null, "co1", "UND", false);
    }
}
