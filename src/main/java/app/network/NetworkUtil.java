/*
 * Reports whether the active network is metered; callers must hold the network state permission.
 */
package app.network;

import android.net.ConnectivityManager;

import androidx.annotation.RequiresPermission;

public abstract class NetworkUtil
{
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isMetered(ConnectivityManager connectivitymanager)
    {
        return connectivitymanager.isActiveNetworkMetered();
    }
}
