/*
 * Room migration from schema 8 to 9 that only deletes the osm.db database file; unlike the 4-to-5
 * and 7-to-8 steps, it keeps the osm shared preferences.
 */
package com.zalralix.soft.sf.persistence.migrations;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DbMigration8to9 extends Migration {

  private Context context;

  public DbMigration8to9(Context context) {
    super(8, 9);
    this.context = context;
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    context.deleteDatabase("osm.db");
  }
}
