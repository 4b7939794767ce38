/*
 * Declares login, token refresh, logout, clearing and password recovery, each reporting only
 * completion or error through a Completable.
 */
package com.zalralix.soft.sf.service;

import com.zalralix.soft.sf.repositories.models.SessionRequest;

import io.reactivex.Completable;

public interface SessionService {

    Completable doLogin(SessionRequest sessionRequest);

    Completable doRefreshToken();

    Completable doLogout();

    Completable clear();

    Completable recoverPassword(String email);
}
