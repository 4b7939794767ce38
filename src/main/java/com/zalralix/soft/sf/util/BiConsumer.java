/*
 * Functional interface that takes two values and returns nothing.
 */
package com.zalralix.soft.sf.util;

@FunctionalInterface
public interface BiConsumer<T, U> {

    void accept(T t, U u);

}
