package com.zalralix.soft.sf.util;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages how and when items are streamed, It can be thought as responsive pipe.
 * The pipe will emit items from the source function passed as parameter on demand and will wait as long as requested
 * without completing ever.
 */

public class RxPuller<E> {
    private static final Logger log = LoggerFactory.getLogger(RxPuller.class);
    private PublishSubject<Integer> requester;
    private PublishSubject<Integer> initializer;

    private Function<Integer, Observable<E>> source;
    /**
     * Step added to the start index for each new page fetched from source.
     */
    private Integer bufferSize;

    private RxPuller(Function<Integer, Observable<E>> source, Integer bufferSize) {
        Objects.requireNonNull(source,"source");
        Objects.requireNonNull(bufferSize,"bufferSize");
        this.requester = PublishSubject.create();
        this.initializer = PublishSubject.create();
        this.source = source;
        this.bufferSize = bufferSize;
    }

    /**
     * Creates a RxPuller from the source function with buffer size.
     * @param source must be a function that returns a new observable of item E, this function should return new instance of observables down stream is
     *               not connected lazily, else zipping will not work.
     * @param bufferSize number of items requested from the source at a time.
     * @param <T> type of item to be streamed.
     * @return a new instance of RxPuller.
     * @throws NullPointerException if source is null.
     */
    public static <T> RxPuller<T> of(final Function<Integer, Observable<T>> source, final int bufferSize) {
        return new RxPuller<>(source, bufferSize);
    }
    /**
     * Creates a RxPuller from the source function with a buffer size of 20, the demo's page size.
     */
    public static <T> RxPuller<T> of(final Function<Integer, Observable<T>> source) {
        return of(source,20);
    }

    /**
     * The upstream supplier of item E. This observable must be connected only once, else the source
     * will be called each time supplier is subscribed.
     * @return observable of type E.
     */
    public Observable<E> supplier() {
        // Each reset restarts the whole pipeline from start 0. switchMap drops the previous page
        // chain along with any items still waiting in it.
        return initializer
                .startWith(0)
                .switchMap(index -> {
                    // Nothing is ever pushed to this subject, so its startWith value is the only
                    // buffer size used.
                    PublishSubject<Integer> sizeProvider = PublishSubject.create();
                    // Each request of n becomes n demand tokens, so request(3) emits 0, 1, 2.
                    final Observable<Integer> indexedRequester = requester.flatMap(count -> Observable.range(0, count));
                    // zip releases one source item per token, and surplus items wait until more is
                    // requested. scan emits its seed first, so page 0 is fetched at once. After
                    // that, every bufferSize tokens add the next page. Example: bufferSize 20 and
                    // request(20) fetch pages 0 and 20 and emit items from page 0.
                    return Observable
                            .zip(sizeProvider
                                    .startWith(bufferSize)
                                    .flatMap(indexedRequester::buffer)
                                    .map(i -> bufferSize)
                                    .scan(index, (previous, next) -> previous + next)
                                    .flatMap(start -> source.apply(start)
                                            .observeOn(Schedulers.single())), indexedRequester, (e, integer) -> e);
                });
    }

    /**
     * Sends request to the producer to produce the number of items requested by the consumer.
     * @param requestSize must be greater than zero.
     */
    public void request(int requestSize) {
        // Zero and negative counts are ignored. Requests made before supplier is subscribed are
        // lost, because PublishSubject does not replay.
        if (requestSize > 0)
            requester.onNext(requestSize);
    }

    public void reset() {
        initializer.onNext(0);
    }

    /**
     * Console demo with a fixed page size of 20 and a range source. Enter counts to request items,
     * and enter 0 to exit.
     */
    public static void main(String... args) {
        final AtomicInteger index = new AtomicInteger(5);
        PublishSubject<Integer> requester = PublishSubject.create();
        PublishSubject<Integer> bufferSizer = PublishSubject.create();
        Observable<Integer> indexedRequester = requester.flatMap(count -> Observable.range(0, count));
        Observable.zip(bufferSizer
                        .startWith(20)
                        .flatMap(indexedRequester::buffer)
                        .map(i -> 20)
                        .scan(0, (previous, next) -> previous + next)
                        .doOnNext(s -> System.out.println("\nemitted: " + s))
                        .flatMap(start -> Observable.range(start, 20)), indexedRequester, (e, integer) -> e)
                .subscribe(s -> System.out.print(s + ", "));
        try (Scanner scanner = new Scanner(System.in)) {
            while (scanner.hasNext()) {
                int key = scanner.nextInt();
                if (key == 0) {
                    break;
                }
                requester.onNext(key);
                System.out.println();
            }
        }
    }


}
