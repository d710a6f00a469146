// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration (not on Maven Central): passed to the init callback.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
