package com.zalralix.soft.sf.connectivity;

public interface ConnectionChecker {

    enum NetworkStatus {OFFLINE, MOBILE, WIFI}

    NetworkStatus getNetworkStatus();

    /**
     * True for any status except OFFLINE, including a network that is still connecting.
     */
    boolean isOnline();
}
