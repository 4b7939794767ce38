/*
 * Contract for Locality storage: table and column name constants, plus list, delete and add
 * operations.
 */
package com.zalralix.soft.sf.util.db;

import com.zalralix.soft.sf.model.Locality;

import java.util.List;

public interface ILocality {

    String TABLE_NAME = "locality";
    String CODE = "code";
    String NAME = "name";

    List<  Locality > getAll();

    boolean delete();

    boolean add( Locality locality );
}
