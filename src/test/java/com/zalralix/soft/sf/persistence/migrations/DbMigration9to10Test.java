/*
 * Builds osm.db at schema 9 by hand through the platform SQLite API and writes one product, one
 * customer and one unsynced order into it. It then opens the file through OsmDatabase.of, so Room
 * upgrades it, and reads those rows back through the DAOs. The checks show that the old columns
 * keep their values and that the JSON columns still parse. They also show that the two product
 * columns added by the migration read back as a null unit and false for fractional.
 */
package com.zalralix.soft.sf.persistence.migrations;

import static io.reactivex.schedulers.Schedulers.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.specifications.CustomerSpecifications;
import com.zalralix.soft.sf.specifications.ProductSpecifications;
import com.zalralix.soft.sf.specifications.TransactionSpecifications;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app update finds osm.db at schema 9: the schema 10 of OsmDatabase_Impl without the two product
 * columns that migration 9 to 10 adds.
 */
@RunWith(RobolectricTestRunner.class)
public class DbMigration9to10Test {

    @Test
    public void schema9DataIsKeptWhenTheDatabaseOpensAsSchema10() {
        Context context = RuntimeEnvironment.getApplication();
        // The file must be where OsmDatabase.of opens the app database; mkdirs is needed because a
        // fresh test app may not have a databases directory yet.
        File file = context.getDatabasePath("osm.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // This products table has no unit or fractional column; those are what the 9 to 10
        // migration adds.
        old.execSQL("CREATE TABLE `products` (`code` TEXT NOT NULL, `name` TEXT, `group` TEXT, `price` TEXT, `stock` INTEGER NOT NULL, `tax` REAL NOT NULL, `brand` TEXT, `color` TEXT, `company_id` TEXT, PRIMARY KEY(`code`))");
        old.execSQL("CREATE TABLE `companies` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `branch` TEXT, `name` TEXT, `alias` TEXT, `provider` TEXT, `currency` TEXT, `tax_name` TEXT, `decimal_separator` INTEGER NOT NULL, `thousand_separator` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `number_scale` INTEGER NOT NULL, `images_path` TEXT, PRIMARY KEY(`id`))");
        old.execSQL("CREATE UNIQUE INDEX `index_companies_code` ON `companies` (`code`)");
        old.execSQL("CREATE TABLE `customers` (`code` TEXT NOT NULL, `name` TEXT, `address` TEXT, `tin` TEXT, `zone` TEXT, `tax_type` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `price_type` TEXT, `is_new` INTEGER NOT NULL, `email` TEXT, `color` TEXT, `phones` TEXT, `company_id` TEXT, PRIMARY KEY(`code`))");
        // The order stores its customer inline in customer_ columns, so the customer read back
        // from the transaction comes from this row, not from the customers table.
        old.execSQL("CREATE TABLE `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `register_date` INTEGER, `upload_date` INTEGER, `type` TEXT, `sync` INTEGER NOT NULL, `notes` TEXT, `discount` TEXT, `base_tax` TEXT, `base` TEXT, `total` TEXT, `remote_document` TEXT, `customer_code` TEXT, `customer_name` TEXT, `customer_address` TEXT, `customer_tin` TEXT, `customer_zone` TEXT, `customer_tax_type` INTEGER, `customer_sync` INTEGER, `customer_price_type` TEXT, `customer_is_new` INTEGER, `customer_email` TEXT, `customer_color` TEXT, `customer_phones` TEXT, `customer_company_id` TEXT)");
        old.execSQL("CREATE TABLE `product_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `quantity` TEXT, `transaction_id` INTEGER NOT NULL, `price_type` TEXT, `price` TEXT, `base` TEXT, `total` TEXT, `tax` TEXT, `discount` TEXT, `product_code` TEXT, `product_name` TEXT, `product_group` TEXT, `product_price` TEXT, `product_stock` INTEGER, `product_tax` REAL, `product_brand` TEXT, `product_color` TEXT, `product_company_id` TEXT, `product_unit` TEXT, `product_fractional` INTEGER, FOREIGN KEY(`transaction_id`) REFERENCES `transactions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE  INDEX `index_product_transactions_transaction_id` ON `product_transactions` (`transaction_id`)");
        old.execSQL("CREATE TABLE `customer_balance` (`customer_code` TEXT NOT NULL, `customer_name` TEXT, `credit_line_limit` TEXT, `balance` TEXT, `payments` TEXT, `withholding` TEXT, `available_balance` TEXT, `invoices` INTEGER NOT NULL, `company_id` TEXT, PRIMARY KEY(`customer_code`))");
        old.execSQL("CREATE UNIQUE INDEX `index_customer_balance_customer_code` ON `customer_balance` (`customer_code`)");
        old.execSQL("CREATE TABLE `invoices` (`document` TEXT NOT NULL, `customer` TEXT, `register_date` TEXT, `expiration_date` TEXT, `total` TEXT, `payments` TEXT, `withholding` TEXT, PRIMARY KEY(`document`))");
        old.execSQL("CREATE UNIQUE INDEX `index_invoices_document_customer` ON `invoices` (`document`, `customer`)");
        // Room keeps its bookkeeping row here; the user_version set below is what makes Room pick
        // the upgrade from 9.
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'schema-9')");
        // The price column holds JSON text; it must read back as BigDecimal 10.50 with its scale.
        old.execSQL("INSERT INTO products (code, name, `group`, price, stock, tax) VALUES ('P1', 'Harina', 'Alimentos', '{\"1\":10.50}', 40, 12.0)");
        old.execSQL("INSERT INTO customers (code, name, tax_type, sync, is_new, phones) VALUES ('C1', 'Bodega', 0, 1, 0, '[\"555\"]')");
        // sync 0 marks the order as unsynced, which is what withSync(false) looks for below.
        old.execSQL("INSERT INTO transactions (type, sync, discount, base_tax, base, total, customer_code, customer_name, customer_tax_type, customer_sync, customer_is_new, customer_phones)"
                + " VALUES ('ORDER', 0, '0', '0', '0', '0', 'C1', 'Bodega', 0, 1, 0, '[\"555\"]')");
        // Stored as SQLite's user_version; Room compares it with schema 10 when it opens the file.
        old.setVersion(9);
        // Closed so that Room's open sees the finished file and the version just written.
        old.close();

        OsmDatabase database = OsmDatabase.of(context);
        // The finally block closes the database even when an assertion fails.
        try {
            ProductEntity product = database.productDao().findBy(ProductSpecifications.withCode("P1"))
                    .firstOrError().subscribeOn(io()).blockingGet();
            assertEquals("Harina", product.getName());
            // equals here also checks the scale of 10.50 parsed from the JSON.
            assertEquals(new BigDecimal("10.50"), product.getPrice().get("1"));
            // Rows written before the migration get no unit and false for fractional.
            assertNull(product.getUnit());
            assertFalse(product.isFractional());

            CustomerEntity customer = database.customerDao().findBy(CustomerSpecifications.withCode("C1"))
                    .firstOrError().subscribeOn(io()).blockingGet();
            assertEquals("Bodega", customer.getName());

            // Only the hand-inserted order exists, so exactly one pending transaction is expected.
            List<TransactionEntity> pending = database.transactionDao().findBy(TransactionSpecifications.withSync(false))
                    .toList().subscribeOn(io()).blockingGet();
            assertEquals(1, pending.size());
            assertEquals(TransactionEntity.Type.ORDER, pending.get(0).getType());
            assertEquals("C1", pending.get(0).getCustomer().getCode());
        } finally {
            database.close();
        }
    }
}
