/*
 * Declares the Room database stored in the file osm.db, opens it with its chain of schema
 * migrations, and exposes one accessor per DAO.
 */
package com.zalralix.soft.sf.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalralix.soft.sf.persistence.migrations.DbMigration4to5;
import com.zalralix.soft.sf.persistence.migrations.DbMigration5to6;
import com.zalralix.soft.sf.persistence.migrations.DbMigration6to7;
import com.zalralix.soft.sf.persistence.migrations.DbMigration7to8;
import com.zalralix.soft.sf.persistence.migrations.DbMigration8to9;
import com.zalralix.soft.sf.persistence.migrations.DbMigration9to10;

public abstract class OsmDatabase extends RoomDatabase {

    /**
     * Create database instance
     */
    public static OsmDatabase of(Context context) {
        // Migrations chain from version 4 up to 10, and three of the steps receive the Context.
        // When no path covers the stored version, fallbackToDestructiveMigration drops and
        // recreates the tables, so their data is lost.
        return Room.databaseBuilder(context, OsmDatabase.class, "osm.db")
                .fallbackToDestructiveMigration()
                .addMigrations(
                        new DbMigration4to5(context),
                        new DbMigration5to6(),
                        new DbMigration6to7(),
                        new DbMigration7to8(context),
                        new DbMigration8to9(context),
                        new DbMigration9to10())
                .build();
    }

    // DAOs
    public abstract ProductDao productDao();
    /**
     * Room implements these abstract accessors, each returning a DAO bound to this database.
     */
    public abstract CustomerDao customerDao();
    public abstract CustomerBalanceDao customerBalanceDao();
    public abstract TransactionDao transactionDao();
    public abstract ProductTransactionDao productTransactionDao();
    public abstract InvoiceDao invoiceDao();
    public abstract CompanyDao companyDao();

}
