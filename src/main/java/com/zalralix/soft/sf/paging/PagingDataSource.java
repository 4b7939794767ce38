/*
 * Feeds the Android paging library from an RxJava source: each page request becomes one supplier
 * call with a start position and a size, the emitted items are gathered into a single list, and
 * that list is handed to the paging callback. Both load methods go through fetchData, which holds
 * the calling thread until the observable terminates, so the paging callback has been invoked
 * before the load method returns.
 */
package com.zalralix.soft.sf.paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import com.zalralix.soft.sf.util.BiFunction;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PagingDataSource<T>  extends PositionalDataSource<T> {
    private static final Logger log = LoggerFactory.getLogger(PagingDataSource.class);
    private CompositeDisposable disposables =new CompositeDisposable();
    /**
     * Called as apply(startPosition, size), for example apply(40, 20) for a 20-item page starting
     * at position 40; every item it emits becomes part of that one page.
     */
    private final BiFunction<Integer,Integer,Observable<T>> supplier;

    public PagingDataSource(BiFunction<Integer,Integer,Observable<T>> supplier) {
        this.supplier = supplier;
    }

    /**
     * Gives the paging library a factory that builds a new source sharing this supplier each time
     * it asks for one, such as after the previous source has been invalidated.
     */
    public static  <E> DataSource.Factory<Integer,E> asFactory(BiFunction<Integer,Integer,Observable<E>> supplier){
        return new DataSource.Factory<Integer, E>() {
            @Override
            public DataSource<Integer, E> create() {
                return new PagingDataSource<>(supplier);
            }
        };
    }
    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<T> callback) {
        log.info("load initial: {} {}",params.requestedStartPosition,params.pageSize);
        // The two-argument onResult reports the page at the requested start position without
        // giving a total item count.
        fetchData(params.requestedStartPosition, params.pageSize,
                list->
                callback.onResult(list,params.requestedStartPosition)
        );
    }
    // Blocks until the supplied observable has completed
    private void fetchData(int startPosition,int pageSize, Consumer<List<T>> consumer){
        // The latch is counted down in doFinally, so the wait ends on success and on error alike.
        // On success the consumer has already run by then; an error is logged.
        CountDownLatch countDownLatch=new CountDownLatch(1);
        disposables.add(
        supplier.apply(startPosition,pageSize)
                .toList()
                .doFinally(countDownLatch::countDown)
                .subscribe(consumer::accept, error -> log.error("@fetchData", error))
        );
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
        }
    }
    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<T> callback) {
        log.info("@load for: {} {}",params.startPosition,params.loadSize);
        fetchData(params.startPosition, params.loadSize, callback::onResult);
    }
}
