package com.zalralix.soft.sf.util;

/**
 * Supplies a value on demand. Whether each call makes a new instance is up to the implementation.
 */
public interface Supplier<T> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    T get();
}
