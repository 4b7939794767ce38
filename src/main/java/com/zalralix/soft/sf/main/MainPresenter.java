/*
 * Drives the main screen. It loads the stored user and the default company into a UserViewModel,
 * counts unsynced orders, unsynced budgets and customers into a SummaryInfoViewModel, and logs the
 * session out. Each method builds an Rx stream from the injected services, moves delivery to
 * mainScheduler, and hands the subscription to the view: as pauseable for the two fill methods and
 * as destroyable for logout. mainScheduler must be set through mainScheduler() before any fill or
 * logout call, because every observeOn uses it. Errors are only logged, and the view gets no
 * callback on failure.
 */
package com.zalralix.soft.sf.main;

import com.zalralix.soft.sf.ObserverHelper;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.repositories.models.UserModel;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.SessionService;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.specifications.CustomerSpecifications;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.specifications.TransactionSpecifications;
import com.zalralix.soft.sf.util.ObjectUtils;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainPresenter {

    private static final Logger log = LoggerFactory.getLogger(MainPresenter.class);
    private MainView mainView;
    private SessionService sessionService;
    private CompanyService companyService;
    private TransactionService transactionService;
    private CustomerService customerService;
    private SharedPreferenceRepository sharePreferenceRepository;
    /**
     * Filter for ORDER transactions not yet synced; its count is shown as generatedOrders.
     */
    private Specification<TransactionEntity> ordersUnsync = TransactionSpecifications.withType(TransactionEntity.Type.ORDER)
            .and(TransactionSpecifications.withSync(false));
    /**
     * Same filter for BUDGET transactions; its count is shown as generatedBudgets.
     */
    private Specification<TransactionEntity> budgetsUnsync = TransactionSpecifications.withType(TransactionEntity.Type.BUDGET)
            .and(TransactionSpecifications.withSync(false));
    /**
     * Built from CustomerSpecifications.all(); its count is shown as assignedClients.
     */
    private Specification<CustomerEntity> assignedCustomers = CustomerSpecifications.all();
    /**
     * Null until mainScheduler(...) is called, since neither constructor sets it.
     */
    private Scheduler mainScheduler;

    /**
     * Leaves the view, services and scheduler unset; only the specification fields get values.
     */
    public MainPresenter() {
    }

    private MainPresenter(MainView mainView, SessionService sessionService,
                          CompanyService companyService, TransactionService transactionService,
                          CustomerService customerService, SharedPreferenceRepository sharePreferenceRepository) {
        // Fails fast with a NullPointerException naming the missing argument, rather than failing
        // later inside a stream.
        Objects.requireNonNull(mainView, "mainView");
        Objects.requireNonNull(sessionService, "sessionService");
        Objects.requireNonNull(companyService, "companyService");
        Objects.requireNonNull(transactionService, "transactionService");
        Objects.requireNonNull(customerService, "customerService");
        Objects.requireNonNull(sharePreferenceRepository, "sharePreferenceRepository");

        this.mainView = mainView;
        this.sessionService = sessionService;
        this.companyService = companyService;
        this.transactionService = transactionService;
        this.customerService = customerService;
        this.sharePreferenceRepository = sharePreferenceRepository;
    }

    /**
     * The returned presenter still has no scheduler, so chain mainScheduler(...) on it before use.
     */
    public static MainPresenter of(MainView mainView, SessionService sessionService,
                                   CompanyService companyService, TransactionService transactionService,
                                   CustomerService customerService, SharedPreferenceRepository sharePreferenceRepository) {
        return new MainPresenter(mainView, sessionService, companyService, transactionService, customerService, sharePreferenceRepository);
    }

    /**
     * Returns this so the call can be chained after of(...); the scheduler is read each time a
     * fill or logout method builds its stream.
     */
    public MainPresenter mainScheduler(Scheduler mainScheduler) {
        this.mainScheduler = mainScheduler;
        return this;
    }

    public void fillUserInfo() {
        // Maybe.zip emits only when both sources emit. If the stored user or the default company
        // yields nothing, zip completes empty and fillUserInfo is never called; an error in either
        // source is just logged.
        this.mainView.addPauseable(
                Maybe.zip(this.sharePreferenceRepository.get(SharedKeys.User, UserModel.class),
                        this.companyService.getDefault()
                                .toMaybe(),
                        (user, company) -> UserViewModel.build()
                                .name(user.getName())
                                .currentCompany(company.getName())
                                .imagesPath(company.getImagesPath())
                                .done()
                ).observeOn(this.mainScheduler)
                        .subscribe(model -> {
                            this.mainView.fillUserInfo(model);
                            // The logo load is skipped when imagesPath is null, so the view is
                            // never asked to load a missing path.
                            if (ObjectUtils.nonNull(model.getImagesPath())) {
                                this.mainView.loadCompanyLogo(model.getImagesPath());
                            }
                        }, e -> log.error("@Main", e))

        );
    }

    public void fillSummaryInfo() {
        // Single.zip waits for all three counts and combines them only when all succeed, so any
        // failure drops the whole summary. Counts become strings here, so 5 unsynced orders reach
        // the view as "5".
        this.mainView.addPauseable(
                Single.zip(
                        this.transactionService.countBy(this.ordersUnsync),
                        this.transactionService.countBy(this.budgetsUnsync),
                        this.customerService.countBy(this.assignedCustomers),
                        (orderCount, budgetCount, customerCount) -> SummaryInfoViewModel.build()
                                .generatedOrders(String.valueOf(orderCount))
                                .generatedBudgets(String.valueOf(budgetCount))
                                .assignedClients(String.valueOf(customerCount))
                                .done()
                ).observeOn(this.mainScheduler)
                        .subscribe(this.mainView::fillSummaryInfo, e -> log.error("@main", e))
        );
    }

    public void logout() {
        // showLogin runs on mainScheduler only after doLogout completes; an error skips it and is
        // only logged. Unlike the fill methods, this subscription goes to addDestroyable.
        this.mainView.addDestroyable(this.sessionService.doLogout()
                .observeOn(this.mainScheduler)
                .doOnComplete(() -> this.mainView.showLogin())
                .subscribeWith(ObserverHelper.asCompletable(e -> log.error("@main", e))));

    }
}
