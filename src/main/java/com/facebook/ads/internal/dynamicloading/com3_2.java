/*
 * Invocation handler whose proxies record the last invoked method into the shared com4_2 holder
 * and return null for every call.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class com3_2 implements InvocationHandler {
   public final com4_2 do_;

   public com3_2(com4_2 holder) {
      this.do_ = holder;
   }

   // Records the invoked method on the holder, ignoring toString calls.
   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      if(!"toString".equals(method.getName())) {
         this.do_.do_ = method;
      }

      return null;
   }
}
