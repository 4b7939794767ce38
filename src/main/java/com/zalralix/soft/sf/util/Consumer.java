/*
 * Single-argument callback; usable as a lambda target although not annotated.
 */
package com.zalralix.soft.sf.util;

public interface Consumer<T> {

    void accept(T t);

}
