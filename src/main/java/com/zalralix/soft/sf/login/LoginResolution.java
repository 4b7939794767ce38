/*
 * Turns login failures into LoginView messages. An HTTP error is dispatched by its code through a
 * map of handlers, and codes not in the map are shown as unexpected. Any other throwable goes
 * through the unexpected handler, and lost connectivity shows the connection message.
 */
package com.zalralix.soft.sf.login;

import com.zalralix.soft.sf.errors.ErrorCategory;
import com.zalralix.soft.sf.errors.ErrorsCatalog;
import com.zalralix.soft.sf.errors.OsmException;
import com.zalralix.soft.sf.errors.Resolution;
import com.zalralix.soft.sf.util.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginResolution implements Resolution {

    private static final Logger log = LoggerFactory.getLogger(LoginResolution.class);

    private LoginView view;

    private Map<String, Consumer<OsmException>> exceptionHandler = new HashMap<>();

    public LoginResolution(LoginView view) {
        // The lambdas read this.view only when they are called, so registering them before the
        // view is assigned works; a null view still fails below with NullPointerException.
        exceptionHandler.put(ErrorsCatalog.licenseExpired(), error -> this.view.showErrorLicenseExpired());
        exceptionHandler.put(ErrorsCatalog.invalidGrant(), error -> this.view.showErrorInvalidCredentials());
        exceptionHandler.put(ErrorsCatalog.unexpected(), error -> this.view.showErrorUnexpected(error));

        Objects.requireNonNull(view, "view");
        this.view = view;
    }

    @Override
    public void onHttpException(OsmException error) {
        // Codes without a handler are shown as unexpected errors.
        if (exceptionHandler.containsKey(error.getCode())) {
            exceptionHandler.get(error.getCode()).accept(error);
        } else {
            this.view.showErrorUnexpected(error);
        }
    }

    @Override
    public void onGenericException(Throwable error) {
        // The view receives a newly built exception carrying the unexpected code and UNEXPECTED
        // category, not the throwable that was caught.
        exceptionHandler.get(ErrorsCatalog.unexpected()).accept(OsmException.build()
                .code(ErrorsCatalog.unexpected())
                .category(ErrorCategory.UNEXPECTED)
                .done());
    }

    @Override
    public void onConnectivityUnavailable() {
        view.showConnectionUnavailableMessage();
    }

    @Override
    public void onConnectivityAvailable() {
    }
}
