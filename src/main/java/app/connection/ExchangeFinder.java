/*
 * Finds a connection for one call's next exchange and tracks why attempts failed. connect loops
 * until it holds a connection that passes isEligible. It reuses the call's current connection when
 * that still targets the same host and port, then tries the ConnectionPool. Otherwise it takes the
 * next route, either a retained pendingRoute or one from selections fetched lazily from a
 * RouteSelector, and connects a new RealConnection. ConnectInterceptor calls trackFailure when
 * connecting fails, which counts failures by kind and drops pendingRoute.
 */
package app.connection;

import app.compat.AlertDialogHolder;
import app.http.Address;
import app.http.EventListener;
import app.http.HttpUrl;
import app.http.Route;
import app.http2.ConnectionException;
import app.http2.ErrorCode;
import app.http2.StreamException;
import app.tasks.TaskScheduler;
import util.SocketUtil;

import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeFinder {
    public final Address address;
    public final RealCall call;
    public final ConnectionPool connectionPool;
    /**
     * Failure counters filled by trackFailure; connect resets all three to zero whenever it falls
     * through to the pool and route search.
     */
    public int connectionErrorCount;
    public final EventListener eventListener;
    /**
     * A route held back for a later attempt; connect sets it when a pooled connection wins over
     * one it has just connected, and trackFailure clears it.
     */
    public Route pendingRoute;
    public int otherErrorCount;
    /**
     * The current batch of routes from routeSelector, walked through items by index and replaced
     * once exhausted.
     */
    public AlertDialogHolder routeSelection;
    public RouteSelector routeSelector;
    public int refusedStreamCount;

    public ExchangeFinder(ConnectionPool connectionPool, Address address, RealCall call, EventListener eventListener) {
        Intrinsics.checkParameterIsNotNull(connectionPool, "connectionPool");
        Intrinsics.checkParameterIsNotNull(eventListener, "eventListener");
        this.connectionPool = connectionPool;
        this.address = address;
        this.call = call;
        this.eventListener = eventListener;
    }

    /**
     * Returns a connection attached to the call and accepted by
     * isEligible(doExtensiveHealthChecks). Throws IOException when the call is canceled, and when
     * a rejected connection leaves no pending route, no routes in the current selection and no
     * further selection.
     */
    public final RealConnection connect(int connectTimeout, int readTimeout, int writeTimeout, boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws IOException {
        while (!this.call.canceled) {
            RealConnection realConnection = this.call.connection;
            // Picks the call's connection, a pooled one, or connects a new route.
            found:
            {
                if (realConnection != null) {
                    Socket socket;
                    synchronized (realConnection) {
                        // The existing connection is kept only if it still accepts exchanges and
                        // its address has this finder's host and port; otherwise the call drops it
                        // and may return a socket to close.
                        if (!realConnection.noNewExchanges && sameHostAndPort(realConnection.route.address.url)) {
                            socket = null;
                        } else {
                            socket = this.call.releaseConnectionNoEvents();
                        }
                    }
                    // If the call still holds a connection, no socket may have been released, so a
                    // non-null socket here fails the check.
                    if (this.call.connection != null) {
                        if (socket != null) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        break found;
                    }
                    if (socket != null) {
                        SocketUtil.closeQuietly(socket);
                    }
                    this.eventListener.getClass();
                    Intrinsics.checkParameterIsNotNull(this.call, "call");
                }
                this.refusedStreamCount = 0;
                this.connectionErrorCount = 0;
                this.otherErrorCount = 0;
                if (this.connectionPool.acquire(this.address, this.call, null, false)) {
                    realConnection = this.call.connection;
                    Intrinsics.checkNotNull(realConnection);
                    this.eventListener.getClass();
                    Intrinsics.checkParameterIsNotNull(this.call, "call");
                } else {
                    Route route = this.pendingRoute;
                    List list;
                    // A pending route is tried before any new selection, and it passes no route
                    // list to the later pool lookup.
                    if (route != null) {
                        this.pendingRoute = null;
                        list = null;
                    } else {
                        AlertDialogHolder alertDialogHolder = this.routeSelection;
                        if (alertDialogHolder == null || !alertDialogHolder.hasNext()) {
                            RouteSelector routeSelector = this.routeSelector;
                            if (routeSelector == null) {
                                RealCall realCall;
                                routeSelector = new RouteSelector(this.address, (realCall = this.call).client.routeDatabase, realCall, this.eventListener);
                                this.routeSelector = routeSelector;
                            }
                            AlertDialogHolder selection = routeSelector.next();
                            this.routeSelection = selection;
                            list = (List) selection.items;
                            if (this.call.canceled) {
                                throw new IOException("Canceled");
                            }
                            // With the fresh route list the pool is asked again before connecting;
                            // a hit skips creating a connection entirely.
                            if (this.connectionPool.acquire(this.address, this.call, list, false)) {
                                realConnection = this.call.connection;
                                Intrinsics.checkNotNull(realConnection);
                                this.eventListener.getClass();
                                Intrinsics.checkParameterIsNotNull(this.call, "call");
                                break found;
                            }
                            if (!selection.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            route = (Route) ((List) selection.items).get(selection.index++);
                        } else {
                            AlertDialogHolder alertDialogHolder3 = this.routeSelection;
                            Intrinsics.checkNotNull(alertDialogHolder3);
                            if (!alertDialogHolder3.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            route = (Route) ((List) alertDialogHolder3.items).get(alertDialogHolder3.index++);
                            list = null;
                        }
                    }
                    realConnection = new RealConnection(this.connectionPool, route);
                    // The half-built connection is visible on the call only while connect runs;
                    // the finally clears it on success and on failure alike.
                    this.call.connectingConnection = realConnection;
                    try {
                        realConnection.connect(connectTimeout, readTimeout, writeTimeout, connectionRetryEnabled, this.call, this.eventListener);
                    } finally {
                        this.call.connectingConnection = null;
                    }
                    this.call.client.routeDatabase.connected(realConnection.route);
                    // After connecting, the pool is asked again with the last argument true. If it
                    // now supplies a connection, that one is used, the new socket is closed, and
                    // the route is kept as pendingRoute.
                    if (this.connectionPool.acquire(this.address, this.call, list, true)) {
                        RealConnection pooledConnection = this.call.connection;
                        Intrinsics.checkNotNull(pooledConnection);
                        this.pendingRoute = route;
                        Socket socket2 = realConnection.socket;
                        Intrinsics.checkNotNull(socket2);
                        SocketUtil.closeQuietly(socket2);
                        this.eventListener.getClass();
                        Intrinsics.checkParameterIsNotNull(this.call, "call");
                        realConnection = pooledConnection;
                    } else {
                        // Otherwise the new connection joins the pool, the pool's cleanup task is
                        // scheduled, and the call takes it, all under the connection's lock.
                        synchronized (realConnection) {
                            ConnectionPool pool = this.connectionPool;
                            pool.getClass();
                            byte[] bytes = SocketUtil.BYTES;
                            pool.connections.add(realConnection);
                            TaskScheduler.schedule(pool.cleanupQueue, pool.cleanupTask);
                            this.call.acquireConnectionNoEvents(realConnection);
                        }
                        this.eventListener.getClass();
                        Intrinsics.checkParameterIsNotNull(this.call, "call");
                    }
                }
            }
            if (realConnection.isEligible(doExtensiveHealthChecks)) {
                return realConnection;
            }
            // A connection that fails the eligibility check is stopped from taking new exchanges
            // before the loop tries again.
            realConnection.stopNewExchanges();
            if (this.pendingRoute != null) {
                continue;
            }
            // The loop continues while routes remain. A selector with no further selections ends
            // it with "exhausted all routes"; with no selector yet, the loop simply runs again.
            AlertDialogHolder alertDialogHolder2 = this.routeSelection;
            if (alertDialogHolder2 == null || alertDialogHolder2.hasNext()) {
                continue;
            }
            RouteSelector routeSelector2 = this.routeSelector;
            if (routeSelector2 != null && !routeSelector2.hasNext()) {
                throw new IOException("exhausted all routes");
            }
        }
        throw new IOException("Canceled");
    }

    /**
     * Counts one failure by kind: a stream refused with REFUSED_STREAM, a ConnectionException, or
     * anything else. Clearing pendingRoute means a route kept back earlier is not retried after a
     * recorded failure.
     */
    public final void trackFailure(IOException e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.pendingRoute = null;
        if ((e instanceof StreamException) && ((StreamException) e).errorCode == ErrorCode.REFUSED_STREAM) {
            this.refusedStreamCount++;
        } else if (e instanceof ConnectionException) {
            this.connectionErrorCount++;
        } else {
            this.otherErrorCount++;
        }
    }

    /**
     * True only when both port and host equal the address's. For example, a url at h:443 against
     * an address at h:443 gives true, while h:80 gives false.
     */
    public final boolean sameHostAndPort(HttpUrl url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        HttpUrl addressUrl = this.address.url;
        int port = addressUrl.port;
        return url.port == port && Intrinsics.areEqual(url.host, addressUrl.host);
    }
}
