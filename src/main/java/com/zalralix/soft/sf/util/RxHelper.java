/*
 * RxJava 2 helpers: Boolean filter predicates, null-tolerant disposal checks, a mapper that turns
 * null into an empty Maybe, and transformers that tag each item with its position. Unindexed
 * reverses Indexed by keeping only each value.
 */
package com.zalralix.soft.sf.util;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;

public interface RxHelper {

    /**
     * Passes true values through a filter, while negate passes false ones; a null Boolean throws
     * on unboxing.
     */
    static io.reactivex.functions.Predicate<Boolean> same() {
        return value -> value;
    }

    static io.reactivex.functions.Predicate<Boolean> negate() {
        return value -> !value;
    }

    static void disposeIfNotNull(Disposable disposable) {
        if (ObjectUtils.nonNull(disposable)) {
            disposable.dispose();
        }
    }

    static boolean isDisposed(Disposable disposable) {
        // A null disposable counts as disposed.
        return ObjectUtils.isNull(disposable) || disposable.isDisposed();
    }

    /**
     * RxJava 2 rejects null from map, so a null mapper result becomes an empty Maybe that emits
     * nothing.
     */
    static <I, O> Function<I, Maybe<O>> nullableMap(final Function<I, O> mapper) {
        return i -> {
            final O result = mapper.apply(i);
            return ObjectUtils.isNull(result) ? Maybe.empty() : Maybe.just(result);
        };
    }


    class Indexed<T> implements ObservableTransformer<T, Indexed.IndexedValue<T>>, FlowableTransformer<T, Indexed.IndexedValue<T>> {


        public static <T> Indexed<T> of() {
            return new Indexed<>();
        }

        private Indexed() {
        }

        @Override
        public ObservableSource<IndexedValue<T>> apply(Observable<T> upstream) {
            // The counter is created when the transformer is applied, not per subscriber, so every
            // subscription to the returned stream shares it and continues the count. Items a, b, c
            // become (0,a), (1,b), (2,c).
            final AtomicInteger index = new AtomicInteger();
            return upstream.map(value -> IndexedValue.of(index.getAndIncrement(), value));
        }


        @Override
        public Publisher<IndexedValue<T>> apply(Flowable<T> upstream) {
            // Same numbering for Flowable, with its own counter.
            final AtomicInteger index = new AtomicInteger();
            return upstream.map(value -> IndexedValue.of(index.getAndIncrement(), value));
        }


        public static class IndexedValue<T> {
            private int index;
            private T value;

            private IndexedValue(int index, T value) {
                this.index = index;
                this.value = value;
            }

            public static <T> IndexedValue<T> of(int index, T value) {
                return new IndexedValue<>(index, value);
            }

            public int index() {
                return index;
            }

            public T value() {
                return value;
            }

        }
    }

    class Unindexed<T> implements ObservableTransformer<Indexed.IndexedValue<T>, T> {

        private Unindexed() {
        }

        public static <T> Unindexed<T> of() {
            return new Unindexed<>();
        }

        @Override
        public ObservableSource<T> apply(Observable<Indexed.IndexedValue<T>> observable) {
            return observable.map(Indexed.IndexedValue::value);
        }
    }
}
