/*
 * Declares Room data access for CustomerEntity, restating the three DefaultDao read and clear
 * methods so Room implements them for this entity.
 */
package com.zalralix.soft.sf.persistence;

import androidx.room.Dao;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalralix.soft.sf.persistence.entities.CustomerEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface CustomerDao extends DefaultDao<CustomerEntity> {
    @Override
    Flowable<CustomerEntity> findBy();

    @Override
    Single<List<CustomerEntity>> findBy(SupportSQLiteQuery query);

    @Override
    void removeAll();

}
