/*
 * Wraps another specification and adds a LIMIT clause, holding an offset and a row count, to the
 * query builder it produces. The selection and its arguments pass through untouched.
 */
package com.zalralix.soft.sf.specifications.impl;

import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import java.text.MessageFormat;

public class RoundBoundSQLiteSpecification<T> extends SQLiteSpecification<T> {

  private SQLiteSpecification<T> specification;

  private RoundBounds roundBounds;

  public RoundBoundSQLiteSpecification(SQLiteSpecification<T> specification, int limit, int offset) {
    super(specification.tableName(), specification.args());
    this.specification = specification;
    this.roundBounds = RoundBounds.of(limit, offset);
  }

  @Override
  protected String query() {
    return specification.query();
  }

  @Override
  public SupportSQLiteQueryBuilder rawQuery() {
    return specification.rawQuery().limit(pagination());
  }

  // Plain digits without grouping separators, as SQLite expects in LIMIT
  private String pagination() {
    // SQLite reads "a,b" in LIMIT as offset a, then count b, so the offset goes first: limit 20
    // with offset 40 gives "40,20".
    return MessageFormat.format("{0,number,#},{1,number,#}", roundBounds.offset, roundBounds.limit);
  }

  private static class RoundBounds {
    private int limit;
    private int offset;

    private RoundBounds(int limit, int offset) {
      this.limit = limit;
      this.offset = offset;
    }

    public static RoundBounds of(int limit, int offset) {
      return new RoundBounds(limit, offset);
    }
  }
}
