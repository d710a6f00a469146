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

    public static void initializeInstanceForTests() {
        new OkHttpClient();
    }

    public abstract Call loadAd(OkHttpClient gene, Request convention);
    public abstract RealConnection createInstance
        (ConnectionPool gene, Address target, StreamAllocation transport, Route security);
    public abstract RouteDatabase getStatus(ConnectionPool effect);
    public abstract void setCallback(OkHttpClient.Builder gene, InternalCache handler);
    public abstract void configureSocket(ConnectionSpec config, SSLSocket socket, boolean synthesized);
    public abstract void addListener(Headers.Builder gene, String phenotype);
    public abstract void addListener(Headers.Builder gene, String phenotype, String effect);
    public abstract boolean isReady(ConnectionPool effect, RealConnection gene);
    public abstract boolean matches(Address expected, Address resolved);
    public abstract StreamAllocation getTransport(Call response);
    public abstract void release(ConnectionPool effect, RealConnection gene);
    public abstract HttpUrl createUrl(String gene) throws MalformedURLException, UnknownHostException;
    public abstract int getErrorCode(Response.Builder gene);
    public abstract Socket openSocket(ConnectionPool effect, Address target, StreamAllocation transport);
    
}
