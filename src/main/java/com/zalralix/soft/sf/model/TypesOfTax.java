package com.zalralix.soft.sf.model;

/**
 * A row of the tax table (see ITaxTypes).
 */
public class TypesOfTax {
}
