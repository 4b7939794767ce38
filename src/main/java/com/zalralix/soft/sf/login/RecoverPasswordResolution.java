/*
 * Reports failures of the password-recovery request on the login view. HTTP and generic errors
 * alike are logged at info level and shown as the single recovery error, lost connectivity shows
 * the connection message, and regained connectivity changes nothing.
 */
package com.zalralix.soft.sf.login;

import com.zalralix.soft.sf.errors.OsmException;
import com.zalralix.soft.sf.errors.Resolution;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecoverPasswordResolution implements Resolution {

    private static final Logger log = LoggerFactory.getLogger(RecoverPasswordResolution.class);

    private LoginView view;

    public RecoverPasswordResolution(LoginView view) {
        // A null view is rejected here with NullPointerException, so the callbacks never need to
        // check it.
        Objects.requireNonNull(view, "view");
        this.view = view;
    }

    /**
     * HTTP and generic failures are logged and shown as a recovery error. The presenter's
     * doOnTerminate still hides please-wait.
     */
    @Override
    public void onHttpException(OsmException error) {
        log.info("@error", error);
        view.showErrorRecoverPassword();
    }

    @Override
    public void onGenericException(Throwable error) {
        log.info("@generic", error);
        view.showErrorRecoverPassword();
    }

    @Override
    public void onConnectivityUnavailable() {
        view.showConnectionUnavailableMessage();
    }

    @Override
    public void onConnectivityAvailable() {
    }
}
