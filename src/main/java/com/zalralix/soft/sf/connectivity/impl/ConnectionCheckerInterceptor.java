/*
 * OkHttp interceptor that stops each request before it is sent when the ConnectionChecker reports
 * the device offline.
 */
package com.zalralix.soft.sf.connectivity.impl;

import com.zalralix.soft.sf.connectivity.ConnectionChecker;
import com.zalralix.soft.sf.errors.ConnectionErrorException;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConnectionCheckerInterceptor implements Interceptor {

    private ConnectionChecker connectionChecker;

    public ConnectionCheckerInterceptor(ConnectionChecker connectionChecker) {
        this.connectionChecker = Objects.requireNonNull(connectionChecker, "connectionChecker");
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        if(!connectionChecker.isOnline()){
            // Thrown before chain.proceed, so no network call is attempted.
            throw new ConnectionErrorException();
        }
        return chain.proceed(chain.request());
    }
}
