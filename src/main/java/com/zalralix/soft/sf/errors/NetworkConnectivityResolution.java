/*
 * A callback pair notified when network connectivity is lost or regained.
 */
package com.zalralix.soft.sf.errors;

public interface NetworkConnectivityResolution {

    void onConnectivityUnavailable();

    void onConnectivityAvailable();
}
