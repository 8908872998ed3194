/*
 * Answers calls on dynamic proxies of ad API interfaces. Void calls return null, other primitive
 * calls return zero values, String calls return an empty string, and any other call returns a
 * proxy that shares this handler. Non-void calls fill shared maps that link proxies to their
 * creator proxies, ads and listeners. Void calls that match the configured lists hand the proxy
 * and the ad map to DynamicLoaderFallback.reportError.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class com1_2 implements InvocationHandler {
   public final List do_;
   /**
    * Maps a proxy, or the args[1] of a goto_ or this_ call, to its Ad; reportError receives this
    * map.
    */
   public final Map if_;
   public final List for_;
   /**
    * Methods whose first argument is stored as an AdListener.
    */
   public final List new_;
   /**
    * Maps each proxy returned by a case_ method to the proxy it was called on.
    */
   public final Map try_;
   public final List case_;
   public final List else_;
   /**
    * Methods whose args[0] is an Ad and whose args[1] is its key in if_; this_ is handled the same
    * way.
    */
   public final Method goto_;
   public final Method this_;

   public com1_2(ArrayList voidMethods, HashMap adsByProxy, ArrayList voidMethodsExtra, ArrayList adListenerMethods, HashMap originalByProxy, ArrayList proxyTargetMethods, ArrayList adArgMethods, Method adMethod, Method otherAdMethod) {
      this.do_ = voidMethods;
      this.if_ = adsByProxy;
      this.for_ = voidMethodsExtra;
      this.new_ = adListenerMethods;
      this.try_ = originalByProxy;
      this.case_ = proxyTargetMethods;
      this.else_ = adArgMethods;
      this.goto_ = adMethod;
      this.this_ = otherAdMethod;
   }

   // Stub handler: primitives get default values, strings are empty, other calls return chained proxies
   // while ads and listeners are tracked so errors can be reported to them.
   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      if(method.getReturnType().isPrimitive()) {
         if(method.getReturnType().equals(Void.TYPE)) {
            Iterator iterator = this.do_.iterator();

            // The && short-circuits, so reportError runs only for matching methods, and the scan
            // stops at the first one for which it returns true.
            while(iterator.hasNext() && (!DynamicLoaderFallback.equalsMethods(method, (Method)iterator.next()) || !DynamicLoaderFallback.reportError(proxy, this.if_))) {
               ;
            }

            iterator = this.for_.iterator();

            while(iterator.hasNext() && (!DynamicLoaderFallback.equalsMethods(method, (Method)iterator.next()) || !DynamicLoaderFallback.reportError(proxy, this.if_))) {
               ;
            }

            return null;
         } else {
            // A new one-element array of the primitive type holds that type's zero value, so an
            // int method returns 0 and a boolean method returns false.
            return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
         }
      } else if(method.getReturnType().equals(String.class)) {
         return "";
      } else {
         Object resultProxy;
         // Calls that return the proxy's own interface keep chained calls on the same proxy.
         if(method.getReturnType().equals(proxy.getClass().getInterfaces()[0])) {
            resultProxy = proxy;
         } else {
            resultProxy = Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{method.getReturnType()}, this);
         }

         Iterator methodIterator = this.new_.iterator();

         Method listenerMethod;
         // The loop body runs once: non-matching listener methods are skipped with continue, and
         // either the first match or an exhausted iterator falls through to the code below and
         // returns.
         while(true) {
            if(methodIterator.hasNext()) {
               listenerMethod = (Method)methodIterator.next();
               if(!DynamicLoaderFallback.equalsMethods(method, listenerMethod)) {
                  continue;
               }

               // The listener is keyed by the proxy that try_ records for this proxy; args[0] must
               // be an AdListener, or the cast fails.
               DynamicLoaderFallback.sApiProxyToAdListenersMap.put(this.try_.get(proxy), (AdListener)args[0]);
            }

            methodIterator = this.case_.iterator();

            Method targetMethod;
            while(methodIterator.hasNext()) {
               targetMethod = (Method)methodIterator.next();
               if(DynamicLoaderFallback.equalsMethods(method, targetMethod)) {
                  this.try_.put(resultProxy, proxy);
               }
            }

            methodIterator = this.else_.iterator();

            Object argument;
            while(methodIterator.hasNext()) {
               targetMethod = (Method)methodIterator.next();
               if(DynamicLoaderFallback.equalsMethods(method, targetMethod)) {
                  Object[] arguments = args;
                  int argumentCount = args.length;

                  // Every Ad argument is stored under the same key, so the last one wins.
                  for(int index = 0; index < argumentCount; ++index) {
                     argument = arguments[index];
                     if(argument instanceof Ad) {
                        this.if_.put(resultProxy, (Ad)argument);
                     }
                  }
               }
            }

            if(DynamicLoaderFallback.equalsMethods(method, this.goto_)) {
               this.if_.put(args[1], (Ad)args[0]);
            }

            if(DynamicLoaderFallback.equalsMethods(method, this.this_)) {
               this.if_.put(args[1], (Ad)args[0]);
            }

            return resultProxy;
         }
      }
   }
}
