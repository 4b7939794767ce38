/*
 * Joins two specifications into one parenthesized OR selection, with right's values ahead of
 * left's as their text appears. A side whose args are null adds nothing to the array, as
 * ArrayUtils.addAll skips a null array.
 */
package com.zalralix.soft.sf.specifications.impl;

import org.apache.commons.lang3.ArrayUtils;

class OrSQLiteSpecification<T> extends SQLiteSpecification<T> {

  private SQLiteSpecification<T> right;
  private SQLiteSpecification<T> left;

  public OrSQLiteSpecification(String tableName, SQLiteSpecification<T> right, SQLiteSpecification<T> left) {
    super(tableName);
    this.right = right;
    this.left = left;
  }

  @Override
  public String query() {
    return " (" + right.query() + " OR " + left.query() + ") ";
  }

  @Override
  public Object[] args() {
    return ArrayUtils.addAll(right.args(), left.args());
  }

}
