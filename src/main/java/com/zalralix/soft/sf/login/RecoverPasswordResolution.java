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
        Objects.requireNonNull(view, "view");
        this.view = view;
    }

    /**
     * HTTP and generic failures are only logged. The presenter's doOnTerminate still hides
     * please-wait, but no error message is shown.
     */
    @Override
    public void onHttpException(OsmException error) {
        log.info("@error", error);
    }

    @Override
    public void onGenericException(Throwable error) {
        log.info("@generic", error);
    }

    @Override
    public void onConnectivityUnavailable() {
        view.showConnectionUnavailableMessage();
    }

    @Override
    public void onConnectivityAvailable() {
    }
}
