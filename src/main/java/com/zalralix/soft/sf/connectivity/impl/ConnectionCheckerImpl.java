/*
 * Maps ConnectivityManager's active network to one of four NetworkStatus values. Being online
 * means any status other than OFFLINE. A missing active network, or one that is neither connected
 * nor connecting, gives OFFLINE.
 */
package com.zalralix.soft.sf.connectivity.impl;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalralix.soft.sf.connectivity.ConnectionChecker;
import com.zalralix.soft.sf.util.ObjectUtils;

import java.util.Objects;

public class ConnectionCheckerImpl implements ConnectionChecker {

    private ConnectivityManager connectivityManager;


    public ConnectionCheckerImpl(ConnectivityManager connectivityManager) {
        this.connectivityManager = Objects.requireNonNull(connectivityManager, "connectivityManager");
    }

    @Override
    public ConnectionChecker.NetworkStatus getNetworkStatus() {
        NetworkInfo connectivity;
        // getActiveNetworkInfo returns null when there is no default network. The null check comes
        // first, so isConnectedOrConnecting is never called on null. A network that is still
        // connecting already counts as online.
        if(ObjectUtils.nonNull(connectivity = connectivityManager.getActiveNetworkInfo()) && connectivity.isConnectedOrConnecting()){
            switch (connectivity.getType()) {
                case ConnectivityManager.TYPE_WIFI: return  ConnectionChecker.NetworkStatus.WIFI;
                case ConnectivityManager.TYPE_MOBILE: return  ConnectionChecker.NetworkStatus.MOBILE;
                // Transports other than Wi-Fi and mobile, such as Ethernet or VPN, are online too.
                default: return ConnectionChecker.NetworkStatus.OTHER;
            }
        }
        return ConnectionChecker.NetworkStatus.OFFLINE;
    }

    @Override
    public boolean isOnline(){
        // Example: a connected mobile network gives MOBILE, so this returns true.
        return getNetworkStatus() != ConnectionChecker.NetworkStatus.OFFLINE ;
    }

}
