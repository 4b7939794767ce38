/*
 * Room migration from schema 6 to 7 that adds a nullable images_path TEXT column to the company
 * table; existing company rows get NULL for it.
 */
package com.zalralix.soft.sf.persistence.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DbMigration6to7 extends Migration {

  private static String ALTER_TABLE_COMPANY_ADD_COLUMN =
      "ALTER TABLE company ADD COLUMN images_path TEXT";

  public DbMigration6to7() {
    super(6, 7);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    database.execSQL(ALTER_TABLE_COMPANY_ADD_COLUMN);
  }
}
