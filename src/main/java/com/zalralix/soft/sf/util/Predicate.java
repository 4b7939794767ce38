/*
 * Single-argument test with and/or combinators that short-circuit, so p runs only when needed.
 */
package com.zalralix.soft.sf.util;

public interface Predicate<T> {
    boolean test(T arg);

    default Predicate<T> and(Predicate<T> p) {
        return x -> test(x) && p.test(x);
    }

    default Predicate<T> or(Predicate<T> p) {
        return x -> test(x) || p.test(x);
    }
}
