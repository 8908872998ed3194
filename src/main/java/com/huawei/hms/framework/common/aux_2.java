/*
 * Static one-call helpers over platform APIs: completing a CompletableFuture with a value or an
 * exception, deleting a shared-preferences file by name, and looking up a system pointer icon.
 */
package com.huawei.hms.framework.common;

import android.content.Context;
import android.view.PointerIcon;

import androidx.fragment.app.lpt9;

import java.util.concurrent.CompletableFuture;

public abstract class aux_2 {
    public static void const_(CompletableFuture completableFuture, Object value) {
        completableFuture.complete(value);
    }

    public static void catch_(Context context) {
        context.deleteSharedPreferences("com.vungle.sdk");
    }

    /**
     * Passing lpt9 to completeExceptionally compiles only because lpt9 is a Throwable; the
     * future's getters then fail with it as the cause.
     */
    public static void class_(CompletableFuture completableFuture, lpt9 error) {
        completableFuture.completeExceptionally(error);
    }

    public static void final_(CompletableFuture completableFuture, Throwable throwable) {
        completableFuture.completeExceptionally(throwable);
    }

    public static PointerIcon try_(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }
}
