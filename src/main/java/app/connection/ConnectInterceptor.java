/*
 * Opens the network exchange for a call inside the interceptor chain. Under the call's lock it
 * checks that the call still expects exchanges and has no request or response body open. It then
 * asks the call's ExchangeFinder for a healthy connection and a codec, and wraps them in an
 * Exchange stored on the call. Finally it passes the request on through a copy of the chain that
 * carries that exchange.
 */
package app.connection;

import app.chain.ExchangeCodec;
import app.chain.RealChain;
import app.http.Chain;
import app.http.HttpClient;
import app.http.Interceptor;
import app.http.Response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectInterceptor implements Interceptor {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    public ConnectInterceptor() {
    }

    @Override
    public final Response intercept(Chain chain) {
        try {
            RealChain realChain = (RealChain) chain;
            RealCall call = realChain.call;
            call.getClass();
            synchronized (call) {
                if (!call.expectMoreExchanges) {
                    throw new IllegalStateException("released".toString());
                }
                if (call.responseBodyOpen) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (call.requestBodyOpen) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
            ExchangeFinder exchangeFinder = call.exchangeFinder;
            Intrinsics.checkNotNull(exchangeFinder);
            HttpClient client = call.client;
            Intrinsics.checkParameterIsNotNull(client, "client");
            ExchangeCodec codec;
            try {
                // Extensive health checks are requested for every method except GET. Connection
                // and codec failures are recorded on the finder before they propagate, and plain
                // IOExceptions are wrapped in RouteException.
                codec = exchangeFinder.connect(realChain.connectTimeout, realChain.readTimeout, realChain.writeTimeout,
                        client.retryOnConnectionFailure,
                        !Intrinsics.areEqual(realChain.request.method, "GET")).newCodec(client, realChain);
            } catch (RouteException e) {
                exchangeFinder.trackFailure(e.lastException);
                throw e;
            } catch (IOException e) {
                exchangeFinder.trackFailure(e);
                throw new RouteException(e);
            }
            Exchange exchange = new Exchange(call, call.eventListener, exchangeFinder, codec);
            call.interceptorScopedExchange = exchange;
            call.exchange = exchange;
            // Both body flags are set together under the lock, so the checks above fail for any
            // further exchange attempted while they stay set.
            synchronized (call) {
                call.requestBodyOpen = true;
                call.responseBodyOpen = true;
            }
            if (call.canceled) {
                throw new IOException("Canceled");
            }
            return RealChain.copy(realChain, 0, exchange, null, 61).proceed(realChain.request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
