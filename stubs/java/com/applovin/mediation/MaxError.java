// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError (not on Maven Central): the members the code calls.
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getAdLoadFailureInfo() {
        return "code " + code + ": " + message;
    }
}
