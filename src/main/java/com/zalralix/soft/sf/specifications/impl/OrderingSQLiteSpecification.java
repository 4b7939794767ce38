/*
 * Wraps another specification and appends an ORDER BY clause to the query builder that the wrapped
 * one produces. The selection text and its arguments pass through unchanged.
 */
package com.zalralix.soft.sf.specifications.impl;

import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.zalralix.soft.sf.specifications.Specification;

import java.util.Map;

public class OrderingSQLiteSpecification<T> extends SQLiteSpecification<T> {

  private SQLiteSpecification<T> specification;

  private Map<String, Specification.OrderBy> ordering;

  public OrderingSQLiteSpecification(SQLiteSpecification<T> specification, Map<String, Specification.OrderBy> ordering) {
    super(specification.tableName(), specification.args());
    this.specification = specification;
    this.ordering = ordering;
  }

  @Override
  protected String query() {
    return specification.query();
  }

  @Override
  public SupportSQLiteQueryBuilder rawQuery() {
    return specification.rawQuery().orderBy(buildOrderByClause());
  }

  /**
   * For each entry this appends a backquoted field, a space, the OrderBy value's text and ", ",
   * then drops the last ", ". Entries follow the map's own iteration order, so a HashMap fixes no
   * column order. An empty map leaves length 0, and substring(0, -2) throws.
   */
  private String buildOrderByClause() {

    StringBuilder builder = new StringBuilder();

    for (String field : ordering.keySet()) {
      builder.append("`");
      builder.append(field);
      builder.append("` ");
      builder.append(ordering.get(field));
      builder.append(", ");
    }

    return builder.substring(0, builder.length() - 2);
  }
}
