package com.zalralix.soft.sf.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a source S to a new D; the list form maps each element in order.
 */
@FunctionalInterface
public interface Mapper<S, D> {

    D map(S source);

    default List<D> map(List<S> sources) {
        final List<D> result = new ArrayList<>(sources.size());
        for (S source : sources) {
            result.add(map(source));
        }
        return result;
    }
}
