/*
 * Room DAO for product_transactions. The save, update, delete and specification queries come from
 * DefaultDao, and this interface supplies the table's own SQL for findBy() and removeAll().
 */
package com.zalralix.soft.sf.persistence;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface ProductTransactionDao extends DefaultDao<ProductTransactionEntity> {

	/**
	 * Emits only the first product_transactions row, and re-emits whenever that table changes.
	 */
	@Query("SELECT * FROM product_transactions")
	Flowable<ProductTransactionEntity> findBy();

	/**
	 * Redeclared to name product_transactions as the table this raw query reads.
	 */
	@Override
	@RawQuery(observedEntities = {ProductTransactionEntity.class})
	Single<List<ProductTransactionEntity>> findBy(SupportSQLiteQuery query);

	/**
	 * No WHERE clause, so every row of the table is deleted.
	 */
	@Query("DELETE FROM product_transactions")
	void removeAll();
}
