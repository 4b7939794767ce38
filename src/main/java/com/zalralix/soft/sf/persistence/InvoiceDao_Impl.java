/*
 * Implements InvoiceDao over a RoomDatabase, mapping InvoiceEntity to and from the `invoices`
 * table. The constructor builds four reusable statements: insert-or-replace, delete by document,
 * update-or-replace keyed by document, and delete all. Each write method runs one of them inside
 * its own transaction, so a throw rolls the write back. The three decimal fields pass through one
 * shared DataConverters in both directions and are stored as text. Reads come two ways: a Flowable
 * over the whole table that re-queries when the table changes, and a Single that runs any
 * caller-supplied query and maps each row.
 */
package com.zalralix.soft.sf.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalralix.soft.sf.persistence.entities.InvoiceEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl implements InvoiceDao {
  // Database that every statement and query runs against; it also owns the transactions opened by
  // the write methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInvoiceEntity;

  // One converter instance is shared by every bind and read path below; it turns total, payments
  // and withholding into strings and back.
  private final DataConverters __dataConverters = new DataConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInvoiceEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInvoiceEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceEntity = new EntityInsertionAdapter<InvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that clashes on a key or unique constraint is replaced instead of
        // making the insert fail. Placeholders 1 to 7 follow the column order here and must match
        // the bind indexes below.
        return "INSERT OR REPLACE INTO `invoices`(`document`,`customer`,`register_date`,`expiration_date`,`total`,`payments`,`withholding`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntity value) {
        // Each nullable field binds NULL rather than passing null to bindString; the same pattern
        // repeats for every column.
        if (value.getDocument() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocument());
        }
        if (value.getCustomer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomer());
        }
        if (value.getRegisterDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegisterDate());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpirationDate());
        }
        final String _tmp;
        // Decimals go through the converter first; whatever it returns is bound as text, and a
        // null result becomes NULL in column 5.
        _tmp = __dataConverters.fromBigDecimal(value.getTotal());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverters.fromBigDecimal(value.getPayments());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dataConverters.fromBigDecimal(value.getWithholding());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfInvoiceEntity = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `invoices` WHERE `document` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntity value) {
        // Only the key is bound. A null document binds NULL, and `document = NULL` is never true
        // in SQL, so no row is deleted.
        if (value.getDocument() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocument());
        }
      }
    };
    this.__updateAdapterOfInvoiceEntity = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 8 is the WHERE key. OR REPLACE makes a unique-constraint clash replace the
        // other row instead of failing.
        return "UPDATE OR REPLACE `invoices` SET `document` = ?,`customer` = ?,`register_date` = ?,`expiration_date` = ?,`total` = ?,`payments` = ?,`withholding` = ? WHERE `document` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntity value) {
        if (value.getDocument() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocument());
        }
        if (value.getCustomer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomer());
        }
        if (value.getRegisterDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegisterDate());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpirationDate());
        }
        final String _tmp;
        _tmp = __dataConverters.fromBigDecimal(value.getTotal());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverters.fromBigDecimal(value.getPayments());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dataConverters.fromBigDecimal(value.getWithholding());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // Position 8 reads getDocument again, the same value as position 1, so an update keeps the
        // document it matches on. Changing an invoice's document needs a delete followed by a new
        // save.
        if (value.getDocument() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDocument());
        }
      }
    };
    // Statement with no arguments, shared and reused across removeAll calls through acquire and
    // release.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoices";
        return _query;
      }
    };
  }

  @Override
  public void save(final InvoiceEntity... invoiceEntity) {
    // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoiceEntity.insert(invoiceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long save(final InvoiceEntity invoiceEntity) {
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row written.
      long _result = __insertionAdapterOfInvoiceEntity.insertAndReturnId(invoiceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InvoiceEntity invoiceEntity) {
    __db.beginTransaction();
    try {
      // handle binds the document key and runs the delete; an entity with no matching row changes
      // nothing.
      __deletionAdapterOfInvoiceEntity.handle(invoiceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final InvoiceEntity invoiceEntity) {
    __db.beginTransaction();
    try {
      // Matches on the entity's document and rewrites all seven columns; an entity with no
      // matching row changes nothing.
      __updateAdapterOfInvoiceEntity.handle(invoiceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public Flowable<InvoiceEntity> findBy() {
    final String _sql = "SELECT * FROM invoices";
    // Zero bind arguments. The pooled query object is released in finalize below rather than after
    // each run, because the Flowable runs it again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom calls this callable again whenever the `invoices` table is reported changed, emitting
    // a fresh result each time.
    return RxRoom.createFlowable(__db, new String[]{"invoices"}, new Callable<InvoiceEntity>() {
      @Override
      public InvoiceEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // OrThrow: a missing column raises an exception instead of yielding -1, unlike the row
          // mapper below.
          final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
          final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
          final int _cursorIndexOfRegisterDate = _cursor.getColumnIndexOrThrow("register_date");
          final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expiration_date");
          final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
          final int _cursorIndexOfPayments = _cursor.getColumnIndexOrThrow("payments");
          final int _cursorIndexOfWithholding = _cursor.getColumnIndexOrThrow("withholding");
          final InvoiceEntity _result;
          // Only the first row is mapped; with an empty table the callable returns null.
          if(_cursor.moveToFirst()) {
            _result = new InvoiceEntity();
            _result.setDocument(_cursor.getString(_cursorIndexOfDocument));
            _result.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
            _result.setRegisterDate(_cursor.getString(_cursorIndexOfRegisterDate));
            _result.setExpirationDate(_cursor.getString(_cursorIndexOfExpirationDate));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTotal);
            _result.setTotal(__dataConverters.toBigDecimal(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPayments);
            _result.setPayments(__dataConverters.toBigDecimal(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfWithholding);
            _result.setWithholding(__dataConverters.toBigDecimal(_tmp_2));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the callable is garbage collected and returns the query object to Room's pool.
        _statement.release();
      }
    });
  }

  @Override
  public Cursor count(final SupportSQLiteQuery _internalQuery) {
    // Returns the open cursor as is; nothing here closes it, so the caller must.
    return __db.query(_internalQuery);
  }

  @Override
  public Single<List<InvoiceEntity>> findBy(final SupportSQLiteQuery _internalQuery) {
    // fromCallable defers the query until subscription, and each subscription runs it again.
    return Single.fromCallable(new Callable<List<InvoiceEntity>>() {
      @Override
      public List<InvoiceEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_internalQuery);
        try {
          // Pre-sized to the row count. moveToNext from the start position visits every row once,
          // and an empty result gives an empty list.
          final List<InvoiceEntity> _result = new ArrayList<InvoiceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InvoiceEntity _item;
            _item = __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesInvoiceEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Maps the cursor's current row without moving it. Column lookups use getColumnIndex and skip
  // any column reported as -1, so a query that selects only some columns leaves the other fields
  // as new InvoiceEntity() set them. For example, SELECT document, total yields an entity with
  // only those two fields read from the row.
  private InvoiceEntity __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesInvoiceEntity(
      final Cursor cursor) {
    final InvoiceEntity _entity;
    final int _cursorIndexOfDocument = cursor.getColumnIndex("document");
    final int _cursorIndexOfCustomer = cursor.getColumnIndex("customer");
    final int _cursorIndexOfRegisterDate = cursor.getColumnIndex("register_date");
    final int _cursorIndexOfExpirationDate = cursor.getColumnIndex("expiration_date");
    final int _cursorIndexOfTotal = cursor.getColumnIndex("total");
    final int _cursorIndexOfPayments = cursor.getColumnIndex("payments");
    final int _cursorIndexOfWithholding = cursor.getColumnIndex("withholding");
    _entity = new InvoiceEntity();
    if (_cursorIndexOfDocument != -1) {
      _entity.setDocument(cursor.getString(_cursorIndexOfDocument));
    }
    if (_cursorIndexOfCustomer != -1) {
      _entity.setCustomer(cursor.getString(_cursorIndexOfCustomer));
    }
    if (_cursorIndexOfRegisterDate != -1) {
      _entity.setRegisterDate(cursor.getString(_cursorIndexOfRegisterDate));
    }
    if (_cursorIndexOfExpirationDate != -1) {
      _entity.setExpirationDate(cursor.getString(_cursorIndexOfExpirationDate));
    }
    if (_cursorIndexOfTotal != -1) {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfTotal);
      _entity.setTotal(__dataConverters.toBigDecimal(_tmp));
    }
    if (_cursorIndexOfPayments != -1) {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfPayments);
      _entity.setPayments(__dataConverters.toBigDecimal(_tmp_1));
    }
    if (_cursorIndexOfWithholding != -1) {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfWithholding);
      _entity.setWithholding(__dataConverters.toBigDecimal(_tmp_2));
    }
    return _entity;
  }
}
