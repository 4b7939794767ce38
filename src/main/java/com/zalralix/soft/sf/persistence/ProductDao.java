package com.zalralix.soft.sf.persistence;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalralix.soft.sf.persistence.entities.ProductEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * Product access on top of DefaultDao; the overrides only narrow the generic entity type to
 * ProductEntity.
 */
public interface ProductDao extends DefaultDao<ProductEntity> {
    /**
     * Find all product's groups
     */
    Maybe<java.util.List<String>> findGroups();

    /**
     * Remove all products
     */
    @Override
    void removeAll();

    /**
     * Find all products stored
     */
    @Override
    Flowable<ProductEntity> findBy();

    /**
     * Find all products that match
     */
    @Override
    Single<java.util.List<ProductEntity>> findBy(SupportSQLiteQuery input);
}
