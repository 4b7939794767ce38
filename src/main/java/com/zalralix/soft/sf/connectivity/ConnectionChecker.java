/*
 * Reports the device's current network type and whether it is online.
 */
package com.zalralix.soft.sf.connectivity;

public interface ConnectionChecker {

    enum NetworkStatus {OFFLINE, MOBILE, WIFI, OTHER}

    NetworkStatus getNetworkStatus();

    boolean isOnline();
}
