package fenbeTec;

import eoWFeNj_archery.AdConfig;
import eoWFeNj_archery.AdContext;
import eoWFeNj_archery.AdErrors;
import eoWFeNj_archery.AdEvent;
import eoWFeNj_archery.AdRequest;
import eoWFeNj_archery.AdResponse;
import eoWFeNj_archery.AdUrl;
import eoWFeNj_archery.SecureConfig;
import eoWFeNj_archery.SocketOptions;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import sf4Z0he_archery.ResponseHandler;

import zqtU6il_archery.Transport;

public abstract class MediationBridge {

    public static MediationBridge instance;

    public static void initializeInstanceForTests() {
        new AdRequest();
    }

    public abstract eoWFeNj_archery.AdResponse loadAd(AdRequest gene, AdConfig convention);
    public abstract zqtU6il_archery.AdInstance createInstance
        (AdContext gene, eoWFeNj_archery.Endpoint target, Transport transport, SocketOptions security);
    public abstract zqtU6il_archery.AdStatus getStatus(AdContext effect);
    public abstract void setCallback(AdRequest.Callback gene, ResponseHandler handler);
    public abstract void configureSocket(SecureConfig config, SSLSocket socket, boolean synthesized);
    public abstract void addListener(AdEvent.Listener gene, String phenotype);
    public abstract void addListener(AdEvent.Listener gene, String phenotype, String effect);
    public abstract boolean isReady(AdContext effect, zqtU6il_archery.AdInstance gene);
    public abstract boolean matches(eoWFeNj_archery.Endpoint expected, eoWFeNj_archery.Endpoint resolved);
    public abstract Transport getTransport(AdResponse response);
    public abstract void release(AdContext effect, zqtU6il_archery.AdInstance gene);
    public abstract AdUrl createUrl(String gene) throws MalformedURLException, UnknownHostException;
    public abstract int getErrorCode(AdErrors.Code gene);
    public abstract Socket openSocket(AdContext effect, eoWFeNj_archery.Endpoint target, Transport transport);
    
}
