/*
 * Room migration from schema 5 to 6 that runs one ALTER TABLE, adding a nullable remote_document
 * TEXT column to transactions, so existing rows read NULL there.
 */
package com.zalralix.soft.sf.persistence.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DbMigration5to6 extends Migration {

  private static String ALTER_TABLE_TRANSACTION_ADD_COLUMN =
      "ALTER TABLE transactions ADD COLUMN remote_document TEXT";

  public DbMigration5to6() {
    super(5, 6);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    database.execSQL(ALTER_TABLE_TRANSACTION_ADD_COLUMN);
  }
}
