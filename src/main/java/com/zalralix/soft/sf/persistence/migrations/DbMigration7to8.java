/*
 * Room migration from schema 7 to 8 that repeats the 4-to-5 reset: it deletes the osm.db database
 * file and clears the osm shared preferences, without touching the migrated database.
 */
package com.zalralix.soft.sf.persistence.migrations;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DbMigration7to8 extends Migration {

  private Context context;

  public DbMigration7to8(Context context) {
    super(7, 8);
    this.context = context;

  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    context.deleteDatabase("osm.db");
    context
        .getSharedPreferences("osm", Context.MODE_PRIVATE)
        .edit()
        .clear()
        .apply();
  }
}
