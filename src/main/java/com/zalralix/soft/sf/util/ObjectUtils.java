/*
 * Static null checks and a sign test.
 */
package com.zalralix.soft.sf.util;

public interface ObjectUtils {

    static <T> T defaultIfNull(final T object, final T defaultValue) {
        return isNull(object) ? defaultValue : object;
    }

    static boolean isPositive(Number number) {
        // longValue truncates fractions, so 0.5 counts as not positive.
        return number.longValue() > 0;
    }

    static boolean isNull(Object o) {
        return o == null;
    }

    static boolean nonNull(Object o) {
        return o != null;
    }

}
