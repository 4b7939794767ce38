/*
 * Room DAO for the transactions table. DefaultDao supplies the shared writes and the specification
 * queries, and this interface gives the table's SQL for findBy() and removeAll().
 */
package com.zalralix.soft.sf.persistence;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalralix.soft.sf.persistence.entities.TransactionEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface TransactionDao extends DefaultDao<TransactionEntity> {

	/**
	 * Emits only the first transactions row, and re-emits whenever that table changes.
	 */
	@Query("SELECT * FROM transactions")
	Flowable<TransactionEntity> findBy();

	/**
	 * Redeclared to name transactions as the table this raw query reads.
	 */
	@Override
	@RawQuery(observedEntities = {TransactionEntity.class})
	Single<List<TransactionEntity>> findBy(SupportSQLiteQuery query);

	@Query("DELETE FROM transactions")
	void removeAll();
}
