/*
 * Room DAO for the invoices table. It inherits the shared DefaultDao operations and adds an
 * observed query, a raw-query reader and a delete-all statement.
 */
package com.zalralix.soft.sf.persistence;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalralix.soft.sf.persistence.entities.InvoiceEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface InvoiceDao extends DefaultDao<InvoiceEntity> {

	@Query("SELECT * FROM invoices")
	Flowable<InvoiceEntity> findBy();

	@Override
	@RawQuery
	Single<List<InvoiceEntity>> findBy(SupportSQLiteQuery query);

	@Query("DELETE FROM invoices")
	void removeAll();

}
