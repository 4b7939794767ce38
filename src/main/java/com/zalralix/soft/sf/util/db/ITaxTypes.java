/*
 * Contract for tax type storage: table and column name constants, listing TypesOfTax, delete, and
 * add by id and name.
 */
package com.zalralix.soft.sf.util.db;

import com.zalralix.soft.sf.model.TypesOfTax;

import java.util.List;

public interface ITaxTypes {

	String TABLE_NAME = "tax";
	String CODE = "id";
	String NAME = "name";

	List<TypesOfTax> getAll();

	boolean delete();

	boolean add(int id, String name);

}
