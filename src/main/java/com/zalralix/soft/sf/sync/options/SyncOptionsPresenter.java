/*
 * Decides what the sync options screen does for each button and fills its date labels. Both
 * buttons go through hasPending, which first checks the stored session and then asks
 * TransactionService whether transactions are waiting. Download goes ahead only when none are
 * pending, and upload only when some are. Dates are stored as epoch milliseconds under shared
 * preference keys and formatted with the view's format. setView must be called before any method,
 * and mainScheduler before either button path.
 */
package com.zalralix.soft.sf.sync.options;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.util.RxHelper;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;

import java.util.Date;
import java.util.Objects;

import org.modelmapper.ModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncOptionsPresenter {

    /**
     * Null unless mainScheduler is called; hasPending passes it to subscribeOn and observeOn, and
     * RxJava rejects null in both.
     */
    private Scheduler mainScheduler;
    private final static Logger log = LoggerFactory.getLogger(SyncOptionsPresenter.class);
    private SyncOptionsView view;
    private ModelMapper mapper;
    private TransactionService transactionService;
    private SharedPreferenceRepository sharePreferenceRepository;

    /**
     * Shown in place of a formatted date when nothing is stored under the requested key.
     */
    public final static String UNDEFINED_DATE = "---, - --- ---- --:--:--";

    /**
     * Used by of; it rejects null for each of the three collaborators with a message naming that
     * argument.
     */
    private SyncOptionsPresenter(ModelMapper mapper, TransactionService transactionService, SharedPreferenceRepository sharePreferenceRepository) {
        Objects.requireNonNull(mapper, "mapper");
        Objects.requireNonNull(transactionService, "transactionService");
        Objects.requireNonNull(sharePreferenceRepository, "sharePreferenceRepository");
        this.mapper = mapper;
        this.transactionService = transactionService;
        this.sharePreferenceRepository = sharePreferenceRepository;
    }

    public SyncOptionsPresenter() {
    }

    public static SyncOptionsPresenter of(ModelMapper mapper, TransactionService transactionService, SharedPreferenceRepository sharePreferenceRepository) {
        return new SyncOptionsPresenter(mapper, transactionService, sharePreferenceRepository);
    }

    public void setView(SyncOptionsView view) {
        this.view = view;
    }

    /**
     * Returns this, so it can be chained straight after of.
     */
    public SyncOptionsPresenter mainScheduler(Scheduler mainScheduler) {
        this.mainScheduler = mainScheduler;
        return this;
    }

    /**
     * If the session check yields nothing, view.close runs on mainScheduler and nothing is
     * emitted; otherwise transactionService answers, and the result is delivered on mainScheduler.
     */
    public Maybe<Boolean> hasPending() {
        // The contains result goes on only if RxHelper.same accepts it. An empty result takes the
        // switchIfEmpty branch, and then flatMapSingleElement never calls transactionService.
        return sharePreferenceRepository.contains(SharedKeys.Session)
                .filter(RxHelper.same())
                .switchIfEmpty(Maybe.<Boolean>fromRunnable(view::close).subscribeOn(mainScheduler))
                .flatMapSingleElement(v -> transactionService.hasPending())
                .observeOn(mainScheduler);
    }

    public void attemptToDownload() {
        // If the session check closes the view, the Maybe completes empty and this callback never
        // runs, so neither message nor navigation happens.
        view.addPauseable(hasPending()
                .subscribe(hasPendings -> {
                    // Pending transactions block download: true shows the warning and false opens
                    // the download screen.
                    if (hasPendings)
                        view.showInvalidToDownloadMessage();
                    else view.launchDownloadView();
                }));
    }

    public void attemptToUpload() {
        view.addPauseable(hasPending()
                .subscribe(hasPending -> {
                    // The opposite of attemptToDownload: the upload screen opens only when
                    // something is pending, and otherwise a toast says there is nothing to send.
                    if (hasPending)
                        view.launchUploadView();
                    else view.showNothingToUploadMessage();
                }));
    }

    public void showLastDownloadDate() {
        view.addPauseable(attemptToGetLastUpdatedFor(SharedKeys.LastDownloadDate)
                .subscribe(view::setLastDownloadDate));
    }

    private Maybe<String> attemptToGetLastUpdatedFor(String key) {
        // view.getDateFormat() is evaluated when this chain is built, so the format must already
        // exist then. A stored Long becomes a Date and then text. A missing key skips both maps,
        // and defaultIfEmpty supplies UNDEFINED_DATE, so the subscriber always gets a string.
        return sharePreferenceRepository.get(key, Long.class)
                .map(Date::new)
                .map(view.getDateFormat()::format)
                .defaultIfEmpty(UNDEFINED_DATE);
    }

    public void showLastUpdatedDate() {
        // Reads the LastUploadDate key, while the download label reads LastDownloadDate.
        view.addPauseable(attemptToGetLastUpdatedFor(SharedKeys.LastUploadDate)
                .subscribe(view::setLastUpdatedDate));
    }
}
