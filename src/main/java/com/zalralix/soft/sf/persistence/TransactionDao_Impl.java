/*
 * Stores, reads and deletes transaction rows in the `transactions` table through a Room database,
 * with the optional customer kept as a set of customer_* columns in the same row. Write methods
 * bind a TransactionEntity's fields to prepared statements in a fixed order of placeholders. Each
 * write runs inside its own database transaction. Read methods walk a Cursor column by column and
 * rebuild the entity. Dates, amounts, the type and the phone list go through the shared
 * DataConverters instance in both directions.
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

import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  // Converter used by every bind and every read: fromDate gives a Long, and fromType,
  // fromBigDecimal and fromStrings give Strings. The to* methods turn column values back. Any of
  // the from* results may be null, and each one is checked before binding.
  private final DataConverters __converter = new DataConverters();

  // Database that owns every statement below; every write method opens and closes a transaction on
  // it.
  private final RoomDatabase __db;

  // Binds all 24 columns of an entity for insert. The bind order must match the column list in its
  // query exactly.
  private final EntityInsertionAdapter<TransactionEntity> __insertionAdapterOfTransactionEntity;

  // Deletes one row, matched by primary key only.
  private final EntityDeletionOrUpdateAdapter<TransactionEntity> __deletionAdapterOfTransactionEntity;

  // Rewrites every column of the row whose id matches the entity's id; it binds 25 parameters.
  private final EntityDeletionOrUpdateAdapter<TransactionEntity> __updateAdapterOfTransactionEntity;

  // Reusable statement with no parameters that empties the table; removeAll acquires it and
  // releases it again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionEntity = new EntityInsertionAdapter<TransactionEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list: 1 is id, 2 to 11 are transaction fields, and 12 to
        // 24 are the customer. nullif turns an id of 0 into NULL, so an entity whose id is still 0
        // is not stored with key 0; if id is an integer primary key, SQLite then picks the key. OR
        // REPLACE removes a conflicting row and inserts this one in its place.
        return "INSERT OR REPLACE INTO `transactions`(`id`,`register_date`,`upload_date`,`type`,`sync`,`notes`,`discount`,`base_tax`,`base`,`total`,`remote_document`,`customer_code`,`customer_name`,`customer_address`,`customer_tin`,`customer_zone`,`customer_tax_type`,`customer_sync`,`customer_price_type`,`customer_is_new`,`customer_email`,`customer_color`,`customer_phones`,`customer_company_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionEntity value) {
        // id is a primitive long, so it is always bound; 0 becomes NULL through the nullif in the
        // query.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // Dates are stored as the Long that fromDate returns; a null date, or a null result, is
        // stored as NULL.
        _tmp = __converter.fromDate(value.getRegisterDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converter.fromDate(value.getUploadDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final String _tmp_2;
        // The type is stored as text produced by the converter and read back through toType.
        _tmp_2 = __converter.fromType(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final int _tmp_3;
        // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true.
        _tmp_3 = value.isSync() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        final String _tmp_4;
        // Amounts are stored as strings, not numbers, and read back through toBigDecimal.
        _tmp_4 = __converter.fromBigDecimal(value.getDiscount());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __converter.fromBigDecimal(value.getBaseTax());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __converter.fromBigDecimal(value.getBase());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __converter.fromBigDecimal(value.getTotal());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        if (value.getRemoteDocument() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemoteDocument());
        }
        // The customer is flattened into columns 12 to 24. A null customer writes NULL into all 13
        // of them, and the readers treat that as the marker for "no customer".
        final CustomerEntity _tmpCustomer = value.getCustomer();
        if (_tmpCustomer != null) {
          if (_tmpCustomer.getCode() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpCustomer.getCode());
          }
          if (_tmpCustomer.getName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCustomer.getName());
          }
          if (_tmpCustomer.getAddress() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpCustomer.getAddress());
          }
          if (_tmpCustomer.getTin() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCustomer.getTin());
          }
          if (_tmpCustomer.getZone() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCustomer.getZone());
          }
          // Tax type, sync and isNew are primitives, so they are always bound. A customer whose
          // string fields are all null still writes 0 or 1 into columns 17, 18 and 20, so it reads
          // back as a non-null customer with empty fields.
          stmt.bindLong(17, _tmpCustomer.getTaxType());
          final int _tmp_8;
          _tmp_8 = _tmpCustomer.isSync() ? 1 : 0;
          stmt.bindLong(18, _tmp_8);
          if (_tmpCustomer.getPriceType() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCustomer.getPriceType());
          }
          final int _tmp_9;
          _tmp_9 = _tmpCustomer.isNew() ? 1 : 0;
          stmt.bindLong(20, _tmp_9);
          if (_tmpCustomer.getEmail() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCustomer.getEmail());
          }
          if (_tmpCustomer.getColor() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCustomer.getColor());
          }
          final String _tmp_10;
          // The phone list is flattened into one string by the converter; toStrings reverses it
          // when the row is read.
          _tmp_10 = __converter.fromStrings(_tmpCustomer.getPhones());
          if (_tmp_10 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_10);
          }
          if (_tmpCustomer.getCompanyId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpCustomer.getCompanyId());
          }
        } else {
          // All 13 customer columns are NULL here, which is exactly the state both readers map
          // back to a null customer.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    this.__deletionAdapterOfTransactionEntity = new EntityDeletionOrUpdateAdapter<TransactionEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters for deletion; the entity's other fields are ignored.
        return "DELETE FROM `transactions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTransactionEntity = new EntityDeletionOrUpdateAdapter<TransactionEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 24 follow the same order as the insert; parameter 25 is the id in the
        // WHERE clause. OR REPLACE removes a row that would clash on a constraint.
        return "UPDATE OR REPLACE `transactions` SET `id` = ?,`register_date` = ?,`upload_date` = ?,`type` = ?,`sync` = ?,`notes` = ?,`discount` = ?,`base_tax` = ?,`base` = ?,`total` = ?,`remote_document` = ?,`customer_code` = ?,`customer_name` = ?,`customer_address` = ?,`customer_tin` = ?,`customer_zone` = ?,`customer_tax_type` = ?,`customer_sync` = ?,`customer_price_type` = ?,`customer_is_new` = ?,`customer_email` = ?,`customer_color` = ?,`customer_phones` = ?,`customer_company_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionEntity value) {
        // This body repeats the insert binding field for field. A new or renamed column has to
        // change in both bind methods, in both queries and in both readers.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = __converter.fromDate(value.getRegisterDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converter.fromDate(value.getUploadDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converter.fromType(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isSync() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        final String _tmp_4;
        _tmp_4 = __converter.fromBigDecimal(value.getDiscount());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __converter.fromBigDecimal(value.getBaseTax());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __converter.fromBigDecimal(value.getBase());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __converter.fromBigDecimal(value.getTotal());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        if (value.getRemoteDocument() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemoteDocument());
        }
        final CustomerEntity _tmpCustomer = value.getCustomer();
        if (_tmpCustomer != null) {
          if (_tmpCustomer.getCode() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpCustomer.getCode());
          }
          if (_tmpCustomer.getName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCustomer.getName());
          }
          if (_tmpCustomer.getAddress() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpCustomer.getAddress());
          }
          if (_tmpCustomer.getTin() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCustomer.getTin());
          }
          if (_tmpCustomer.getZone() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCustomer.getZone());
          }
          stmt.bindLong(17, _tmpCustomer.getTaxType());
          final int _tmp_8;
          _tmp_8 = _tmpCustomer.isSync() ? 1 : 0;
          stmt.bindLong(18, _tmp_8);
          if (_tmpCustomer.getPriceType() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCustomer.getPriceType());
          }
          final int _tmp_9;
          _tmp_9 = _tmpCustomer.isNew() ? 1 : 0;
          stmt.bindLong(20, _tmp_9);
          if (_tmpCustomer.getEmail() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCustomer.getEmail());
          }
          if (_tmpCustomer.getColor() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCustomer.getColor());
          }
          final String _tmp_10;
          _tmp_10 = __converter.fromStrings(_tmpCustomer.getPhones());
          if (_tmp_10 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_10);
          }
          if (_tmpCustomer.getCompanyId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpCustomer.getCompanyId());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The WHERE clause uses the same id that was bound to parameter 1, so an update never
        // changes a row's key.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row goes, and there are no parameters to bind.
        final String _query = "DELETE FROM transactions";
        return _query;
      }
    };
  }

  // All entities are inserted in one transaction. If any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back every earlier insert in the batch.
  @Override
  public void save(final TransactionEntity... objs) {
    __db.beginTransaction();
    try {
      // Each entity goes through the INSERT OR REPLACE statement, so an entity whose id already
      // exists replaces that row.
      __insertionAdapterOfTransactionEntity.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one entity and returns the row id from the insert, which is how a caller learns the
  // key picked for an entity saved with id 0.
  @Override
  public long save(final TransactionEntity obj) {
    __db.beginTransaction();
    try {
      // The result is kept before the commit call and returned from inside the try, so
      // endTransaction still runs in finally.
      final long _result = __insertionAdapterOfTransactionEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the entity's id. An id with no row deletes nothing and raises no error,
  // since the affected count is ignored.
  @Override
  public void delete(final TransactionEntity obj) {
    __db.beginTransaction();
    try {
      // The adapter binds the id and runs the DELETE; its count of removed rows is discarded.
      __deletionAdapterOfTransactionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same id. No row is inserted when the id is absent.
  @Override
  public void update(final TransactionEntity obj) {
    __db.beginTransaction();
    try {
      // The affected count returned by handle is discarded here as well.
      __updateAdapterOfTransactionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction, reusing the shared statement.
  @Override
  public void removeAll() {
    // The statement is acquired before the transaction begins and released only after it ends.
    // Releasing it in finally returns it for reuse even when the delete throws.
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

  // Returns a stream that reruns the query whenever the transactions table changes. Each run
  // yields only the first row the query returns, or null when the table is empty.
  @Override
  public Flowable<TransactionEntity> findBy() {
    final String _sql = "SELECT * FROM transactions";
    // The second argument is the number of bind parameters; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the tables in this array trigger a new query run.
    return RxRoom.createFlowable(__db, new String[]{"transactions"}, new Callable<TransactionEntity>() {
      @Override
      public TransactionEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // These lookups throw when a column is missing, so the schema must keep every name
          // listed here; the partial-projection reader below uses -1 checks instead.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRegisterDate = _cursor.getColumnIndexOrThrow("register_date");
          final int _cursorIndexOfUploadDate = _cursor.getColumnIndexOrThrow("upload_date");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("sync");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfBaseTax = _cursor.getColumnIndexOrThrow("base_tax");
          final int _cursorIndexOfBase = _cursor.getColumnIndexOrThrow("base");
          final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
          final int _cursorIndexOfRemoteDocument = _cursor.getColumnIndexOrThrow("remote_document");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("customer_code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("customer_name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("customer_address");
          final int _cursorIndexOfTin = _cursor.getColumnIndexOrThrow("customer_tin");
          final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("customer_zone");
          final int _cursorIndexOfTaxType = _cursor.getColumnIndexOrThrow("customer_tax_type");
          final int _cursorIndexOfSync_1 = _cursor.getColumnIndexOrThrow("customer_sync");
          final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("customer_price_type");
          final int _cursorIndexOfNew = _cursor.getColumnIndexOrThrow("customer_is_new");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("customer_email");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("customer_color");
          final int _cursorIndexOfPhones = _cursor.getColumnIndexOrThrow("customer_phones");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("customer_company_id");
          final TransactionEntity _result;
          // Only the first row is read, even when the table holds many; moveToFirst is false for
          // an empty result.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            final CustomerEntity _tmpCustomer;
            // A customer is built unless all 13 customer columns are NULL. This mirrors the write
            // side: a null customer wrote NULL everywhere, while a non-null one always wrote at
            // least the three primitive columns.
            if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfTin) && _cursor.isNull(_cursorIndexOfZone) && _cursor.isNull(_cursorIndexOfTaxType) && _cursor.isNull(_cursorIndexOfSync_1) && _cursor.isNull(_cursorIndexOfPriceType) && _cursor.isNull(_cursorIndexOfNew) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPhones) && _cursor.isNull(_cursorIndexOfCompanyId))) {
              _tmpCustomer = new CustomerEntity();
              _tmpCustomer.setCode(_cursor.getString(_cursorIndexOfCode));
              _tmpCustomer.setName(_cursor.getString(_cursorIndexOfName));
              _tmpCustomer.setAddress(_cursor.getString(_cursorIndexOfAddress));
              _tmpCustomer.setTin(_cursor.getString(_cursorIndexOfTin));
              _tmpCustomer.setZone(_cursor.getString(_cursorIndexOfZone));
              _tmpCustomer.setTaxType(_cursor.getInt(_cursorIndexOfTaxType));
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSync_1);
              _tmpCustomer.setSync(_tmp_1 != 0);
              _tmpCustomer.setPriceType(_cursor.getString(_cursorIndexOfPriceType));
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfNew);
              _tmpCustomer.setNew(_tmp_2 != 0);
              _tmpCustomer.setEmail(_cursor.getString(_cursorIndexOfEmail));
              _tmpCustomer.setColor(_cursor.getString(_cursorIndexOfColor));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPhones);
              _tmpCustomer.setPhones(__converter.toStrings(_tmp_3));
              _tmpCustomer.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
            }  else  {
              _tmpCustomer = null;
            }
            _result = new TransactionEntity();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            // isNull is checked before getLong so that a NULL date reaches toDate as null instead
            // of as a number.
            if (_cursor.isNull(_cursorIndexOfRegisterDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRegisterDate);
            }
            _result.setRegisterDate(__converter.toDate(_tmp));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUploadDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfUploadDate);
            }
            _result.setUploadDate(__converter.toDate(_tmp_4));
            final String _tmp_5;
            // getString gives null for a NULL column, and that null is passed straight to toType;
            // what it returns then is up to the converter.
            _tmp_5 = _cursor.getString(_cursorIndexOfType);
            _result.setType(__converter.toType(_tmp_5));
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSync);
            _result.setSync(_tmp_6 != 0);
            _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDiscount);
            _result.setDiscount(__converter.toBigDecimal(_tmp_7));
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfBaseTax);
            _result.setBaseTax(__converter.toBigDecimal(_tmp_8));
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfBase);
            _result.setBase(__converter.toBigDecimal(_tmp_9));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfTotal);
            _result.setTotal(__converter.toBigDecimal(_tmp_10));
            _result.setRemoteDocument(_cursor.getString(_cursorIndexOfRemoteDocument));
            _result.setCustomer(_tmpCustomer);
          } else {
            // An empty table gives a null result instead of an entity.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      // The pooled query object is released when this callable is finalized, not after each run,
      // because the same statement is reused on every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the caller's query at once on the calling thread and hands back the open Cursor. The
  // caller owns it and must close it; nothing here does.
  @Override
  public Cursor count(final SupportSQLiteQuery query) {
    return __db.query(query);
  }

  // Runs an arbitrary query lazily: nothing happens until the Single is subscribed, and each
  // subscription runs the query again. Every row becomes an entity through entityFromCursor, so
  // the query may select any subset of the table's columns.
  @Override
  public Single<List<TransactionEntity>> findBy(final SupportSQLiteQuery query) {
    return Single.fromCallable(new Callable<List<TransactionEntity>>() {
      @Override
      public List<TransactionEntity> call() throws Exception {
        // The query runs on whichever thread subscribes, unless the caller adds a scheduler.
        final Cursor _cursor = __db.query(query);
        try {
          // The list is sized to the row count in advance. An empty result gives an empty list,
          // never null.
          final List<TransactionEntity> _result = new ArrayList<>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TransactionEntity _item;
            _item = entityFromCursor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Builds one entity from the cursor's current row without moving the cursor. getColumnIndex
  // returns -1 for a column the query did not select, and every field is guarded by that check.
  private TransactionEntity entityFromCursor(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRegisterDate = cursor.getColumnIndex("register_date");
    final int _cursorIndexOfUploadDate = cursor.getColumnIndex("upload_date");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfSync = cursor.getColumnIndex("sync");
    final int _cursorIndexOfNotes = cursor.getColumnIndex("notes");
    final int _cursorIndexOfDiscount = cursor.getColumnIndex("discount");
    final int _cursorIndexOfBaseTax = cursor.getColumnIndex("base_tax");
    final int _cursorIndexOfBase = cursor.getColumnIndex("base");
    final int _cursorIndexOfTotal = cursor.getColumnIndex("total");
    final int _cursorIndexOfRemoteDocument = cursor.getColumnIndex("remote_document");
    final int _cursorIndexOfCode = cursor.getColumnIndex("customer_code");
    final int _cursorIndexOfName = cursor.getColumnIndex("customer_name");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("customer_address");
    final int _cursorIndexOfTin = cursor.getColumnIndex("customer_tin");
    final int _cursorIndexOfZone = cursor.getColumnIndex("customer_zone");
    final int _cursorIndexOfTaxType = cursor.getColumnIndex("customer_tax_type");
    final int _cursorIndexOfSync_1 = cursor.getColumnIndex("customer_sync");
    final int _cursorIndexOfPriceType = cursor.getColumnIndex("customer_price_type");
    final int _cursorIndexOfNew = cursor.getColumnIndex("customer_is_new");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("customer_email");
    final int _cursorIndexOfColor = cursor.getColumnIndex("customer_color");
    final int _cursorIndexOfPhones = cursor.getColumnIndex("customer_phones");
    final int _cursorIndexOfCompanyId = cursor.getColumnIndex("customer_company_id");
    final CustomerEntity _tmpCustomer;
    // The embedded customer exists only if at least one of its columns is present and non-null
    if ((_cursorIndexOfCode != -1 && !cursor.isNull(_cursorIndexOfCode)) || (_cursorIndexOfName != -1 && !cursor.isNull(_cursorIndexOfName)) || (_cursorIndexOfAddress != -1 && !cursor.isNull(_cursorIndexOfAddress)) || (_cursorIndexOfTin != -1 && !cursor.isNull(_cursorIndexOfTin)) || (_cursorIndexOfZone != -1 && !cursor.isNull(_cursorIndexOfZone)) || (_cursorIndexOfTaxType != -1 && !cursor.isNull(_cursorIndexOfTaxType)) || (_cursorIndexOfSync_1 != -1 && !cursor.isNull(_cursorIndexOfSync_1)) || (_cursorIndexOfPriceType != -1 && !cursor.isNull(_cursorIndexOfPriceType)) || (_cursorIndexOfNew != -1 && !cursor.isNull(_cursorIndexOfNew)) || (_cursorIndexOfEmail != -1 && !cursor.isNull(_cursorIndexOfEmail)) || (_cursorIndexOfColor != -1 && !cursor.isNull(_cursorIndexOfColor)) || (_cursorIndexOfPhones != -1 && !cursor.isNull(_cursorIndexOfPhones)) || (_cursorIndexOfCompanyId != -1 && !cursor.isNull(_cursorIndexOfCompanyId))) {
      // Example: for a query selecting only id and customer_name, a row with name "A" gives a
      // customer whose name is "A" and whose other fields keep their defaults. The same row with
      // name NULL gives a null customer.
      _tmpCustomer = new CustomerEntity();
      if (_cursorIndexOfCode != -1) {
        _tmpCustomer.setCode(cursor.getString(_cursorIndexOfCode));
      }
      if (_cursorIndexOfName != -1) {
        _tmpCustomer.setName(cursor.getString(_cursorIndexOfName));
      }
      if (_cursorIndexOfAddress != -1) {
        _tmpCustomer.setAddress(cursor.getString(_cursorIndexOfAddress));
      }
      if (_cursorIndexOfTin != -1) {
        _tmpCustomer.setTin(cursor.getString(_cursorIndexOfTin));
      }
      if (_cursorIndexOfZone != -1) {
        _tmpCustomer.setZone(cursor.getString(_cursorIndexOfZone));
      }
      if (_cursorIndexOfTaxType != -1) {
        _tmpCustomer.setTaxType(cursor.getInt(_cursorIndexOfTaxType));
      }
      if (_cursorIndexOfSync_1 != -1) {
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfSync_1);
        _tmpCustomer.setSync(_tmp != 0);
      }
      if (_cursorIndexOfPriceType != -1) {
        _tmpCustomer.setPriceType(cursor.getString(_cursorIndexOfPriceType));
      }
      if (_cursorIndexOfNew != -1) {
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfNew);
        _tmpCustomer.setNew(_tmp_1 != 0);
      }
      if (_cursorIndexOfEmail != -1) {
        _tmpCustomer.setEmail(cursor.getString(_cursorIndexOfEmail));
      }
      if (_cursorIndexOfColor != -1) {
        _tmpCustomer.setColor(cursor.getString(_cursorIndexOfColor));
      }
      if (_cursorIndexOfPhones != -1) {
        final String _tmp_2;
        _tmp_2 = cursor.getString(_cursorIndexOfPhones);
        _tmpCustomer.setPhones(__converter.toStrings(_tmp_2));
      }
      if (_cursorIndexOfCompanyId != -1) {
        _tmpCustomer.setCompanyId(cursor.getString(_cursorIndexOfCompanyId));
      }
    } else {
      _tmpCustomer = null;
    }
    final TransactionEntity _item = new TransactionEntity();
    // A column absent from the projection leaves that field at whatever value a new
    // TransactionEntity starts with. A column that is present but NULL still calls the setter,
    // with null or, for numbers, the cursor's reading of NULL.
    if (_cursorIndexOfId != -1) {
      _item.setId(cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfRegisterDate != -1) {
      final Long _tmp_3;
      // A NULL date stays null before conversion instead of being read as a long.
      if (cursor.isNull(_cursorIndexOfRegisterDate)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getLong(_cursorIndexOfRegisterDate);
      }
      _item.setRegisterDate(__converter.toDate(_tmp_3));
    }
    if (_cursorIndexOfUploadDate != -1) {
      final Long _tmp_4;
      if (cursor.isNull(_cursorIndexOfUploadDate)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getLong(_cursorIndexOfUploadDate);
      }
      _item.setUploadDate(__converter.toDate(_tmp_4));
    }
    if (_cursorIndexOfType != -1) {
      final String _tmp_5;
      _tmp_5 = cursor.getString(_cursorIndexOfType);
      _item.setType(__converter.toType(_tmp_5));
    }
    if (_cursorIndexOfSync != -1) {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfSync);
      _item.setSync(_tmp_6 != 0);
    }
    if (_cursorIndexOfNotes != -1) {
      _item.setNotes(cursor.getString(_cursorIndexOfNotes));
    }
    if (_cursorIndexOfDiscount != -1) {
      final String _tmp_7;
      _tmp_7 = cursor.getString(_cursorIndexOfDiscount);
      _item.setDiscount(__converter.toBigDecimal(_tmp_7));
    }
    if (_cursorIndexOfBaseTax != -1) {
      final String _tmp_8;
      _tmp_8 = cursor.getString(_cursorIndexOfBaseTax);
      _item.setBaseTax(__converter.toBigDecimal(_tmp_8));
    }
    if (_cursorIndexOfBase != -1) {
      final String _tmp_9;
      _tmp_9 = cursor.getString(_cursorIndexOfBase);
      _item.setBase(__converter.toBigDecimal(_tmp_9));
    }
    if (_cursorIndexOfTotal != -1) {
      final String _tmp_10;
      _tmp_10 = cursor.getString(_cursorIndexOfTotal);
      _item.setTotal(__converter.toBigDecimal(_tmp_10));
    }
    if (_cursorIndexOfRemoteDocument != -1) {
      _item.setRemoteDocument(cursor.getString(_cursorIndexOfRemoteDocument));
    }
    // The customer is always set, even when it is null, so a row without customer data clears any
    // default the entity had.
    _item.setCustomer(_tmpCustomer);
    return _item;
  }
}
