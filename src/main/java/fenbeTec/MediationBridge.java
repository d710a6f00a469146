/*
 * Declares abstract hooks into OkHttp internals, covering connection pooling, route tracking,
 * response caching, TLS setup, lenient header parsing and URL checks, all reached through the
 * static instance field. That field is never assigned in this class, so code calling through it
 * needs a concrete subclass stored there first.
 */
package fenbeTec;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.cache.InternalCache;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.StreamAllocation;

public abstract class MediationBridge {

    public static MediationBridge instance;

    /**
     * Only builds and discards an OkHttpClient; nothing here assigns instance.
     */
    public static void initializeInstanceForTests() {
        new OkHttpClient();
    }

    public abstract Call newWebSocketCall(OkHttpClient client, Request request);
    public abstract RealConnection get
        (ConnectionPool pool, Address address, StreamAllocation streamAllocation, Route route);
    public abstract RouteDatabase routeDatabase(ConnectionPool connectionPool);
    /**
     * Takes the builder rather than the client, so the cache is set before the client is built.
     */
    public abstract void setCache(OkHttpClient.Builder builder, InternalCache internalCache);
    public abstract void apply(ConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback);
    public abstract void addLenient(Headers.Builder builder, String line);
    public abstract void addLenient(Headers.Builder builder, String name, String value);
    public abstract boolean connectionBecameIdle(ConnectionPool pool, RealConnection connection);
    public abstract boolean equalsNonHost(Address a, Address b);
    public abstract StreamAllocation streamAllocation(Call call);
    public abstract void put(ConnectionPool pool, RealConnection connection);
    /**
     * Implementations may throw MalformedURLException or UnknownHostException, which callers must
     * catch or declare.
     */
    public abstract HttpUrl getHttpUrlChecked(String url) throws MalformedURLException, UnknownHostException;
    public abstract int code(Response.Builder responseBuilder);
    public abstract Socket deduplicate(ConnectionPool pool, Address address, StreamAllocation streamAllocation);
    
}
