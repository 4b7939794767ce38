package com.zalralix.soft.sf.persistence.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step 9 to 10, which adds two columns to products in a single migration.
 */
public class DbMigration9to10 extends Migration {

  private static String ALTER_TABLE_PRODUCTS_ADD_COLUMN =
      "ALTER TABLE products ADD COLUMN unit TEXT";

  private static String ALTER_TABLE_PRODUCTS_ADD_COLUMN_FRACTIONAL =
      "ALTER TABLE products ADD COLUMN fractional INTEGER NOT NULL DEFAULT 0";

  public DbMigration9to10() {
    super(9, 10);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // unit is nullable TEXT, so existing products get NULL for it. fractional is INTEGER NOT NULL,
    // as the schema expects, so existing products get 0 (not fractional).
    database.execSQL(ALTER_TABLE_PRODUCTS_ADD_COLUMN);
    database.execSQL(ALTER_TABLE_PRODUCTS_ADD_COLUMN_FRACTIONAL);
  }
}
