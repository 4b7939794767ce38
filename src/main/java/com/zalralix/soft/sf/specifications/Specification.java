/*
 * Describes a query filter that can be combined with and, or and not, paged with limit and offset,
 * and ordered per column.
 */
package com.zalralix.soft.sf.specifications;

import java.util.Map;

public interface Specification<T> {

    enum OrderBy {
        ASC,
        DESC
    }

    Specification<T> roundBounds(int limit, int offset);

    Specification<T> orderBy(Map<String, OrderBy> orderBy);

    Specification<T> and(Specification<T> specification);

    Specification<T> or(Specification<T> specification);

    Specification<T> not();
}
