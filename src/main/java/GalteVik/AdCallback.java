/*
 * Receives ad lifecycle events from the ad managers, each tagged with a placement string.
 */
package GalteVik;

public interface AdCallback {
    void onAdLoaded(String placement);
    void onAdLoadFailed(String placement);
    void onAdDisplayed(String placement);
    void onAdHidden(String placement);
    void onAdClicked(String placement);
    void onAdRewarded(String placement);
}
