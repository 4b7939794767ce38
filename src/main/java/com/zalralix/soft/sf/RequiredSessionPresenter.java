/*
 * Session checks and logout for a screen that needs a login. A view registers itself and is held
 * only weakly, so the presenter never keeps it alive. isLogged asks the shared-preference
 * repository whether the Session key exists. logout calls the session service, switches to the
 * main scheduler, and on success asks the view to show the login screen.
 */
package com.zalralix.soft.sf;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.service.SessionService;
import com.zalralix.soft.sf.util.ObjectUtils;

import io.reactivex.Scheduler;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequiredSessionPresenter {

    private SharedPreferenceRepository sharePreferenceRepository;
    private SessionService            service;

    private Scheduler                  mainScheduler;

    /**
     * Null until registerView runs and again after unregisterView.
     */
    private WeakReference<SessionRequiredView> weakReferenceView;
    private static final Logger log = LoggerFactory.getLogger(RequiredSessionPresenter.class);

    public RequiredSessionPresenter(SharedPreferenceRepository sharePreferenceRepository,
                                    SessionService service,
                                    Scheduler mainScheduler) {
        this.sharePreferenceRepository = Objects.requireNonNull(sharePreferenceRepository, "sharePreferenceRepository");
        this.service = Objects.requireNonNull(service, "service");
        this.mainScheduler = Objects.requireNonNull(mainScheduler, "mainScheduler");
    }

    public boolean isLogged() {
        // blockingGet waits on the calling thread until the repository answers.
        return sharePreferenceRepository.contains(SharedKeys.Session).blockingGet();
    }

    public void logout() {
        // If the view has already been garbage-collected, get returns null and logout does
        // nothing.
        SessionRequiredView view = weakReferenceView.get();
        if (ObjectUtils.nonNull(view)) {
            // The subscription is added to the view's destroyables, so it is cancelled along with
            // the view. Any failure is only logged, and the login screen is not shown.
            view.addDestroyable(service.doLogout()
                                       .observeOn(mainScheduler)
                                       .doOnComplete(view::showLoginView)
                                       .subscribeWith(ObserverHelper.asCompletable(error -> log.error("@requiredSession",
                                                                                                   error))));
        }
    }

    public void registerView(SessionRequiredView view) {
        weakReferenceView = new WeakReference<>(view);
    }


    public void unregisterView() {
        if (ObjectUtils.nonNull(weakReferenceView)) {
            // Clearing before nulling also empties the reference for any code that still holds the
            // same WeakReference object.
            weakReferenceView.clear();
        }
        weakReferenceView = null;
    }

}
