/*
 * Implements the product DAO over a RoomDatabase. The constructor builds one statement adapter per
 * write: insert, delete by code, update by code and delete all. Each public write wraps its
 * adapter in begin, success and end calls on the database. The reads are lazy: findGroups,
 * findBy() and findBy(query) return Rx sources whose callables query only on subscription and map
 * each row to a ProductEntity field by field. count instead hands back an open cursor for the
 * caller to read and close.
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

import com.zalralix.soft.sf.persistence.entities.ProductEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the products table. Every write runs in its own transaction. The price map is
 * stored as one JSON text through DataConverters.
 */
public final class ProductDao_Impl implements ProductDao {
  /**
   * The database every adapter, shared statement and query runs against; the transactions are
   * begun and ended on it too.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so saving a product that clashes with an existing row on a
   * unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  /**
   * Turns the price map to and from the text of the price column; both write binders and both row
   * readers go through it.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Deletes by code only, so the other fields of the entity passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  /**
   * Rewrites every column of the row found by the entity's code.
   */
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  /**
   * One compiled DELETE that is reused; removeAll borrows it with acquire() and must hand it back
   * with release().
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  /**
   * All adapters are built once here and reused for every call, so their SQL is compiled at most
   * once per DAO.
   */
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: code is 1, price is 4, fractional is 11. A new
        // column needs a place here and a bind call with the matching index.
        return "INSERT OR REPLACE INTO `products`(`code`,`name`,`group`,`price`,`stock`,`tax`,`brand`,`color`,`company_id`,`unit`,`fractional`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // Each nullable text field is bound as SQL NULL when absent, not as a string.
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
        if (value.getGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup());
        }
        final String _tmp;
        // A price map that the converter turns into null is stored as NULL; otherwise the column
        // holds the converted text.
        _tmp = __dataConverters.fromMapBigDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Stock is stored as an integer and tax as a real.
        stmt.bindLong(5, value.getStock());
        stmt.bindDouble(6, value.getTax());
        if (value.getBrand() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrand());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompanyId());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnit());
        }
        final int _tmp_1;
        // SQLite has no boolean type, so fractional is stored as 1 or 0; the readers turn any
        // non-zero value back into true.
        _tmp_1 = value.isFractional() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // In SQL, code = NULL matches no row, so an entity with a null code deletes nothing.
        return "DELETE FROM `products` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // There are twelve placeholders: 1 to 11 set every column and 12 finds the row. OR REPLACE
        // removes any other row that the new values would clash with on a unique constraint,
        // instead of aborting.
        return "UPDATE OR REPLACE `products` SET `code` = ?,`name` = ?,`group` = ?,`price` = ?,`stock` = ?,`tax` = ?,`brand` = ?,`color` = ?,`company_id` = ?,`unit` = ?,`fractional` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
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
        if (value.getGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup());
        }
        final String _tmp;
        _tmp = __dataConverters.fromMapBigDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getStock());
        stmt.bindDouble(6, value.getTax());
        if (value.getBrand() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrand());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompanyId());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnit());
        }
        final int _tmp_1;
        _tmp_1 = value.isFractional() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // Index 12 binds the same code as index 1, so the row is found by the entity's own code
        // and that code stays unchanged. A null code matches no row.
        if (value.getCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCode());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every product row is deleted.
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

  @Override
  public void save(final ProductEntity... products) {
    // The whole array goes in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the entire batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long save(final ProductEntity product) {
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the inserted row, and that is what the caller
      // receives.
      long _result = __insertionAdapterOfProductEntity.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductEntity product) {
    __db.beginTransaction();
    try {
      // A code that matches no row changes nothing and raises no error.
      __deletionAdapterOfProductEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductEntity product) {
    __db.beginTransaction();
    try {
      // This uses the same transaction pattern as delete; the number of changed rows is not
      // returned.
      __updateAdapterOfProductEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    // The shared statement is taken before the transaction and released in finally after it ends,
    // so it goes back for reuse even when the delete throws.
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

  /**
   * Each distinct non-null group once, in no particular order. An empty table gives an empty list.
   */
  @Override
  public Maybe<List<String>> findGroups() {
    final String _sql = "SELECT DISTINCT `group` FROM products WHERE `group` IS NOT NULL";
    // The statement is acquired when findGroups is called, but the query runs only when the Maybe
    // is subscribed, and every subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // The list is sized to the row count. The callable always returns a list and never null,
          // so the Maybe emits a value rather than completing empty.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Index 0 is the single selected column, group.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when the callable is garbage-collected,
      // because the Maybe may be subscribed again and run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<ProductEntity> findBy() {
    final String _sql = "SELECT * FROM products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable again each time the products table is invalidated, so the Flowable
    // emits again after writes to it. Only the first row is read. With an empty table the callable
    // returns null, which RxRoom does not pass on as an item.
    return RxRoom.createFlowable(__db, new String[]{"products"}, new Callable<ProductEntity>() {
      @Override
      public ProductEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails at once if a column is missing. SELECT * returns every
          // column, so a missing one means the table and the entity disagree.
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("stock");
          final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("tax");
          final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfFractional = _cursor.getColumnIndexOrThrow("fractional");
          final ProductEntity _result;
          // moveToFirst is false on an empty result, which leads to the null result below.
          if(_cursor.moveToFirst()) {
            _result = new ProductEntity();
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setGroup(_cursor.getString(_cursorIndexOfGroup));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPrice);
            // The stored text goes back through the converter to rebuild the price map.
            _result.setPrice(__dataConverters.toMapBigDecimal(_tmp));
            _result.setStock(_cursor.getLong(_cursorIndexOfStock));
            _result.setTax(_cursor.getDouble(_cursorIndexOfTax));
            _result.setBrand(_cursor.getString(_cursorIndexOfBrand));
            _result.setColor(_cursor.getString(_cursorIndexOfColor));
            _result.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
            _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFractional);
            _result.setFractional(_tmp_1 != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This is released on garbage collection for the same reason as in findGroups: each run
      // after an invalidation reuses the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Cursor count(final SupportSQLiteQuery query) {
    // The cursor comes back open and unread, and the caller must close it; DefaultDao.countBy does
    // this in its finally block. The query runs at once on the calling thread.
    final Cursor _cursor = __db.query(query);
    return _cursor;
  }

  @Override
  public Single<List<ProductEntity>> findBy(final SupportSQLiteQuery query) {
    // The query runs once per subscription, with no table observation; an empty result gives an
    // empty list.
    return Single.fromCallable(new Callable<List<ProductEntity>>() {
      @Override
      public List<ProductEntity> call() throws Exception {
        final Cursor _cursor = __db.query(query);
        try {
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductEntity _item;
            // Rows go through the lenient converter below because a raw query may select only some
            // of the columns.
            _item = __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesProductEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Unlike findBy(), this uses getColumnIndex, which returns -1 for an absent column, and such
   * fields keep the values the no-argument constructor left. A query that selects only code and
   * name, for example, yields entities whose price, stock and other fields stay unset.
   */
  private ProductEntity __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesProductEntity(
      Cursor cursor) {
    final ProductEntity _entity = new ProductEntity();
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    if (_cursorIndexOfCode != -1) {
      _entity.setCode(cursor.getString(_cursorIndexOfCode));
    }
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfGroup = cursor.getColumnIndex("group");
    if (_cursorIndexOfGroup != -1) {
      _entity.setGroup(cursor.getString(_cursorIndexOfGroup));
    }
    final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
    if (_cursorIndexOfPrice != -1) {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfPrice);
      _entity.setPrice(__dataConverters.toMapBigDecimal(_tmp));
    }
    final int _cursorIndexOfStock = cursor.getColumnIndex("stock");
    if (_cursorIndexOfStock != -1) {
      _entity.setStock(cursor.getLong(_cursorIndexOfStock));
    }
    final int _cursorIndexOfTax = cursor.getColumnIndex("tax");
    if (_cursorIndexOfTax != -1) {
      _entity.setTax(cursor.getDouble(_cursorIndexOfTax));
    }
    final int _cursorIndexOfBrand = cursor.getColumnIndex("brand");
    if (_cursorIndexOfBrand != -1) {
      _entity.setBrand(cursor.getString(_cursorIndexOfBrand));
    }
    final int _cursorIndexOfColor = cursor.getColumnIndex("color");
    if (_cursorIndexOfColor != -1) {
      _entity.setColor(cursor.getString(_cursorIndexOfColor));
    }
    final int _cursorIndexOfCompanyId = cursor.getColumnIndex("company_id");
    if (_cursorIndexOfCompanyId != -1) {
      _entity.setCompanyId(cursor.getString(_cursorIndexOfCompanyId));
    }
    final int _cursorIndexOfUnit = cursor.getColumnIndex("unit");
    if (_cursorIndexOfUnit != -1) {
      _entity.setUnit(cursor.getString(_cursorIndexOfUnit));
    }
    final int _cursorIndexOfFractional = cursor.getColumnIndex("fractional");
    if (_cursorIndexOfFractional != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfFractional);
      _entity.setFractional(_tmp_1 != 0);
    }
    return _entity;
  }
}
