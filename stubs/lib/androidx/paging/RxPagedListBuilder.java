package androidx.paging;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.paging:paging-rxjava2's RxPagedListBuilder (served by no registry here), written from the
 * app's calls in customer/balance/CustomerBalancePresenter and CustomerBalanceDetailPresenter: the constructor,
 * setFetchScheduler, setNotifyScheduler and buildObservable, on top of the served paging-runtime/-common 2.1.2.
 * The observable builds a PagedList (PagedList.Builder) over a new DataSource from the factory on the fetch
 * scheduler, builds a new one each time that data source is invalidated, and delivers the lists on the notify
 * scheduler; the lists load their pages on the fetch scheduler and notify on the notify scheduler.
 */
public final class RxPagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private Scheduler fetchScheduler = Schedulers.io();
    private Scheduler notifyScheduler = AndroidSchedulers.mainThread();

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder<Key, Value> setFetchScheduler(Scheduler scheduler) {
        this.fetchScheduler = scheduler;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setNotifyScheduler(Scheduler scheduler) {
        this.notifyScheduler = scheduler;
        return this;
    }

    public Observable<PagedList<Value>> buildObservable() {
        final Scheduler fetch = fetchScheduler;
        final Scheduler notify = notifyScheduler;
        final Executor fetchExecutor = fetch::scheduleDirect;
        final Executor notifyExecutor = notify::scheduleDirect;
        return Observable.<PagedList<Value>>create(emitter -> {
            final Runnable[] publish = new Runnable[1];
            publish[0] = () -> {
                if (emitter.isDisposed()) {
                    return;
                }
                DataSource<Key, Value> dataSource = dataSourceFactory.create();
                DataSource.InvalidatedCallback onInvalidated = () -> fetchExecutor.execute(publish[0]);
                dataSource.addInvalidatedCallback(onInvalidated);
                emitter.setCancellable(() -> dataSource.removeInvalidatedCallback(onInvalidated));
                emitter.onNext(new PagedList.Builder<>(dataSource, config)
                        .setFetchExecutor(fetchExecutor)
                        .setNotifyExecutor(notifyExecutor)
                        .build());
            };
            publish[0].run();
        }).subscribeOn(fetch).observeOn(notify);
    }
}
