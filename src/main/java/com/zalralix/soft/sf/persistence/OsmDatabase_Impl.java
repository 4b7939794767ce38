/*
 * Creates, checks and opens the SQLite schema for seven Room tables covering products, companies,
 * customers, sales transactions with their product lines, customer balances and invoices, and
 * hands out one lazily created DAO per table group. createOpenHelper wraps a RoomOpenHelper whose
 * delegate builds the tables on a fresh file, drops them on destructive reset, and checks them
 * after a migration by comparing expected TableInfo objects with what is read from disk. onOpen
 * must run before any DAO query, because it stores the connection, turns on foreign keys and
 * starts the invalidation tracker. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package com.zalralix.soft.sf.persistence;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class OsmDatabase_Impl extends OsmDatabase {
  /**
   * Each DAO field is volatile so the unsynchronized first read in its getter sees a fully built
   * instance once another thread has published it; all seven follow the same lazy pattern and stay
   * null until first requested.
   */
  private volatile CompanyDao _companyDao;

  private volatile CustomerBalanceDao _customerBalanceDao;

  private volatile CustomerDao _customerDao;

  private volatile InvoiceDao _invoiceDao;

  private volatile ProductDao _productDao;

  private volatile ProductTransactionDao _productTransactionDao;

  private volatile TransactionDao _transactionDao;

  /**
   * Builds the open helper Room uses for every connection; the delegate below holds the only
   * schema knowledge, and the returned helper is created by whichever factory the caller put in
   * the configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 10 is the schema version; RoomOpenHelper compares it with the file's user version to
    // choose between onCreate, running migrations or opening as is, so it must change together
    // with the SQL and the expected TableInfo below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs only on a brand-new database file. Each statement here has a matching expectation in
      // validateMigration, so a change to one column or index must be mirrored there or every
      // later migration check throws.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans and counts are kept as INTEGER and the product tax as REAL, while price is
        // TEXT; the NOT NULL columns here are exactly those marked true in the products TableInfo
        // further down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`code` TEXT NOT NULL, `name` TEXT, `group` TEXT, `price` TEXT, `stock` INTEGER NOT NULL, `tax` REAL NOT NULL, `brand` TEXT, `color` TEXT, `company_id` TEXT, `unit` TEXT, `fractional` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `companies` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `branch` TEXT, `name` TEXT, `alias` TEXT, `provider` TEXT, `currency` TEXT, `tax_name` TEXT, `decimal_separator` INTEGER NOT NULL, `thousand_separator` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `number_scale` INTEGER NOT NULL, `images_path` TEXT, PRIMARY KEY(`id`))");
        // The unique index makes a second company with the same code fail on insert even though
        // id, not code, is the primary key.
        _db.execSQL("CREATE UNIQUE INDEX `index_companies_code` ON `companies` (`code`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customers` (`code` TEXT NOT NULL, `name` TEXT, `address` TEXT, `tin` TEXT, `zone` TEXT, `tax_type` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `price_type` TEXT, `is_new` INTEGER NOT NULL, `email` TEXT, `color` TEXT, `phones` TEXT, `company_id` TEXT, PRIMARY KEY(`code`))");
        // The customer_ columns repeat the customers layout inside each transaction row, but every
        // one of them is nullable here, unlike tax_type, sync and is_new in customers, so a
        // transaction can be stored with no customer data at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `register_date` INTEGER, `upload_date` INTEGER, `type` TEXT, `sync` INTEGER NOT NULL, `notes` TEXT, `discount` TEXT, `base_tax` TEXT, `base` TEXT, `total` TEXT, `remote_document` TEXT, `customer_code` TEXT, `customer_name` TEXT, `customer_address` TEXT, `customer_tin` TEXT, `customer_zone` TEXT, `customer_tax_type` INTEGER, `customer_sync` INTEGER, `customer_price_type` TEXT, `customer_is_new` INTEGER, `customer_email` TEXT, `customer_color` TEXT, `customer_phones` TEXT, `customer_company_id` TEXT)");
        // Lines point at their parent transaction; with ON DELETE CASCADE, deleting a transaction
        // removes its lines, but only while foreign keys are enabled on the connection, which
        // onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `quantity` TEXT, `transaction_id` INTEGER NOT NULL, `price_type` TEXT, `price` TEXT, `base` TEXT, `total` TEXT, `tax` TEXT, `discount` TEXT, `product_code` TEXT, `product_name` TEXT, `product_group` TEXT, `product_price` TEXT, `product_stock` INTEGER, `product_tax` REAL, `product_brand` TEXT, `product_color` TEXT, `product_company_id` TEXT, `product_unit` TEXT, `product_fractional` INTEGER, FOREIGN KEY(`transaction_id`) REFERENCES `transactions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on the foreign key column, so lookups of a transaction's lines and the
        // cascade on delete do not scan the whole table.
        _db.execSQL("CREATE  INDEX `index_product_transactions_transaction_id` ON `product_transactions` (`transaction_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_balance` (`customer_code` TEXT NOT NULL, `customer_name` TEXT, `credit_line_limit` TEXT, `balance` TEXT, `payments` TEXT, `withholding` TEXT, `available_balance` TEXT, `invoices` INTEGER NOT NULL, `company_id` TEXT, PRIMARY KEY(`customer_code`))");
        // This index covers the same single column as the primary key, and validateMigration
        // expects it to exist, so a migration that rebuilds customer_balance must recreate it as
        // well.
        _db.execSQL("CREATE UNIQUE INDEX `index_customer_balance_customer_code` ON `customer_balance` (`customer_code`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoices` (`document` TEXT NOT NULL, `customer` TEXT, `register_date` TEXT, `expiration_date` TEXT, `total` TEXT, `payments` TEXT, `withholding` TEXT, PRIMARY KEY(`document`))");
        // Unique over document plus customer; since document alone is already the primary key, the
        // index adds a named structure that validateMigration requires rather than a looser rule.
        _db.execSQL("CREATE UNIQUE INDEX `index_invoices_document_customer` ON `invoices` (`document`, `customer`)");
        // Room keeps the schema identity in this bookkeeping table; the value written here must be
        // the same string passed as the first hash argument to RoomOpenHelper, otherwise opening
        // an existing file reports a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c0965ed72e52590b712f89748e8be997\")");
      }

      // Used when Room falls back to a destructive reset; it drops the seven entity tables but
      // leaves room_master_table, which createAllTables then overwrites with INSERT OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `companies`");
        _db.execSQL("DROP TABLE IF EXISTS `customers`");
        _db.execSQL("DROP TABLE IF EXISTS `transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `product_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `customer_balance`");
        _db.execSQL("DROP TABLE IF EXISTS `invoices`");
      }

      // Forwards the creation event to every callback registered on the builder, in registration
      // order; a null list means none were added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration. The order matters: mDatabase must be
      // set before callbacks or DAOs touch it, and the tracker needs the live connection to
      // install its triggers.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite ships with foreign key enforcement off per connection, so without this the
        // cascade from transactions to product_transactions would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations complete. For each table it describes the exact columns, foreign
      // keys and indices the entities expect, reads the real layout from the file with
      // TableInfo.read, and throws IllegalStateException with both descriptions on the first
      // mismatch, so the database is never used with a half-migrated table.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, not-null flag and position in the primary key,
        // where 0 means not part of it; for example stock becomes INTEGER, NOT NULL, outside the
        // key, matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(11);
        _columnsProducts.put("code", new TableInfo.Column("code", "TEXT", true, 1));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProducts.put("group", new TableInfo.Column("group", "TEXT", false, 0));
        _columnsProducts.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsProducts.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0));
        _columnsProducts.put("tax", new TableInfo.Column("tax", "REAL", true, 0));
        _columnsProducts.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsProducts.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsProducts.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0));
        _columnsProducts.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsProducts.put("fractional", new TableInfo.Column("fractional", "INTEGER", true, 0));
        // Empty sets are still compared: a migration that left an extra index or foreign key on
        // products would make the equality check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        // Reads the live columns, foreign keys and indices of the table from the open file; equals
        // is compared field by field, so a single nullability or type difference is enough to
        // throw.
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        if (!_infoProducts.equals(_existingProducts)) {
          throw new IllegalStateException("Migration didn't properly handle products(com.zalralix.soft.sf.persistence.entities.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsCompanies = new HashMap<String, TableInfo.Column>(13);
        _columnsCompanies.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCompanies.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsCompanies.put("branch", new TableInfo.Column("branch", "TEXT", false, 0));
        _columnsCompanies.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCompanies.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
        _columnsCompanies.put("provider", new TableInfo.Column("provider", "TEXT", false, 0));
        _columnsCompanies.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsCompanies.put("tax_name", new TableInfo.Column("tax_name", "TEXT", false, 0));
        _columnsCompanies.put("decimal_separator", new TableInfo.Column("decimal_separator", "INTEGER", true, 0));
        _columnsCompanies.put("thousand_separator", new TableInfo.Column("thousand_separator", "INTEGER", true, 0));
        _columnsCompanies.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
        _columnsCompanies.put("number_scale", new TableInfo.Column("number_scale", "INTEGER", true, 0));
        _columnsCompanies.put("images_path", new TableInfo.Column("images_path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanies = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index as unique, matching the UNIQUE INDEX created on
        // companies.code.
        _indicesCompanies.add(new TableInfo.Index("index_companies_code", true, Arrays.asList("code")));
        final TableInfo _infoCompanies = new TableInfo("companies", _columnsCompanies, _foreignKeysCompanies, _indicesCompanies);
        final TableInfo _existingCompanies = TableInfo.read(_db, "companies");
        if (!_infoCompanies.equals(_existingCompanies)) {
          throw new IllegalStateException("Migration didn't properly handle companies(com.zalralix.soft.sf.persistence.entities.CompanyEntity).\n"
                  + " Expected:\n" + _infoCompanies + "\n"
                  + " Found:\n" + _existingCompanies);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomers = new HashMap<String, TableInfo.Column>(13);
        _columnsCustomers.put("code", new TableInfo.Column("code", "TEXT", true, 1));
        _columnsCustomers.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCustomers.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsCustomers.put("tin", new TableInfo.Column("tin", "TEXT", false, 0));
        _columnsCustomers.put("zone", new TableInfo.Column("zone", "TEXT", false, 0));
        _columnsCustomers.put("tax_type", new TableInfo.Column("tax_type", "INTEGER", true, 0));
        _columnsCustomers.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0));
        _columnsCustomers.put("price_type", new TableInfo.Column("price_type", "TEXT", false, 0));
        _columnsCustomers.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0));
        _columnsCustomers.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsCustomers.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsCustomers.put("phones", new TableInfo.Column("phones", "TEXT", false, 0));
        _columnsCustomers.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomers = new TableInfo("customers", _columnsCustomers, _foreignKeysCustomers, _indicesCustomers);
        final TableInfo _existingCustomers = TableInfo.read(_db, "customers");
        if (!_infoCustomers.equals(_existingCustomers)) {
          throw new IllegalStateException("Migration didn't properly handle customers(com.zalralix.soft.sf.persistence.entities.CustomerEntity).\n"
                  + " Expected:\n" + _infoCustomers + "\n"
                  + " Found:\n" + _existingCustomers);
        }
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(24);
        // Only id carries a NOT NULL expectation besides sync; every embedded customer_ column is
        // expected nullable, mirroring the CREATE statement.
        _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTransactions.put("register_date", new TableInfo.Column("register_date", "INTEGER", false, 0));
        _columnsTransactions.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", false, 0));
        _columnsTransactions.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsTransactions.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0));
        _columnsTransactions.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsTransactions.put("discount", new TableInfo.Column("discount", "TEXT", false, 0));
        _columnsTransactions.put("base_tax", new TableInfo.Column("base_tax", "TEXT", false, 0));
        _columnsTransactions.put("base", new TableInfo.Column("base", "TEXT", false, 0));
        _columnsTransactions.put("total", new TableInfo.Column("total", "TEXT", false, 0));
        _columnsTransactions.put("remote_document", new TableInfo.Column("remote_document", "TEXT", false, 0));
        _columnsTransactions.put("customer_code", new TableInfo.Column("customer_code", "TEXT", false, 0));
        _columnsTransactions.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnsTransactions.put("customer_address", new TableInfo.Column("customer_address", "TEXT", false, 0));
        _columnsTransactions.put("customer_tin", new TableInfo.Column("customer_tin", "TEXT", false, 0));
        _columnsTransactions.put("customer_zone", new TableInfo.Column("customer_zone", "TEXT", false, 0));
        _columnsTransactions.put("customer_tax_type", new TableInfo.Column("customer_tax_type", "INTEGER", false, 0));
        _columnsTransactions.put("customer_sync", new TableInfo.Column("customer_sync", "INTEGER", false, 0));
        _columnsTransactions.put("customer_price_type", new TableInfo.Column("customer_price_type", "TEXT", false, 0));
        _columnsTransactions.put("customer_is_new", new TableInfo.Column("customer_is_new", "INTEGER", false, 0));
        _columnsTransactions.put("customer_email", new TableInfo.Column("customer_email", "TEXT", false, 0));
        _columnsTransactions.put("customer_color", new TableInfo.Column("customer_color", "TEXT", false, 0));
        _columnsTransactions.put("customer_phones", new TableInfo.Column("customer_phones", "TEXT", false, 0));
        _columnsTransactions.put("customer_company_id", new TableInfo.Column("customer_company_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(_db, "transactions");
        if (!_infoTransactions.equals(_existingTransactions)) {
          throw new IllegalStateException("Migration didn't properly handle transactions(com.zalralix.soft.sf.persistence.entities.TransactionEntity).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsProductTransactions = new HashMap<String, TableInfo.Column>(20);
        // The not-null flag is false here because the CREATE statement declares this key as
        // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL; a migration that added NOT NULL to
        // it would therefore fail this check even though the column behaves the same.
        _columnsProductTransactions.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsProductTransactions.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
        _columnsProductTransactions.put("transaction_id", new TableInfo.Column("transaction_id", "INTEGER", true, 0));
        _columnsProductTransactions.put("price_type", new TableInfo.Column("price_type", "TEXT", false, 0));
        _columnsProductTransactions.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsProductTransactions.put("base", new TableInfo.Column("base", "TEXT", false, 0));
        _columnsProductTransactions.put("total", new TableInfo.Column("total", "TEXT", false, 0));
        _columnsProductTransactions.put("tax", new TableInfo.Column("tax", "TEXT", false, 0));
        _columnsProductTransactions.put("discount", new TableInfo.Column("discount", "TEXT", false, 0));
        _columnsProductTransactions.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsProductTransactions.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0));
        _columnsProductTransactions.put("product_group", new TableInfo.Column("product_group", "TEXT", false, 0));
        _columnsProductTransactions.put("product_price", new TableInfo.Column("product_price", "TEXT", false, 0));
        _columnsProductTransactions.put("product_stock", new TableInfo.Column("product_stock", "INTEGER", false, 0));
        _columnsProductTransactions.put("product_tax", new TableInfo.Column("product_tax", "REAL", false, 0));
        _columnsProductTransactions.put("product_brand", new TableInfo.Column("product_brand", "TEXT", false, 0));
        _columnsProductTransactions.put("product_color", new TableInfo.Column("product_color", "TEXT", false, 0));
        _columnsProductTransactions.put("product_company_id", new TableInfo.Column("product_company_id", "TEXT", false, 0));
        _columnsProductTransactions.put("product_unit", new TableInfo.Column("product_unit", "TEXT", false, 0));
        _columnsProductTransactions.put("product_fractional", new TableInfo.Column("product_fractional", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, then local and
        // referenced columns, so CASCADE applies to deletes and NO ACTION to updates, as in the
        // CREATE statement.
        _foreignKeysProductTransactions.add(new TableInfo.ForeignKey("transactions", "CASCADE", "NO ACTION",Arrays.asList("transaction_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductTransactions = new HashSet<TableInfo.Index>(1);
        // False marks this index as non-unique, since many lines share one transaction_id.
        _indicesProductTransactions.add(new TableInfo.Index("index_product_transactions_transaction_id", false, Arrays.asList("transaction_id")));
        final TableInfo _infoProductTransactions = new TableInfo("product_transactions", _columnsProductTransactions, _foreignKeysProductTransactions, _indicesProductTransactions);
        final TableInfo _existingProductTransactions = TableInfo.read(_db, "product_transactions");
        if (!_infoProductTransactions.equals(_existingProductTransactions)) {
          throw new IllegalStateException("Migration didn't properly handle product_transactions(com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity).\n"
                  + " Expected:\n" + _infoProductTransactions + "\n"
                  + " Found:\n" + _existingProductTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomerBalance = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomerBalance.put("customer_code", new TableInfo.Column("customer_code", "TEXT", true, 1));
        _columnsCustomerBalance.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnsCustomerBalance.put("credit_line_limit", new TableInfo.Column("credit_line_limit", "TEXT", false, 0));
        _columnsCustomerBalance.put("balance", new TableInfo.Column("balance", "TEXT", false, 0));
        _columnsCustomerBalance.put("payments", new TableInfo.Column("payments", "TEXT", false, 0));
        _columnsCustomerBalance.put("withholding", new TableInfo.Column("withholding", "TEXT", false, 0));
        _columnsCustomerBalance.put("available_balance", new TableInfo.Column("available_balance", "TEXT", false, 0));
        _columnsCustomerBalance.put("invoices", new TableInfo.Column("invoices", "INTEGER", true, 0));
        _columnsCustomerBalance.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerBalance = new HashSet<TableInfo.Index>(1);
        _indicesCustomerBalance.add(new TableInfo.Index("index_customer_balance_customer_code", true, Arrays.asList("customer_code")));
        final TableInfo _infoCustomerBalance = new TableInfo("customer_balance", _columnsCustomerBalance, _foreignKeysCustomerBalance, _indicesCustomerBalance);
        final TableInfo _existingCustomerBalance = TableInfo.read(_db, "customer_balance");
        if (!_infoCustomerBalance.equals(_existingCustomerBalance)) {
          throw new IllegalStateException("Migration didn't properly handle customer_balance(com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity).\n"
                  + " Expected:\n" + _infoCustomerBalance + "\n"
                  + " Found:\n" + _existingCustomerBalance);
        }
        final HashMap<String, TableInfo.Column> _columnsInvoices = new HashMap<String, TableInfo.Column>(7);
        _columnsInvoices.put("document", new TableInfo.Column("document", "TEXT", true, 1));
        _columnsInvoices.put("customer", new TableInfo.Column("customer", "TEXT", false, 0));
        _columnsInvoices.put("register_date", new TableInfo.Column("register_date", "TEXT", false, 0));
        _columnsInvoices.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", false, 0));
        _columnsInvoices.put("total", new TableInfo.Column("total", "TEXT", false, 0));
        _columnsInvoices.put("payments", new TableInfo.Column("payments", "TEXT", false, 0));
        _columnsInvoices.put("withholding", new TableInfo.Column("withholding", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoices = new HashSet<TableInfo.Index>(1);
        // Column order in the list matters for the comparison, and it must stay document then
        // customer as in the CREATE INDEX.
        _indicesInvoices.add(new TableInfo.Index("index_invoices_document_customer", true, Arrays.asList("document", "customer")));
        final TableInfo _infoInvoices = new TableInfo("invoices", _columnsInvoices, _foreignKeysInvoices, _indicesInvoices);
        final TableInfo _existingInvoices = TableInfo.read(_db, "invoices");
        if (!_infoInvoices.equals(_existingInvoices)) {
          throw new IllegalStateException("Migration didn't properly handle invoices(com.zalralix.soft.sf.persistence.entities.InvoiceEntity).\n"
                  + " Expected:\n" + _infoInvoices + "\n"
                  + " Found:\n" + _existingInvoices);
        }
      }
    }, "c0965ed72e52590b712f89748e8be997", "f96a7f54c68ef2366503fab9339168cf");
    // The file name and callback come from the caller's configuration; a null name in that
    // configuration gives an in-memory database under the standard SQLite open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Delegating to the configured factory lets the caller swap the SQLite implementation without
    // touching the schema code above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose writes should notify observers; a table missing from this list would
   * never trigger refreshes of queries reading it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "products","companies","customers","transactions","product_transactions","customer_balance","invoices");
  }

  /**
   * Empties all seven tables in one transaction, then checkpoints the write-ahead log and vacuums
   * to shrink the file; the schema and version remain unchanged.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since the deletes and VACUUM block for as long as
    // the file is large.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later, constraint checks can be deferred inside the transaction; older devices
    // instead switch enforcement off for the whole operation.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores changes to foreign_keys inside an open transaction, so on the older path
      // this has to happen before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With checks deferred to commit, the tables can be emptied in the order below without a
        // constraint failing midway; by commit every table is empty, so nothing is left to
        // violate.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Every table listed in the invalidation tracker is cleared, so observers of each one are
      // notified once the transaction ends.
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `companies`");
      _db.execSQL("DELETE FROM `customers`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `product_transactions`");
      _db.execSQL("DELETE FROM `customer_balance`");
      _db.execSQL("DELETE FROM `invoices`");
      // Without this mark, endTransaction in the finally block rolls every delete back, for
      // example when one DELETE throws partway through.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the connection is never left inside an open
      // transaction.
      super.endTransaction();
      // Restores enforcement on the older path, so later writes on this connection are checked
      // again even after a failure.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces pending write-ahead log pages into the main file before VACUUM; the cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had already
      // opened an outer one, in which case the endTransaction above only ended the nested level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the common path returns the cached DAO with one volatile read, and
   * only the first callers synchronize on the database so exactly one instance is built and
   * shared.
   */
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null before either enters;
        // without this re-check each would create its own DAO.
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as productDao, also locking on this database object.
   */
  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern; the DAO keeps a reference to this database for its queries.
   */
  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as the other getters.
   */
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as the other getters.
   */
  @Override
  public ProductTransactionDao productTransactionDao() {
    if (_productTransactionDao != null) {
      return _productTransactionDao;
    } else {
      synchronized(this) {
        if(_productTransactionDao == null) {
          _productTransactionDao = new ProductTransactionDao_Impl(this);
        }
        return _productTransactionDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as the other getters.
   */
  @Override
  public CustomerBalanceDao customerBalanceDao() {
    if (_customerBalanceDao != null) {
      return _customerBalanceDao;
    } else {
      synchronized(this) {
        if(_customerBalanceDao == null) {
          _customerBalanceDao = new CustomerBalanceDao_Impl(this);
        }
        return _customerBalanceDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern; each of the seven getters shares the same monitor, so
   * first-time creation of different DAOs is serialized.
   */
  @Override
  public InvoiceDao invoiceDao() {
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }
}
