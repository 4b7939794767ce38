/*
 * Base for specifications that become SQLite selections. A subclass supplies query(), the
 * selection text, and args() supplies its bind values, and rawQuery() puts both on a query builder
 * for the table. and/or build combined nodes with this one as the first operand. orderBy and
 * roundBounds wrap this one, and their rawQuery adds a clause to the inner builder.
 */
package com.zalralix.soft.sf.specifications.impl;

import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.zalralix.soft.sf.specifications.Specification;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SQLiteSpecification<T> implements Specification<T> {

  private static final Logger log = LoggerFactory.getLogger(SQLiteSpecification.class);

  private String tableName;

  private Object[] args;

  protected SQLiteSpecification(String tableName) {
    this.tableName = Objects.requireNonNull(tableName);
  }

  protected SQLiteSpecification(String tableName, Object... args) {
    this(tableName);
    this.args = args;
  }

  @Override
  public Specification<T> and(Specification<T> specification) {
    // The argument must itself be an SQLiteSpecification, or the cast throws ClassCastException.
    // Only query() and args() of each side are used, so ordering or bounds set on either side do
    // not reach the combined query.
    return new AndSQLiteSpecification<>(tableName, this, (SQLiteSpecification<T>) specification);
  }

  @Override
  public Specification<T> or(Specification<T> specification) {
    return new OrSQLiteSpecification<>(tableName, this, (SQLiteSpecification<T>) specification);
  }

  @Override
  public Specification<T> not() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Specification<T> roundBounds(int limit, int offset) {
    return new RoundBoundSQLiteSpecification<>(this, limit, offset);
  }

  @Override
  public Specification<T> orderBy(Map<String, OrderBy> ordering) {
     return new OrderingSQLiteSpecification<>(this, ordering);
  }

  protected Object[] args() {
    return args;
  }

  protected String tableName() {
    return tableName;
  }

  protected abstract String query();

  public SupportSQLiteQueryBuilder rawQuery() {
    return SupportSQLiteQueryBuilder.builder(tableName)
      .selection(query(), args());
  }
}
