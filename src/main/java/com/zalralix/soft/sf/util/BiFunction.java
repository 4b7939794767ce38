/*
 * Functional interface that maps two argument values to one result.
 */
package com.zalralix.soft.sf.util;

@FunctionalInterface
public interface BiFunction<T, U, R> {

    R apply(T p, U u);
}
