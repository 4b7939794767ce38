/*
 * Room data access for the companies table: a Flowable lookup over the whole table, a list lookup
 * driven by a caller-built raw query observed through CompanyEntity, and a delete of every row.
 */
package com.zalralix.soft.sf.persistence;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalralix.soft.sf.persistence.entities.CompanyEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface CompanyDao extends DefaultDao<CompanyEntity> {
	@Query("SELECT * FROM companies")
	Flowable<CompanyEntity> findBy();

	@RawQuery(observedEntities = {CompanyEntity.class})
	Single<List<CompanyEntity>> findBy(SupportSQLiteQuery query);

	@Query("DELETE FROM companies")
	void removeAll();
}
