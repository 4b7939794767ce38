/*
 * Room data access for the table named by CustomerBalanceEntity.TABLE_NAME, whose queries are
 * built from that constant: a Flowable read of the table, a list read driven by a caller-built raw
 * query, and a delete of every row.
 */
package com.zalralix.soft.sf.persistence;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface CustomerBalanceDao extends DefaultDao<CustomerBalanceEntity> {

    @Query("SELECT * FROM " + CustomerBalanceEntity.TABLE_NAME)
    Flowable<CustomerBalanceEntity> findBy();

    @RawQuery(observedEntities = {CustomerBalanceEntity.class})
    Single<List<CustomerBalanceEntity>> findBy(SupportSQLiteQuery query);

    @Query("DELETE FROM " + CustomerBalanceEntity.TABLE_NAME)
    void removeAll();

}
