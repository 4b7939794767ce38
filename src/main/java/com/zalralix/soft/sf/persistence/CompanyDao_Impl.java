/*
 * Implements CompanyDao on a RoomDatabase by mapping CompanyEntity objects to and from the
 * thirteen columns of the companies table. The constructor prepares three statement adapters and
 * one shared delete statement. Each write method runs one of these inside a database transaction
 * that is marked successful only after the statement finishes, so an exception rolls the write
 * back. Reads take two routes: findBy() maps the first row of a full-table query into an entity,
 * while findBy(query) and count run a query supplied by the caller, and findBy(query) converts
 * every row and tolerates missing columns.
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

import com.zalralix.soft.sf.persistence.entities.CompanyEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CompanyDao_Impl implements CompanyDao {
  /**
   * Shared by every adapter and query below; all reads and transactions go through it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement used by both save overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCompanyEntity;

  /**
   * Binds only the id, which selects the row to delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCompanyEntity;

  /**
   * Rewrites every column of an existing row, which it locates by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCompanyEntity;

  /**
   * Shared statement for removeAll; it must be acquired before use and released afterwards so it
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyEntity = new EntityInsertionAdapter<CompanyEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a save whose key collides with an existing row replace that row instead
        // of failing with a constraint error.
        return "INSERT OR REPLACE INTO `companies`(`id`,`code`,`branch`,`name`,`alias`,`provider`,`currency`,`tax_name`,`decimal_separator`,`thousand_separator`,`is_default`,`number_scale`,`images_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyEntity value) {
        // Nullable text fields bind SQL NULL when absent instead of a string; placeholders are
        // numbered from 1 in the order of the column list.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getBranch() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranch());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlias());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        if (value.getTaxName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTaxName());
        }
        // Separator chars are stored as their numeric code, so ',' is written as 44 and later read
        // back through a char cast.
        stmt.bindLong(9, value.getDecimalSeparator());
        stmt.bindLong(10, value.getThousandSeparator());
        final int _tmp;
        // The flag is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getNumberScale());
        if (value.getImagesPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImagesPath());
        }
      }
    };
    this.__deletionAdapterOfCompanyEntity = new EntityDeletionOrUpdateAdapter<CompanyEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters for deletion; the entity's other fields are ignored.
        return "DELETE FROM `companies` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCompanyEntity = new EntityDeletionOrUpdateAdapter<CompanyEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: the thirteen SET values, then the id again for the WHERE clause,
        // so the entity's own id selects the row it rewrites.
        return "UPDATE OR REPLACE `companies` SET `id` = ?,`code` = ?,`branch` = ?,`name` = ?,`alias` = ?,`provider` = ?,`currency` = ?,`tax_name` = ?,`decimal_separator` = ?,`thousand_separator` = ?,`is_default` = ?,`number_scale` = ?,`images_path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getBranch() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranch());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlias());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        if (value.getTaxName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTaxName());
        }
        stmt.bindLong(9, value.getDecimalSeparator());
        stmt.bindLong(10, value.getThousandSeparator());
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getNumberScale());
        if (value.getImagesPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImagesPath());
        }
        // Placeholder 14 feeds the WHERE clause; with a null id it binds NULL, and `id` = NULL
        // matches no row in SQL.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row; there is no WHERE clause and nothing to bind.
        final String _query = "DELETE FROM companies";
        return _query;
      }
    };
  }

  @Override
  public void save(CompanyEntity... companyEntities) {
    // All entities of one varargs call are inserted in one transaction, so they commit together or
    // not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyEntity.insert(companyEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long save(CompanyEntity companyEntity) {
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row.
      long _result = __insertionAdapterOfCompanyEntity.insertAndReturnId(companyEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CompanyEntity companyEntity) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity; if no row has its id, nothing is deleted.
      __deletionAdapterOfCompanyEntity.handle(companyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CompanyEntity companyEntity) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for one entity; if no row has its id, nothing changes and no row is
      // inserted.
      __updateAdapterOfCompanyEntity.handle(companyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    // The shared statement is taken before the transaction and returned in finally after the
    // transaction ends, whether or not the delete succeeded.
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
  public Flowable<CompanyEntity> findBy() {
    final String _sql = "SELECT * FROM companies";
    // Acquired once here with zero arguments and reused by every run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is run again whenever Room reports a change to the companies table, so
    // subscribers get a freshly read first row after writes.
    return RxRoom.createFlowable(__db, new String[]{"companies"}, new Callable<CompanyEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public CompanyEntity call() throws Exception {
        // Each run opens its own cursor over the whole table.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails at once if the full-table query lacks a column, unlike the
          // raw-query converter below, which skips missing columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfBranch = _cursor.getColumnIndexOrThrow("branch");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
          final int _cursorIndexOfProvider = _cursor.getColumnIndexOrThrow("provider");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
          final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("tax_name");
          final int _cursorIndexOfDecimalSeparator = _cursor.getColumnIndexOrThrow("decimal_separator");
          final int _cursorIndexOfThousandSeparator = _cursor.getColumnIndexOrThrow("thousand_separator");
          final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
          final int _cursorIndexOfNumberScale = _cursor.getColumnIndexOrThrow("number_scale");
          final int _cursorIndexOfImagesPath = _cursor.getColumnIndexOrThrow("images_path");
          final CompanyEntity _result;
          // Only the first row is mapped; an empty table yields null and any further rows are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new CompanyEntity();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
            _result.setBranch(_cursor.getString(_cursorIndexOfBranch));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
            _result.setProvider(_cursor.getString(_cursorIndexOfProvider));
            _result.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
            _result.setTaxName(_cursor.getString(_cursorIndexOfTaxName));
            final int _tmpDecimalSeparator;
            _tmpDecimalSeparator = _cursor.getInt(_cursorIndexOfDecimalSeparator);
            _result.setDecimalSeparator((char) _tmpDecimalSeparator);
            final int _tmpThousandSeparator;
            _tmpThousandSeparator = _cursor.getInt(_cursorIndexOfThousandSeparator);
            _result.setThousandSeparator((char) _tmpThousandSeparator);
            final int _tmpIsDefault;
            _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            // Any nonzero stored value counts as true, not just 1.
            _result.setDefault(_tmpIsDefault != 0);
            _result.setNumberScale(_cursor.getInt(_cursorIndexOfNumberScale));
            _result.setImagesPath(_cursor.getString(_cursorIndexOfImagesPath));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Cursor count(SupportSQLiteQuery q) {
    // Returns the open cursor as it is; the caller owns it and must close it.
    final Cursor _result = __db.query(q);
    return _result;
  }

  @Override
  public Single<List<CompanyEntity>> findBy(final SupportSQLiteQuery _internalQuery) {
    // The query runs only when the Single is subscribed, and again for each new subscription.
    return Single.fromCallable(new Callable<List<CompanyEntity>>() {
      @Override
      public List<CompanyEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_internalQuery);
        try {
          // Presized to the row count; a query with no rows gives an empty list rather than null.
          final List<CompanyEntity> _result = new ArrayList<CompanyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Rows are converted one at a time in cursor order, so the list keeps whatever
            // ordering the query imposes.
            final CompanyEntity _item = __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesCompanyEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when converting a row throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Maps the cursor's current row. getColumnIndex returns -1 for a column the query did not
   * select, and that field then keeps the value set by new CompanyEntity(), so SELECT id, name
   * fills only those two fields.
   */
  private CompanyEntity __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesCompanyEntity(
      Cursor cursor) {
    final CompanyEntity _entity = new CompanyEntity();
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    if (_cursorIndexOfId != -1) {
        _entity.setId(cursor.getString(_cursorIndexOfId));
    }
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    if (_cursorIndexOfCode != -1) {
        _entity.setCode(cursor.getString(_cursorIndexOfCode));
    }
    final int _cursorIndexOfBranch = cursor.getColumnIndex("branch");
    if (_cursorIndexOfBranch != -1) {
        _entity.setBranch(cursor.getString(_cursorIndexOfBranch));
    }
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    if (_cursorIndexOfName != -1) {
        _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfAlias = cursor.getColumnIndex("alias");
    if (_cursorIndexOfAlias != -1) {
        _entity.setAlias(cursor.getString(_cursorIndexOfAlias));
    }
    final int _cursorIndexOfProvider = cursor.getColumnIndex("provider");
    if (_cursorIndexOfProvider != -1) {
        _entity.setProvider(cursor.getString(_cursorIndexOfProvider));
    }
    final int _cursorIndexOfCurrency = cursor.getColumnIndex("currency");
    if (_cursorIndexOfCurrency != -1) {
        _entity.setCurrency(cursor.getString(_cursorIndexOfCurrency));
    }
    final int _cursorIndexOfTaxName = cursor.getColumnIndex("tax_name");
    if (_cursorIndexOfTaxName != -1) {
        _entity.setTaxName(cursor.getString(_cursorIndexOfTaxName));
    }
    final int _cursorIndexOfDecimalSeparator = cursor.getColumnIndex("decimal_separator");
    if (_cursorIndexOfDecimalSeparator != -1) {
        final int _tmpDecimalSeparator;
        // Read as an int and narrowed to char, matching how the value is bound on write.
        _tmpDecimalSeparator = cursor.getInt(_cursorIndexOfDecimalSeparator);
        _entity.setDecimalSeparator((char) _tmpDecimalSeparator);
    }
    final int _cursorIndexOfThousandSeparator = cursor.getColumnIndex("thousand_separator");
    if (_cursorIndexOfThousandSeparator != -1) {
        final int _tmpThousandSeparator;
        _tmpThousandSeparator = cursor.getInt(_cursorIndexOfThousandSeparator);
        _entity.setThousandSeparator((char) _tmpThousandSeparator);
    }
    final int _cursorIndexOfIsDefault = cursor.getColumnIndex("is_default");
    if (_cursorIndexOfIsDefault != -1) {
        final int _tmpIsDefault;
        _tmpIsDefault = cursor.getInt(_cursorIndexOfIsDefault);
        _entity.setDefault(_tmpIsDefault != 0);
    }
    final int _cursorIndexOfNumberScale = cursor.getColumnIndex("number_scale");
    if (_cursorIndexOfNumberScale != -1) {
        _entity.setNumberScale(cursor.getInt(_cursorIndexOfNumberScale));
    }
    final int _cursorIndexOfImagesPath = cursor.getColumnIndex("images_path");
    if (_cursorIndexOfImagesPath != -1) {
        _entity.setImagesPath(cursor.getString(_cursorIndexOfImagesPath));
    }
    // The entity is always returned, even when none of the columns matched.
    return _entity;
  }
}
