package com.zalralix.soft.sf.persistence;

import android.database.Cursor;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.specifications.impl.SQLiteSpecification;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Operations shared by every DAO. Each sub-interface declares the SQL of findBy() and removeAll()
 * for its own table. The specification methods run the SQL of an SQLiteSpecification through the
 * raw-query methods.
 */
public interface DefaultDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(T... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(T entity);

    @Delete
    void delete(T entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(T entity);

    void removeAll();

    Flowable<T> findBy();

    @RawQuery
    Cursor count(SupportSQLiteQuery query);

    @RawQuery
    Single<List<T>> findBy(SupportSQLiteQuery query);

    /**
     * Saves the entities one by one.
     */
    default void save(List<T> entities) {
        for (T entity : entities) {
            save(entity);
        }
    }

    /**
     * Emits every row the specification selects, then completes. The query runs on subscription.
     */
    default Flowable<T> findBy(Specification<T> specification) {
        return findBy(((SQLiteSpecification<T>) specification).rawQuery().create())
            .flattenAsFlowable(entities -> entities);
    }

    /**
     * Counts the rows the specification selects. The query runs on subscription.
     */
    default Single<Integer> countBy(Specification<T> specification) {
        final SupportSQLiteQuery query = ((SQLiteSpecification<T>) specification).rawQuery()
            .columns(new String[]{"COUNT(*)"})
            .create();
        return Single.fromCallable(() -> {
            final Cursor cursor = count(query);
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        });
    }
}
