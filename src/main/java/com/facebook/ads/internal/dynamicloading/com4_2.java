/*
 * Creates proxies of a given interface; calls on them, handled by com3_2, store the last invoked
 * Method in the do_ field.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class com4_2 {
   public Method do_;
   public final com3_2 if_ = new com3_2(this);

   public final Object do_(Class apiClazz) {
      return apiClazz.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{apiClazz}, this.if_));
   }
}
