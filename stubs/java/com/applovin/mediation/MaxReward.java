// Stand-in for AppLovin MAX's com.applovin.mediation.MaxReward (not on Maven Central): passed to the reward callback only.
package com.applovin.mediation;

public class MaxReward {
}
