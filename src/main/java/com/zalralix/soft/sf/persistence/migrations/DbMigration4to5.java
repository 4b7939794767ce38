/*
 * Room migration from schema 4 to 5 that ignores the migrated database itself. It deletes the
 * separate osm.db database file and clears every entry in the osm shared preferences.
 */
package com.zalralix.soft.sf.persistence.migrations;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DbMigration4to5 extends Migration {

  private Context context;

  public DbMigration4to5(Context context) {
    super(4, 5);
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
