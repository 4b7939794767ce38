/*
 * Uploads order and budget transactions together and turns their progress into view calls.
 * performUpload merges the two upload streams, tags each event with its type and moves delivery to
 * the main scheduler. Each event is routed through a per-type consumer map to the matching
 * progress method. Completion stores the upload time, and any termination shows the done button.
 * setView and mainScheduler must both be called before performUpload, because the stream and the
 * consumers read those fields.
 */
package com.zalralix.soft.sf.sync;

import android.util.Pair;

import com.zalralix.soft.sf.ResolvedSubscriber;
import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.util.Consumer;

import io.reactivex.Scheduler;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class: StreamingPresenter
 */
@Singleton
public class StreamingPresenter {

  private static final Logger log = LoggerFactory.getLogger(StreamingPresenter.class);

  private Scheduler mainScheduler;

  private StreamingView view;

  /**
   * Only ORDER and BUDGET have entries. The lambdas read the view field when they run, not when
   * they are registered, so a view set later is still the one used.
   */
  private Map<TransactionEntity.Type, Consumer<ProgressEvent>> progressNotify = new HashMap<>();

  private TransactionService transactionService;

  private ProductService productService;

  private CustomerService customerService;

  public CustomerBalanceService customerBalanceService;

  private SharedPreferenceRepository sharePreferences;

  @Inject
  private StreamingPresenter(TransactionService transactionService,
    ProductService productService,
    CustomerService customerService,
    CustomerBalanceService customerBalanceService,
    SharedPreferenceRepository sharePreferences) {

    // The tag is null, and total and progress are copied from the event as they are.
    progressNotify.put(TransactionEntity.Type.BUDGET, (event) -> view.showBudgetProgress(ProgressViewModel.of(null, event.getTotal(), event.getProgress())));
    progressNotify.put(TransactionEntity.Type.ORDER, (event) -> view.showOrdersProgress(ProgressViewModel.of(null, event.getTotal(), event.getProgress())));

    // These checks run after the map is filled but before any field is set, so a null service
    // makes construction fail.
    Objects.requireNonNull(transactionService, "transactionService");
    Objects.requireNonNull(productService, "productService");
    Objects.requireNonNull(customerService, "customerService");
    Objects.requireNonNull(customerBalanceService, "customerBalanceService");
    Objects.requireNonNull(sharePreferences, "sharePreferences");

    this.transactionService = transactionService;
    this.productService = productService;
    this.customerService = customerService;
    this.customerBalanceService = customerBalanceService;
    this.sharePreferences = sharePreferences;
  }

  public static StreamingPresenter of(TransactionService transactionService,
    ProductService productService,
    CustomerService customerService,
    CustomerBalanceService customerBalanceService,
    SharedPreferenceRepository sharePreferences) {
    return new StreamingPresenter(transactionService, productService, customerService, customerBalanceService, sharePreferences);
  }

  public void setView(StreamingView view) {
    this.view = view;
  }

  public StreamingPresenter mainScheduler(Scheduler mainScheduler) {
    this.mainScheduler = mainScheduler;
    return this;
  }

  private void registerLastDownloadDate() {
    view.addDestroyable(sharePreferences.put(SharedKeys.LastDownloadDate, new Date().getTime()).subscribe());
  }

  public void performUpload() {

    view.addDestroyable(
      transactionService.upload(TransactionEntity.Type.ORDER)
        .map((event) -> Pair.create(TransactionEntity.Type.ORDER, event))
        .mergeWith(transactionService.upload(TransactionEntity.Type.BUDGET).map((event) -> Pair.create(TransactionEntity.Type.BUDGET, event)))
        .observeOn(mainScheduler)
        .doAfterTerminate(() -> view.showDoneButton())
        .subscribeWith(ResolvedSubscriber.<Pair<TransactionEntity.Type, ProgressEvent>>of(new SyncErrorResolution(() -> view))
          .doOnItem((pair) -> notifyProgress(pair.first, pair.second))
          .doOnComplete(() -> registerLastUploadDate()))
    );
  }

  private void notifyProgress(TransactionEntity.Type transactionType, ProgressEvent progressEvent) {
    // A type with no entry would give null here and throw; only the two uploaded types reach this
    // point.
    progressNotify.get(transactionType).accept(progressEvent);
  }

  private void registerLastUploadDate() {
    // Stored as milliseconds since the epoch and registered with addPauseable, whereas
    // registerLastDownloadDate uses addDestroyable.
    view.addPauseable(sharePreferences.put(SharedKeys.LastUploadDate, new Date().getTime()).subscribe());
  }
}
