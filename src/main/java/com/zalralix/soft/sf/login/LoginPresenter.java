/*
 * Drives the login screen: it validates input locally, reporting each failed rule to the
 * LoginView, and only with valid input runs the RxJava login or password-recovery call. Both calls
 * show please-wait on subscribe, hide it on termination, pass their result to a ResolvedSubscriber
 * built from a Resolution, and hand the Disposable to the view. The view and main scheduler are
 * set after construction through setView and mainScheduler, and both must be set before doLogin or
 * recoverPassword runs.
 */
package com.zalralix.soft.sf.login;

import com.zalralix.soft.sf.ResolvedSubscriber;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.repositories.models.SessionRequest;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.SessionService;
import com.zalralix.soft.sf.util.Functions;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class LoginPresenter {

    private LoginView view;

    private SessionService sessionService;
    private CompanyService companyService;
    private SharedPreferenceRepository sharePreferenceRepository;

    private Scheduler mainScheduler;

    /**
     * Leaves every collaborator null, so the service calls in isLogged, doLogin and
     * recoverPassword need an instance built through of.
     */
    public LoginPresenter() {}

    private LoginPresenter(SessionService sessionService, CompanyService companyService,
            SharedPreferenceRepository sharePreferenceRepository) {
        Objects.requireNonNull(sessionService, "sessionService");
        Objects.requireNonNull(companyService, "companyService");
        Objects.requireNonNull(sharePreferenceRepository, "sharePreferenceRepository");

        this.sessionService = sessionService;
        this.companyService = companyService;
        this.sharePreferenceRepository = sharePreferenceRepository;
    }

    public static LoginPresenter of(SessionService sessionService, CompanyService companyService,
            SharedPreferenceRepository sharePreferenceRepository) {
        return new LoginPresenter(sessionService, companyService, sharePreferenceRepository);
    }

    public void setView(LoginView loginView) {
        this.view = loginView;
    }

    /**
     * Returns this so it can be chained after of; observeOn receives this scheduler, so the view
     * callbacks after the asynchronous work run on it.
     */
    public LoginPresenter mainScheduler(Scheduler scheduler) {
        this.mainScheduler = scheduler;
        return this;
    }

    public boolean isLogged() {
        // blockingGet waits on the calling thread for the repository's answer; the result is true
        // just when a Session entry exists.
        return sharePreferenceRepository.contains(SharedKeys.Session).blockingGet();
    }

    public void recoverPassword(String email) {
        if (!isValidEmail(email)) {
            view.showErrorEmailPattern();
        } else {
            Disposable disposable = sessionService.recoverPassword(email)
                    .observeOn(mainScheduler)
                    .doOnSubscribe(d -> view.showPleaseWait())
                    .doOnTerminate(view::hidePleaseWait)
                    .subscribeWith(ResolvedSubscriber.of(new RecoverPasswordResolution(view))
                            .doOnComplete(view::showSuccessRecoverPassword));
            // Recovery work is registered with addPauseable, while the login work in doLogin is
            // registered with addDestroyable.
            view.addPauseable(disposable);
        }
    }

    private boolean isValidEmail(CharSequence source) {
        return Functions.Patterns.EMAIL.matcher(source).matches();
    }

    public void doLogin(String username, String password) {
        if (isValidCredentials(username, password)) {
            // Any failure, whether from login or from storing the company, first runs
            // sessionService.clear() and then re-emits the same error, so the session is cleared
            // before the original cause reaches LoginResolution.
            Disposable disposable = sessionService.doLogin(SessionRequest.of(username, password))
                    .andThen(companyService.retrieveAndStore())
                    .onErrorResumeNext(error -> sessionService.clear().andThen(Completable.error(error)))
                    .observeOn(mainScheduler)
                    .doOnSubscribe(d -> view.showPleaseWait())
                    .doOnTerminate(view::hidePleaseWait)
                    .subscribeWith(ResolvedSubscriber.of(new LoginResolution(view))
                            .doOnComplete(view::gotoNextView));
            view.addDestroyable(disposable);
        }
    }

    /**
     * Checks both fields without stopping at the first failure, so both messages can show:
     * username "ab" with an empty password calls both error methods and returns false.
     */
    private boolean isValidCredentials(final String username, final String password) {
        boolean valid = true;
        if (!isValidUsername(username)) {
            valid = false;
            view.showErrorUsernameRequired();
        }

        if (!isValidPassword(password)) {
            valid = false;
            view.showErrorPasswordRequired();
        }

        return valid;
    }


    public boolean isValidUsername(CharSequence username) {
        // Null-safe: "abc" passes, while "ab" and null fail. Only the length is checked, so three
        // spaces pass.
        return StringUtils.isNotEmpty(username) && username.length() >= 3;
    }

    public boolean isValidPassword(CharSequence password) {
        return StringUtils.isNotEmpty(password) && password.length() >= 3;
    }

}
