/*
 * Static wrappers over single platform calls: turning on TLS session tickets for a socket, listing
 * LTE or WCDMA cell signal strengths, and creating or filling a WindowInsets.Builder with
 * system-gesture, mandatory-gesture, stable, system-window or tappable-element insets.
 */
package com.huawei.hms.framework.common;

import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.view.WindowInsets;

import java.util.List;

import javax.net.ssl.SSLSocket;

public abstract class con_2 {
    public static void import_(SSLSocket socket) {
        // The platform rejects sockets it did not create with an IllegalArgumentException, which
        // is not caught here.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static List class_(SignalStrength signalStrength) {
        // The returned list holds only entries of the requested class and is empty when none is
        // reported.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static List static_(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }

    public static WindowInsets.Builder case_() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder else_(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * Each setter mutates the given builder and its returned builder is discarded, so callers keep
     * their own reference and call build() on it when done.
     */
    public static void abstract_(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void package_(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void extends_(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void switch_(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void final_(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
