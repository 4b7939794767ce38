/*
 * Stores and loads ProductTransactionEntity objects as rows of the product_transactions table
 * through a Room database. BigDecimal amounts are turned into text by DataConverters, and the
 * nested ProductEntity is flattened into the product_* columns of the same row. The constructor
 * builds four statements once: an insert, a delete by id, an update by id and a delete-all. The
 * write methods run these inside a begin, setTransactionSuccessful, endTransaction bracket, so a
 * failure rolls the work back. Reads reverse the mapping and rebuild the product only when some
 * product column holds a value. findBy() streams the first row of the table as a Flowable, while
 * findBy(query) and count(query) run SQL that the caller supplies.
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
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductTransactionDao_Impl implements ProductTransactionDao {
  /**
   * Database that every statement and query goes through; it also provides the transaction bracket
   * used by each write method.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement with 20 placeholders; the bind order in its adapter must match the column
   * list in createQuery one for one.
   */
  private final EntityInsertionAdapter<ProductTransactionEntity> __insertionAdapterOfProductTransactionEntity;

  private final EntityDeletionOrUpdateAdapter<ProductTransactionEntity> __deletionAdapterOfProductTransactionEntity;

  /**
   * Update statement keyed by id; its first 20 parameters are bound exactly as in the insert
   * adapter.
   */
  private final EntityDeletionOrUpdateAdapter<ProductTransactionEntity> __updateAdapterOfProductTransactionEntity;

  /**
   * Delete-all statement; removeAll acquires a compiled copy from it and hands that copy back
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  /**
   * One converter instance shared by every bind and every read, so writes and reads use the same
   * text form for BigDecimal values and for the product price map.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public ProductTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductTransactionEntity = new EntityInsertionAdapter<ProductTransactionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new row clashes with an existing row on a uniqueness
        // constraint, the old row is deleted and this one takes its place, so saving an entity
        // whose id already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `product_transactions`(`id`,`quantity`,`transaction_id`,`price_type`,`price`,`base`,`total`,`tax`,`discount`,`product_code`,`product_name`,`product_group`,`product_price`,`product_stock`,`product_tax`,`product_brand`,`product_color`,`product_company_id`,`product_unit`,`product_fractional`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTransactionEntity value) {
        // A null id is bound as SQL NULL instead of being unboxed; every nullable object field
        // below follows the same null-or-value pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        // Quantity and money values are bound as text produced by the converter rather than as
        // numbers; a null from the converter becomes NULL in the column.
        _tmp = __dataConverters.fromBigDecimal(value.getQuantity());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // transaction_id is bound without a null check, so a stored row always has a number in
        // this column.
        stmt.bindLong(3, value.getTransactionId());
        if (value.getPriceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPriceType());
        }
        final String _tmp_1;
        _tmp_1 = __dataConverters.fromBigDecimal(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dataConverters.fromBigDecimal(value.getBase());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverters.fromBigDecimal(value.getTotal());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dataConverters.fromBigDecimal(value.getTax());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dataConverters.fromBigDecimal(value.getDiscount());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        // The nested product fills columns 10 to 20 of the same row; no separate table is
        // involved.
        final ProductEntity _tmpProduct = value.getProduct();
        if (_tmpProduct != null) {
          if (_tmpProduct.getCode() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProduct.getCode());
          }
          if (_tmpProduct.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProduct.getName());
          }
          if (_tmpProduct.getGroup() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProduct.getGroup());
          }
          final String _tmpProduct_1;
          _tmpProduct_1 = __dataConverters.fromMapBigDecimal(_tmpProduct.getPrice());
          if (_tmpProduct_1 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProduct_1);
          }
          // Stock, tax and the fractional flag are bound without null checks, so a present product
          // always writes non-null values in columns 14, 15 and 20. This is what lets the readers
          // tell a stored product from a missing one.
          stmt.bindLong(14, _tmpProduct.getStock());
          stmt.bindDouble(15, _tmpProduct.getTax());
          if (_tmpProduct.getBrand() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpProduct.getBrand());
          }
          if (_tmpProduct.getColor() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpProduct.getColor());
          }
          if (_tmpProduct.getCompanyId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpProduct.getCompanyId());
          }
          if (_tmpProduct.getUnit() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpProduct.getUnit());
          }
          final int _tmp_6;
          // The boolean is stored as 1 or 0; the readers map any non-zero value back to true.
          _tmp_6 = _tmpProduct.isFractional() ? 1 : 0;
          stmt.bindLong(20, _tmp_6);
        } else {
          // With no product, all eleven product columns become NULL. The readers turn this
          // all-NULL pattern back into a null product, so a null product is read back as null.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Deletes only the row whose id matches. With a null id the test id = NULL is never true in
    // SQL, so nothing is deleted.
    this.__deletionAdapterOfProductTransactionEntity = new EntityDeletionOrUpdateAdapter<ProductTransactionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `product_transactions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTransactionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProductTransactionEntity = new EntityDeletionOrUpdateAdapter<ProductTransactionEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter 21 is the WHERE key. OR REPLACE means that if the new values clash with
        // another row on a uniqueness constraint, that other row is removed instead of the update
        // failing.
        return "UPDATE OR REPLACE `product_transactions` SET `id` = ?,`quantity` = ?,`transaction_id` = ?,`price_type` = ?,`price` = ?,`base` = ?,`total` = ?,`tax` = ?,`discount` = ?,`product_code` = ?,`product_name` = ?,`product_group` = ?,`product_price` = ?,`product_stock` = ?,`product_tax` = ?,`product_brand` = ?,`product_color` = ?,`product_company_id` = ?,`product_unit` = ?,`product_fractional` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTransactionEntity value) {
        // Parameters 1 to 20 repeat the insert binding exactly, so a change to the column list has
        // to be made in both adapters and in both queries.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        _tmp = __dataConverters.fromBigDecimal(value.getQuantity());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTransactionId());
        if (value.getPriceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPriceType());
        }
        final String _tmp_1;
        _tmp_1 = __dataConverters.fromBigDecimal(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dataConverters.fromBigDecimal(value.getBase());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverters.fromBigDecimal(value.getTotal());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dataConverters.fromBigDecimal(value.getTax());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dataConverters.fromBigDecimal(value.getDiscount());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final ProductEntity _tmpProduct = value.getProduct();
        if (_tmpProduct != null) {
          if (_tmpProduct.getCode() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProduct.getCode());
          }
          if (_tmpProduct.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProduct.getName());
          }
          if (_tmpProduct.getGroup() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProduct.getGroup());
          }
          final String _tmpProduct_1;
          _tmpProduct_1 = __dataConverters.fromMapBigDecimal(_tmpProduct.getPrice());
          if (_tmpProduct_1 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProduct_1);
          }
          stmt.bindLong(14, _tmpProduct.getStock());
          stmt.bindDouble(15, _tmpProduct.getTax());
          if (_tmpProduct.getBrand() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpProduct.getBrand());
          }
          if (_tmpProduct.getColor() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpProduct.getColor());
          }
          if (_tmpProduct.getCompanyId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpProduct.getCompanyId());
          }
          if (_tmpProduct.getUnit() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpProduct.getUnit());
          }
          final int _tmp_6;
          _tmp_6 = _tmpProduct.isFractional() ? 1 : 0;
          stmt.bindLong(20, _tmp_6);
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The same id is bound again for the WHERE clause, so an entity with a null id updates no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_transactions";
        return _query;
      }
    };
  }

  @Override
  public void save(final ProductTransactionEntity... productTransactions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductTransactionEntity.insert(productTransactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long save(final ProductTransactionEntity productTransactions) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductTransactionEntity.insertAndReturnId(productTransactions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductTransactionEntity productTransactions) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductTransactionEntity.handle(productTransactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductTransactionEntity productTransactions) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProductTransactionEntity.handle(productTransactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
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
  public Flowable<ProductTransactionEntity> findBy() {
    final String _sql = "SELECT * FROM product_transactions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"product_transactions"}, new Callable<ProductTransactionEntity>() {
      @Override
      public ProductTransactionEntity call() throws Exception {
        // getColumnIndexOrThrow is used because SELECT * must return every column. A missing
        // column means the table no longer matches this mapping, and the call fails at once
        // instead of reading wrong data.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
          final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("price_type");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfBase = _cursor.getColumnIndexOrThrow("base");
          final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
          final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("tax");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("product_code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("product_name");
          final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("product_group");
          final int _cursorIndexOfPrice_1 = _cursor.getColumnIndexOrThrow("product_price");
          final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("product_stock");
          final int _cursorIndexOfTax_1 = _cursor.getColumnIndexOrThrow("product_tax");
          final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("product_brand");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("product_color");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("product_company_id");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("product_unit");
          final int _cursorIndexOfFractional = _cursor.getColumnIndexOrThrow("product_fractional");
          final ProductTransactionEntity _result;
          // moveToFirst is false on an empty table, and then the callable returns null instead of
          // an entity.
          if(_cursor.moveToFirst()) {
            final ProductEntity _tmpProduct;
            // The product is rebuilt unless all eleven product columns are NULL. Example: a row
            // saved with a null product has NULL in all of them, so _tmpProduct stays null. A row
            // saved with a product always has stock, tax and fractional set, so a product is built
            // even if all its text fields are NULL.
            if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfGroup) && _cursor.isNull(_cursorIndexOfPrice_1) && _cursor.isNull(_cursorIndexOfStock) && _cursor.isNull(_cursorIndexOfTax_1) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfFractional))) {
              _tmpProduct = new ProductEntity();
              _tmpProduct.setCode(_cursor.getString(_cursorIndexOfCode));
              _tmpProduct.setName(_cursor.getString(_cursorIndexOfName));
              _tmpProduct.setGroup(_cursor.getString(_cursorIndexOfGroup));
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPrice_1);
              _tmpProduct.setPrice(__dataConverters.toMapBigDecimal(_tmp));
              _tmpProduct.setStock(_cursor.getLong(_cursorIndexOfStock));
              _tmpProduct.setTax(_cursor.getDouble(_cursorIndexOfTax_1));
              _tmpProduct.setBrand(_cursor.getString(_cursorIndexOfBrand));
              _tmpProduct.setColor(_cursor.getString(_cursorIndexOfColor));
              _tmpProduct.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
              _tmpProduct.setUnit(_cursor.getString(_cursorIndexOfUnit));
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFractional);
              _tmpProduct.setFractional(_tmp_1 != 0);
            }  else  {
              _tmpProduct = null;
            }
            _result = new ProductTransactionEntity();
            final Integer _tmpId;
            // Checked for NULL first because reading a NULL cell with getInt cannot give null, and
            // the check keeps an absent id as null instead of a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfQuantity);
            final BigDecimal _tmpQuantity;
            _tmpQuantity = __dataConverters.toBigDecimal(_tmp_2);
            _result.setQuantity(_tmpQuantity);
            _result.setTransactionId(_cursor.getLong(_cursorIndexOfTransactionId));
            _result.setPriceType(_cursor.getString(_cursorIndexOfPriceType));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPrice);
            final BigDecimal _tmpPrice;
            _tmpPrice = __dataConverters.toBigDecimal(_tmp_3);
            _result.setPrice(_tmpPrice);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBase);
            final BigDecimal _tmpBase;
            _tmpBase = __dataConverters.toBigDecimal(_tmp_4);
            _result.setBase(_tmpBase);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTotal);
            final BigDecimal _tmpTotal;
            _tmpTotal = __dataConverters.toBigDecimal(_tmp_5);
            _result.setTotal(_tmpTotal);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTax);
            final BigDecimal _tmpTax;
            _tmpTax = __dataConverters.toBigDecimal(_tmp_6);
            _result.setTax(_tmpTax);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDiscount);
            final BigDecimal _tmpDiscount;
            _tmpDiscount = __dataConverters.toBigDecimal(_tmp_7);
            _result.setDiscount(_tmpDiscount);
            _result.setProduct(_tmpProduct);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object when the callable itself is garbage-collected, since the
      // query must outlive every re-run of call().
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Cursor count(final SupportSQLiteQuery query) {
    final Cursor _cursor = __db.query(query);
    return _cursor;
  }

  @Override
  public Single<List<ProductTransactionEntity>> findBy(final SupportSQLiteQuery query) {
    return Single.fromCallable(new Callable<List<ProductTransactionEntity>>() {
      @Override
      public List<ProductTransactionEntity> call() throws Exception {
        final Cursor _cursor = __db.query(query);
        try {
          // getCount only sizes the list up front. Rows are then read with moveToNext, which
          // starts before the first row, so an empty result gives an empty list.
          final List<ProductTransactionEntity> _result = new ArrayList<ProductTransactionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductTransactionEntity _item;
            _item = __ProductTransactionEntity_toProductTransactionEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if mapping a row throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Maps the cursor's current row. Unlike findBy(), it uses getColumnIndex, which gives -1 for a
   * column absent from the result, and skips each such field, leaving it at whatever the
   * ProductTransactionEntity constructor set. Example: a query selecting only id and total yields
   * entities with just those two fields set and a null product, because no product column is
   * present.
   */
  private ProductTransactionEntity __ProductTransactionEntity_toProductTransactionEntity(
      Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfQuantity = _cursor.getColumnIndex("quantity");
    final int _cursorIndexOfTransactionId = _cursor.getColumnIndex("transaction_id");
    final int _cursorIndexOfPriceType = _cursor.getColumnIndex("price_type");
    final int _cursorIndexOfPrice = _cursor.getColumnIndex("price");
    final int _cursorIndexOfBase = _cursor.getColumnIndex("base");
    final int _cursorIndexOfTotal = _cursor.getColumnIndex("total");
    final int _cursorIndexOfTax = _cursor.getColumnIndex("tax");
    final int _cursorIndexOfDiscount = _cursor.getColumnIndex("discount");
    final int _cursorIndexOfCode = _cursor.getColumnIndex("product_code");
    final int _cursorIndexOfName = _cursor.getColumnIndex("product_name");
    final int _cursorIndexOfGroup = _cursor.getColumnIndex("product_group");
    final int _cursorIndexOfPrice_1 = _cursor.getColumnIndex("product_price");
    final int _cursorIndexOfStock = _cursor.getColumnIndex("product_stock");
    final int _cursorIndexOfTax_1 = _cursor.getColumnIndex("product_tax");
    final int _cursorIndexOfBrand = _cursor.getColumnIndex("product_brand");
    final int _cursorIndexOfColor = _cursor.getColumnIndex("product_color");
    final int _cursorIndexOfCompanyId = _cursor.getColumnIndex("product_company_id");
    final int _cursorIndexOfUnit = _cursor.getColumnIndex("product_unit");
    final int _cursorIndexOfFractional = _cursor.getColumnIndex("product_fractional");
    final ProductEntity _tmpProduct;
    // The embedded product is built only if at least one of its columns is present and non-null
    if ((_cursorIndexOfCode != -1 && !_cursor.isNull(_cursorIndexOfCode)) || (_cursorIndexOfName != -1 && !_cursor.isNull(_cursorIndexOfName)) || (_cursorIndexOfGroup != -1 && !_cursor.isNull(_cursorIndexOfGroup)) || (_cursorIndexOfPrice_1 != -1 && !_cursor.isNull(_cursorIndexOfPrice_1)) || (_cursorIndexOfStock != -1 && !_cursor.isNull(_cursorIndexOfStock)) || (_cursorIndexOfTax_1 != -1 && !_cursor.isNull(_cursorIndexOfTax_1)) || (_cursorIndexOfBrand != -1 && !_cursor.isNull(_cursorIndexOfBrand)) || (_cursorIndexOfColor != -1 && !_cursor.isNull(_cursorIndexOfColor)) || (_cursorIndexOfCompanyId != -1 && !_cursor.isNull(_cursorIndexOfCompanyId)) || (_cursorIndexOfUnit != -1 && !_cursor.isNull(_cursorIndexOfUnit)) || (_cursorIndexOfFractional != -1 && !_cursor.isNull(_cursorIndexOfFractional))) {
      _tmpProduct = new ProductEntity();
      // Each setter has its own index guard, so a product built from a partial projection still
      // gets every column that does exist.
      if (_cursorIndexOfCode != -1) {
        _tmpProduct.setCode(_cursor.getString(_cursorIndexOfCode));
      }
      if (_cursorIndexOfName != -1) {
        _tmpProduct.setName(_cursor.getString(_cursorIndexOfName));
      }
      if (_cursorIndexOfGroup != -1) {
        _tmpProduct.setGroup(_cursor.getString(_cursorIndexOfGroup));
      }
      if (_cursorIndexOfPrice_1 != -1) {
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPrice_1);
        _tmpProduct.setPrice(__dataConverters.toMapBigDecimal(_tmp));
      }
      if (_cursorIndexOfStock != -1) {
        _tmpProduct.setStock(_cursor.getLong(_cursorIndexOfStock));
      }
      if (_cursorIndexOfTax_1 != -1) {
        _tmpProduct.setTax(_cursor.getDouble(_cursorIndexOfTax_1));
      }
      if (_cursorIndexOfBrand != -1) {
        _tmpProduct.setBrand(_cursor.getString(_cursorIndexOfBrand));
      }
      if (_cursorIndexOfColor != -1) {
        _tmpProduct.setColor(_cursor.getString(_cursorIndexOfColor));
      }
      if (_cursorIndexOfCompanyId != -1) {
        _tmpProduct.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
      }
      if (_cursorIndexOfUnit != -1) {
        _tmpProduct.setUnit(_cursor.getString(_cursorIndexOfUnit));
      }
      if (_cursorIndexOfFractional != -1) {
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFractional);
        _tmpProduct.setFractional(_tmp_1 != 0);
      }
    }  else  {
      _tmpProduct = null;
    }
    final ProductTransactionEntity _item;
    _item = new ProductTransactionEntity();
    // The same -1 guard as above, then a NULL check so that a selected but empty id stays null.
    if (_cursorIndexOfId != -1) {
      final Integer _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getInt(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    // Absent money columns are skipped rather than passed to the converter, so the entity keeps
    // the constructor's value for them.
    if (_cursorIndexOfQuantity != -1) {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_cursorIndexOfQuantity);
      final BigDecimal _tmpQuantity;
      _tmpQuantity = __dataConverters.toBigDecimal(_tmp_2);
      _item.setQuantity(_tmpQuantity);
    }
    if (_cursorIndexOfTransactionId != -1) {
      _item.setTransactionId(_cursor.getLong(_cursorIndexOfTransactionId));
    }
    if (_cursorIndexOfPriceType != -1) {
      _item.setPriceType(_cursor.getString(_cursorIndexOfPriceType));
    }
    if (_cursorIndexOfPrice != -1) {
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_cursorIndexOfPrice);
      final BigDecimal _tmpPrice;
      _tmpPrice = __dataConverters.toBigDecimal(_tmp_3);
      _item.setPrice(_tmpPrice);
    }
    if (_cursorIndexOfBase != -1) {
      final String _tmp_4;
      _tmp_4 = _cursor.getString(_cursorIndexOfBase);
      final BigDecimal _tmpBase;
      _tmpBase = __dataConverters.toBigDecimal(_tmp_4);
      _item.setBase(_tmpBase);
    }
    if (_cursorIndexOfTotal != -1) {
      final String _tmp_5;
      _tmp_5 = _cursor.getString(_cursorIndexOfTotal);
      final BigDecimal _tmpTotal;
      _tmpTotal = __dataConverters.toBigDecimal(_tmp_5);
      _item.setTotal(_tmpTotal);
    }
    if (_cursorIndexOfTax != -1) {
      final String _tmp_6;
      _tmp_6 = _cursor.getString(_cursorIndexOfTax);
      final BigDecimal _tmpTax;
      _tmpTax = __dataConverters.toBigDecimal(_tmp_6);
      _item.setTax(_tmpTax);
    }
    if (_cursorIndexOfDiscount != -1) {
      final String _tmp_7;
      _tmp_7 = _cursor.getString(_cursorIndexOfDiscount);
      final BigDecimal _tmpDiscount;
      _tmpDiscount = __dataConverters.toBigDecimal(_tmp_7);
      _item.setDiscount(_tmpDiscount);
    }
    // Set even when the product is null, so a row with no product values always ends with a null
    // product, whatever the constructor put there.
    _item.setProduct(_tmpProduct);
    return _item;
  }
}
