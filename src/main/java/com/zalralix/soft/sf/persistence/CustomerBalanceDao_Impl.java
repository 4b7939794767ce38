/*
 * Stores and reads customer balance rows in the customer_balance SQLite table through Room. The
 * constructor builds an insert adapter, a delete adapter, an update adapter and a shared clear
 * statement, all bound to the same database. Each write method wraps its adapter call in a
 * transaction. Money fields pass through one DataConverters instance, which turns BigDecimal
 * values into text on write and back on read, so every column except invoices is bound as a string
 * or NULL. Reads come in two forms: a table-watching stream of the first row, and a one-shot list
 * for any caller-built query, decoded by a lenient column mapper.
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

import com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerBalanceDao_Impl implements CustomerBalanceDao {
    // Database that all adapters and statements run against; it also opens the transaction used by
    // each write method.
    private final RoomDatabase __db;

    // Used by both save overloads; its INSERT OR REPLACE statement removes a row that conflicts on
    // a unique constraint and inserts the new one, instead of failing.
    private final EntityInsertionAdapter __insertionAdapterOfCustomerBalanceEntity;

    // Both the delete and update adapters find the row by customer_code alone, so an entity whose
    // code is null matches no row, because customer_code = NULL is never true in SQL.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCustomerBalanceEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCustomerBalanceEntity;

    // Reusable DELETE statement for removeAll; each acquire must be paired with a release so later
    // calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

    // A single converter instance is shared by the bind methods and both read paths, so money is
    // encoded and decoded the same way everywhere.
    private final DataConverters __dataConverters =
            new DataConverters();

    public CustomerBalanceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Parameters are positional, so the bind order below must match the column list in the
        // query, from 1 to 9.
        this.__insertionAdapterOfCustomerBalanceEntity = new EntityInsertionAdapter<CustomerBalanceEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `customer_balance`(`customer_code`,`customer_name`,`credit_line_limit`,`balance`,`payments`,`withholding`,`available_balance`,`invoices`,`company_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomerBalanceEntity value) {
                // Null values are bound as SQL NULL explicitly; every nullable column follows this
                // same check-then-bind pattern.
                if (value.getCustomerCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCustomerCode());
                }
                if (value.getCustomerName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCustomerName());
                }

                final String _tmp;
                // When fromBigDecimal yields null the column is bound as NULL; otherwise the
                // decimal is stored as text, so reading it back needs toBigDecimal.
                _tmp = __dataConverters.fromBigDecimal(value.getCreditLineLimit());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }

                final String _tmp_1;
                _tmp_1 = __dataConverters.fromBigDecimal(value.getBalance());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }

                final String _tmp_2;
                _tmp_2 = __dataConverters.fromBigDecimal(value.getPayments());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }

                final String _tmp_3;
                _tmp_3 = __dataConverters.fromBigDecimal(value.getWithholding());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }

                final String _tmp_4;
                _tmp_4 = __dataConverters.fromBigDecimal(value.getAvailableBalance());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_4);
                }
                // invoices is bound as a number with no null check, and it is the only column not
                // stored as text.
                stmt.bindLong(8, value.getInvoices());
                if (value.getCompanyId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCompanyId());
                }
            }
        };
        this.__deletionAdapterOfCustomerBalanceEntity = new EntityDeletionOrUpdateAdapter<CustomerBalanceEntity>(__db) {
            @Override
            public String createQuery() {
                // Matching is by customer_code alone; the entity's other fields play no part in
                // the delete.
                return "DELETE FROM `customer_balance` WHERE `customer_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomerBalanceEntity value) {
                if (value.getCustomerCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCustomerCode());
                }
            }
        };
        this.__updateAdapterOfCustomerBalanceEntity = new EntityDeletionOrUpdateAdapter<CustomerBalanceEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, if the new values would break a unique constraint held by
                // another row, that row is removed instead of the update failing.
                return "UPDATE OR REPLACE `customer_balance` SET `customer_code` = ?,`customer_name` = ?,`credit_line_limit` = ?,`balance` = ?,`payments` = ?,`withholding` = ?,`available_balance` = ?,`invoices` = ?,`company_id` = ? WHERE `customer_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomerBalanceEntity value) {
                if (value.getCustomerCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCustomerCode());
                }
                if (value.getCustomerName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCustomerName());
                }

                final String _tmp;
                _tmp = __dataConverters.fromBigDecimal(value.getCreditLineLimit());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }

                final String _tmp_1;
                _tmp_1 = __dataConverters.fromBigDecimal(value.getBalance());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }

                final String _tmp_2;
                _tmp_2 = __dataConverters.fromBigDecimal(value.getPayments());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }

                final String _tmp_3;
                _tmp_3 = __dataConverters.fromBigDecimal(value.getWithholding());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }

                final String _tmp_4;
                _tmp_4 = __dataConverters.fromBigDecimal(value.getAvailableBalance());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_4);
                }
                stmt.bindLong(8, value.getInvoices());
                if (value.getCompanyId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCompanyId());
                }
                // Parameter 10 feeds the WHERE clause with the same code as the SET clause. An
                // entity whose code was changed from C1 to C2 therefore looks for a row with code
                // C2, and the C1 row is never renamed.
                if (value.getCustomerCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCustomerCode());
                }
            }
        };
        this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it deletes every row in the table.
                String _query = "DELETE FROM customer_balance";
                return _query;
            }
        };
    }

    @Override
    public void save(CustomerBalanceEntity... entities) {
        // All entities go in one transaction: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and the whole batch rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCustomerBalanceEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long save(CustomerBalanceEntity entity) {
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row, not the customer code.
            long _result = __insertionAdapterOfCustomerBalanceEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CustomerBalanceEntity entity) {
        __db.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so deleting a row that does not
            // exist raises no error.
            __deletionAdapterOfCustomerBalanceEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(CustomerBalanceEntity entity) {
        __db.beginTransaction();
        try {
            // Follows the same transaction pattern as save, so any row removed by OR REPLACE goes
            // in the same transaction as the update.
            __updateAdapterOfCustomerBalanceEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeAll() {
        // The statement is acquired before the transaction and released in finally only after
        // endTransaction, so it is returned even when the delete throws.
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
    public Flowable<CustomerBalanceEntity> findBy() {
        // The query has no LIMIT and selects all rows, but only the first row is mapped below.
        final String _sql = "SELECT * FROM customer_balance";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs the callable whenever the customer_balance table is invalidated, so
        // subscribers get a fresh first row after writes to that table.
        return RxRoom.createFlowable(__db, new String[]{"customer_balance"}, new Callable<CustomerBalanceEntity>() {
            @Override
            public CustomerBalanceEntity call() throws Exception {
                // The same RoomSQLiteQuery is reused on every re-run; it is released only when
                // this callable object is finalized.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // getColumnIndexOrThrow makes a missing column an immediate error, unlike the
                    // lenient mapper used for caller-built queries.
                    final int _cursorIndexOfCustomerCode = _cursor.getColumnIndexOrThrow("customer_code");
                    final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
                    final int _cursorIndexOfCreditLineLimit = _cursor.getColumnIndexOrThrow("credit_line_limit");
                    final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
                    final int _cursorIndexOfPayments = _cursor.getColumnIndexOrThrow("payments");
                    final int _cursorIndexOfWithholding = _cursor.getColumnIndexOrThrow("withholding");
                    final int _cursorIndexOfAvailableBalance = _cursor.getColumnIndexOrThrow("available_balance");
                    final int _cursorIndexOfInvoices = _cursor.getColumnIndexOrThrow("invoices");
                    final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
                    final CustomerBalanceEntity _result;
                    // Only the first row is read; when the table is empty the callable returns
                    // null.
                    if(_cursor.moveToFirst()) {
                        _result = new CustomerBalanceEntity();
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCustomerCode);
                        _result.setCustomerCode(_tmp);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCustomerName);
                        _result.setCustomerName(_tmp_1);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfCreditLineLimit);
                        // Money columns are read as text and decoded by the shared converter,
                        // mirroring fromBigDecimal on write.
                        _result.setCreditLineLimit(__dataConverters.toBigDecimal(_tmp_2));
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfBalance);
                        _result.setBalance(__dataConverters.toBigDecimal(_tmp_3));
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfPayments);
                        _result.setPayments(__dataConverters.toBigDecimal(_tmp_4));
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfWithholding);
                        _result.setWithholding(__dataConverters.toBigDecimal(_tmp_5));
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfAvailableBalance);
                        _result.setAvailableBalance(__dataConverters.toBigDecimal(_tmp_6));
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfInvoices);
                        _result.setInvoices(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfCompanyId);
                        _result.setCompanyId(_tmp_8);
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
                _statement.release();
            }
        });
    }

    @Override
    public Cursor count(final SupportSQLiteQuery _query) {
        return __db.query(_query);
    }

    @Override
    public Single<List<CustomerBalanceEntity>> findBy(final SupportSQLiteQuery _query) {
        // fromCallable defers the query until subscription and runs it once per subscription.
        // Unlike findBy(), it does not emit again when the table changes.
        return Single.fromCallable(new Callable<List<CustomerBalanceEntity>>() {
            @Override
            public List<CustomerBalanceEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_query);
                try {
                    // The list is sized to the cursor's row count; an empty result gives an empty
                    // list, never null.
                    final List<CustomerBalanceEntity> _result = new ArrayList<CustomerBalanceEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CustomerBalanceEntity _item;
                        _item = __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesCustomerBalanceEntity(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Maps the cursor's current row to a new entity and tolerates queries that omit columns:
    // getColumnIndex returns -1 for an absent column, and that field is left unset. For example,
    // SELECT customer_code, balance yields an entity with only those two fields set.
    private CustomerBalanceEntity __entityCursorConverter_comZalralixSoftSfPersistenceEntitiesCustomerBalanceEntity(
            Cursor cursor) {
        final int _cursorIndexOfCustomerCode = cursor.getColumnIndex("customer_code");
        final int _cursorIndexOfCustomerName = cursor.getColumnIndex("customer_name");
        final int _cursorIndexOfCreditLineLimit = cursor.getColumnIndex("credit_line_limit");
        final int _cursorIndexOfBalance = cursor.getColumnIndex("balance");
        final int _cursorIndexOfPayments = cursor.getColumnIndex("payments");
        final int _cursorIndexOfWithholding = cursor.getColumnIndex("withholding");
        final int _cursorIndexOfAvailableBalance = cursor.getColumnIndex("available_balance");
        final int _cursorIndexOfInvoices = cursor.getColumnIndex("invoices");
        final int _cursorIndexOfCompanyId = cursor.getColumnIndex("company_id");
        final CustomerBalanceEntity _entity;
        _entity = new CustomerBalanceEntity();
        // Columns are looked up by name, so the column order in a caller's query does not matter.
        if (_cursorIndexOfCustomerCode != -1) {
            final String _tmp;
            _tmp = cursor.getString(_cursorIndexOfCustomerCode);
            _entity.setCustomerCode(_tmp);
        }
        if (_cursorIndexOfCustomerName != -1) {
            final String _tmp_1;
            _tmp_1 = cursor.getString(_cursorIndexOfCustomerName);
            _entity.setCustomerName(_tmp_1);
        }
        if (_cursorIndexOfCreditLineLimit != -1) {
            final String _tmp_2;
            _tmp_2 = cursor.getString(_cursorIndexOfCreditLineLimit);
            _entity.setCreditLineLimit(__dataConverters.toBigDecimal(_tmp_2));
        }
        if (_cursorIndexOfBalance != -1) {
            final String _tmp_3;
            _tmp_3 = cursor.getString(_cursorIndexOfBalance);
            _entity.setBalance(__dataConverters.toBigDecimal(_tmp_3));
        }
        if (_cursorIndexOfPayments != -1) {
            final String _tmp_4;
            _tmp_4 = cursor.getString(_cursorIndexOfPayments);
            _entity.setPayments(__dataConverters.toBigDecimal(_tmp_4));
        }
        if (_cursorIndexOfWithholding != -1) {
            final String _tmp_5;
            _tmp_5 = cursor.getString(_cursorIndexOfWithholding);
            _entity.setWithholding(__dataConverters.toBigDecimal(_tmp_5));
        }
        if (_cursorIndexOfAvailableBalance != -1) {
            final String _tmp_6;
            _tmp_6 = cursor.getString(_cursorIndexOfAvailableBalance);
            _entity.setAvailableBalance(__dataConverters.toBigDecimal(_tmp_6));
        }
        if (_cursorIndexOfInvoices != -1) {
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfInvoices);
            _entity.setInvoices(_tmp_7);
        }
        if (_cursorIndexOfCompanyId != -1) {
            final String _tmp_8;
            _tmp_8 = cursor.getString(_cursorIndexOfCompanyId);
            _entity.setCompanyId(_tmp_8);
        }
        return _entity;
    }
}
