/*
 * Static accessors that return fixed error code strings. unexpected() delegates to invalidState(),
 * so both return the same code.
 */
package com.zalralix.soft.sf.errors;

public interface ErrorsCatalog {

    static String invalidState() {
        return "OSM0000";
    }

    static String unexpected() {
        return ErrorsCatalog.invalidState();
    }

    static String licenseExpired() {
        return "OSM0001";
    }

    static String invalidCredentials() {
        return "OSM1000";
    }

    static String invalidGrant() {
        return "invalid_grant";
    }

    static String sessionInvalid() {
        return "OSM1002";
    }
}
