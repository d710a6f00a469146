// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdRevenueListener (not on Maven Central).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
