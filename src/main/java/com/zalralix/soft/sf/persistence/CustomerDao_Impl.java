/*
 * Implements CustomerDao over Room for the customers table. Writes go through three
 * prepared-statement adapters (insert-or-replace, delete by code, update-or-replace by code) and
 * one shared delete-all statement, and each write runs in its own transaction. Reads map cursor
 * columns onto CustomerEntity setters, turning stored 0/1 integers into booleans and the phones
 * text column into a string list. The same DataConverters instance serves the write binders and
 * the read mappers. The Flowable query is run again by RxRoom whenever the customers table is
 * invalidated, while the raw-query path reads once inside a Single.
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

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CustomerDao_Impl implements CustomerDao {
  /**
   * Every adapter, shared statement and query in this class is bound to this database, and each
   * write method begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so saving an entity whose code already exists
   * replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCustomerEntity;

  /**
   * Turns the phones list into one text column and back; used by both write binders and both row
   * mappers, so they always agree on the stored format.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCustomerEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCustomerEntity;

  /**
   * One reusable compiled DELETE statement; every acquire must be matched by a release so it can
   * be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerEntity = new EntityInsertionAdapter<CustomerEntity>(__db) {
      public String createQuery() {
        // Placeholders 1 to 13 follow the column list in order, and bind below uses the same
        // numbering, so adding or moving a column means shifting every index after it in both
        // places.
        return "INSERT OR REPLACE INTO `customers`(`code`,`name`,`address`,`tin`,`zone`,`tax_type`,`sync`,`price_type`,`is_new`,`email`,`color`,`phones`,`company_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        // Each nullable string is checked first so that a null field is stored as SQL NULL instead
        // of being passed to bindString.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }

        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }

        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }

        if (value.getTin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTin());
        }

        if (value.getZone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZone());
        }

        // taxType is a primitive int, so it is bound directly with no null check.
        stmt.bindLong(6, value.getTaxType());

        final int _tmp;
        // SQLite has no boolean type; true is stored as 1 and false as 0, matching the != 0 test
        // the readers apply.
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(7, _tmp);

        if (value.getPriceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPriceType());
        }

        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);

        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }

        if (value.getColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColor());
        }

        final String _tmp_2;
        // The list is written as a JSON array string, for example ["555","556"]; if serialisation
        // throws, the converter returns null and the column is stored as NULL.
        _tmp_2 = __dataConverters.fromStrings(value.getPhones());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }

        if (value.getCompanyId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCompanyId());
        }
      }
    };
    this.__deletionAdapterOfCustomerEntity = new EntityDeletionOrUpdateAdapter<CustomerEntity>(__db) {
      public String createQuery() {
        // Rows are matched on code alone, so the other fields of the passed entity play no part in
        // which row is deleted.
        return "DELETE FROM `customers` WHERE `code` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    this.__updateAdapterOfCustomerEntity = new EntityDeletionOrUpdateAdapter<CustomerEntity>(__db) {
      public String createQuery() {
        // Fourteen placeholders: 1 to 13 set the columns in insert order and 14 is the WHERE key.
        // Because both come from the same getCode, an update rewrites the row in place and never
        // changes its code.
        return "UPDATE OR REPLACE `customers` SET `code` = ?,`name` = ?,`address` = ?,`tin` = ?,`zone` = ?,`tax_type` = ?,`sync` = ?,`price_type` = ?,`is_new` = ?,`email` = ?,`color` = ?,`phones` = ?,`company_id` = ? WHERE `code` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }

        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }

        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }

        if (value.getTin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTin());
        }

        if (value.getZone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZone());
        }

        stmt.bindLong(6, value.getTaxType());

        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(7, _tmp);

        if (value.getPriceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPriceType());
        }

        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);

        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }

        if (value.getColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColor());
        }

        final String _tmp_2;
        _tmp_2 = __dataConverters.fromStrings(value.getPhones());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }

        if (value.getCompanyId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCompanyId());
        }

        // Binds the match key for WHERE code = ?, read from the same entity as placeholder 1.
        if (value.getCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCode());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM customers";
        return _query;
      }
    };
  }

  @Override
  public void save(CustomerEntity... entities) {
    // All entities passed in one call are inserted inside a single transaction, so if any insert
    // throws, none of them are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerEntity.insert(entities);
      // Only reaching this line commits; an exception skips it, and endTransaction in finally then
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long save(CustomerEntity entity) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row that was inserted, including when it replaced an
      // existing row with the same code.
      long _result = __insertionAdapterOfCustomerEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CustomerEntity entity) {
    __db.beginTransaction();
    try {
      // Runs the DELETE bound to this entity's code; no row is removed if the code does not exist.
      __deletionAdapterOfCustomerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CustomerEntity entity) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this entity's code; no row changes if the code does not exist.
      __updateAdapterOfCustomerEntity.handle(entity);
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
  public Flowable<CustomerEntity> findBy() {
    final String _sql = "SELECT * FROM customers";
    // The SQL has no placeholders, hence zero bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the customers table and calls this callable again each time the table is
    // invalidated, so subscribers see each change without polling.
    return RxRoom.createFlowable(__db, new String[]{"customers"}, new Callable<CustomerEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public CustomerEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails at once if an expected column is missing. The raw-query
          // mapper below instead skips absent columns.
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfTin = _cursor.getColumnIndexOrThrow("tin");
          final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
          final int _cursorIndexOfTaxType = _cursor.getColumnIndexOrThrow("tax_type");
          final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("sync");
          final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("price_type");
          final int _cursorIndexOfNew = _cursor.getColumnIndexOrThrow("is_new");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfPhones = _cursor.getColumnIndexOrThrow("phones");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
          final CustomerEntity _result;
          // Only the first row is mapped, even though the query selects every customer; an empty
          // table gives null.
          if(_cursor.moveToFirst()) {
            _result = new CustomerEntity();
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _result.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpTin;
            _tmpTin = _cursor.getString(_cursorIndexOfTin);
            _result.setTin(_tmpTin);
            final String _tmpZone;
            _tmpZone = _cursor.getString(_cursorIndexOfZone);
            _result.setZone(_tmpZone);
            final int _tmpTaxType;
            _tmpTaxType = _cursor.getInt(_cursorIndexOfTaxType);
            _result.setTaxType(_tmpTaxType);
            final boolean _tmpSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSync);
            // Any non-zero stored value reads as true, so for example 1 and 2 both give true.
            _tmpSync = _tmp != 0;
            _result.setSync(_tmpSync);
            final String _tmpPriceType;
            _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
            _result.setPriceType(_tmpPriceType);
            final boolean _tmpNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNew);
            _tmpNew = _tmp_1 != 0;
            _result.setNew(_tmpNew);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _result.setColor(_tmpColor);
            final List<String> _tmpPhones;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhones);
            // The JSON text is parsed back into a list. The converter catches any throwable, so
            // unreadable text gives a null list rather than an exception.
            _tmpPhones = __dataConverters.toStrings(_tmp_2);
            _result.setPhones(_tmpPhones);
            final String _tmpCompanyId;
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            _result.setCompanyId(_tmpCompanyId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a getter or converter throws during
          // mapping.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Cursor count(SupportSQLiteQuery query) {
    // Hands back the open cursor straight from the caller's query; the caller must close it.
    return __db.query(query);
  }

  @Override
  public Single<List<CustomerEntity>> findBy(SupportSQLiteQuery _internalQuery) {
    // The query is not run until subscription, and it runs on whichever scheduler the subscriber
    // chooses. The cursor is read once and not observed for later changes.
    return Single.fromCallable(new Callable<List<CustomerEntity>>() {
      @Override
      public List<CustomerEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_internalQuery);
        try {
          // The row count sizes the list in advance; an empty result gives an empty list, never
          // null.
          final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerEntity _item;
            _item = __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesCustomerEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  private CustomerEntity __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesCustomerEntity(
      Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select. With SELECT code, name, for
    // example, only code and name are set and every other field keeps its CustomerEntity default.
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int _cursorIndexOfTin = cursor.getColumnIndex("tin");
    final int _cursorIndexOfZone = cursor.getColumnIndex("zone");
    final int _cursorIndexOfTaxType = cursor.getColumnIndex("tax_type");
    final int _cursorIndexOfSync = cursor.getColumnIndex("sync");
    final int _cursorIndexOfPriceType = cursor.getColumnIndex("price_type");
    final int _cursorIndexOfNew = cursor.getColumnIndex("is_new");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfColor = cursor.getColumnIndex("color");
    final int _cursorIndexOfPhones = cursor.getColumnIndex("phones");
    final int _cursorIndexOfCompanyId = cursor.getColumnIndex("company_id");
    final CustomerEntity _item;
    _item = new CustomerEntity();
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_cursorIndexOfCode);
      _item.setCode(_tmpCode);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfAddress != -1) {
      final String _tmpAddress;
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      _item.setAddress(_tmpAddress);
    }
    if (_cursorIndexOfTin != -1) {
      final String _tmpTin;
      _tmpTin = cursor.getString(_cursorIndexOfTin);
      _item.setTin(_tmpTin);
    }
    if (_cursorIndexOfZone != -1) {
      final String _tmpZone;
      _tmpZone = cursor.getString(_cursorIndexOfZone);
      _item.setZone(_tmpZone);
    }
    if (_cursorIndexOfTaxType != -1) {
      final int _tmpTaxType;
      _tmpTaxType = cursor.getInt(_cursorIndexOfTaxType);
      _item.setTaxType(_tmpTaxType);
    }
    if (_cursorIndexOfSync != -1) {
      final boolean _tmpSync;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfSync);
      _tmpSync = _tmp != 0;
      _item.setSync(_tmpSync);
    }
    if (_cursorIndexOfPriceType != -1) {
      final String _tmpPriceType;
      _tmpPriceType = cursor.getString(_cursorIndexOfPriceType);
      _item.setPriceType(_tmpPriceType);
    }
    if (_cursorIndexOfNew != -1) {
      final boolean _tmpNew;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfNew);
      _tmpNew = _tmp_1 != 0;
      _item.setNew(_tmpNew);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      _item.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfColor != -1) {
      final String _tmpColor;
      _tmpColor = cursor.getString(_cursorIndexOfColor);
      _item.setColor(_tmpColor);
    }
    if (_cursorIndexOfPhones != -1) {
      final List<String> _tmpPhones;
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfPhones);
      _tmpPhones = __dataConverters.toStrings(_tmp_2);
      _item.setPhones(_tmpPhones);
    }
    if (_cursorIndexOfCompanyId != -1) {
      final String _tmpCompanyId;
      _tmpCompanyId = cursor.getString(_cursorIndexOfCompanyId);
      _item.setCompanyId(_tmpCompanyId);
    }
    return _item;
  }
}
