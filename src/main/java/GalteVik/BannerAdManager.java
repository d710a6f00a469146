/*
 * Manages one shared banner view: it builds the view through a MaxAdViewHelper, forwards SDK
 * events to an AdCallback, and attaches the view at the bottom of the screen on request. Set the
 * ad unit id before init, because init starts the first load at once. After a reported load
 * failure, showBannerAd rebuilds the banner instead of attaching it.
 */
package GalteVik;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class BannerAdManager {

    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    private static final BannerAdManager INSTANCE = new BannerAdManager();

    private Activity activity = null;
    private ViewGroup container = null;
    private AdCallback listener = null;
    private String adUnitId = "";
    /**
     * Set only by the SDK's load-failure callback and cleared at the start of loadAd.
     */
    private boolean loadFailed = false;
    private int width = 0;
    private int height = 0;
    /**
     * Static; loadAd returns early while it is non-null, so only reload, which nulls it, lets a
     * new helper be built.
     */
    private static alteFen.MaxAdViewHelper bannerAd;

    private BannerAdManager() {}

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        loadAd();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        // Keeps a 6.4 to 1 width-to-height ratio, truncated: a 1080 px wide screen gives 1080 /
        // 6.4 = 168.75, so 168 px. The size is read only when the view is attached, so computing
        // it after loadAd is fine.
        height = (int) (width / 6.4f);
    }

    private void loadAd() {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Like the empty check, this only logs and leaves bannerAd null, so showBannerAd later
        // does nothing.
        if (TextUtils.equals(adUnitId, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Cleared before the null check, so a call with a banner already present clears a past
        // failure without loading again.
        loadFailed = false;
        if (bannerAd != null) return;
        bannerAd = new alteFen.MaxAdViewHelper(adUnitId, activity);
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Banner events always report an empty placement string.
                if (listener != null){
                    listener.onAdLoaded("");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null){
                    listener.onAdDisplayed("");
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null){
                    listener.onAdHidden("");
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null){
                    listener.onAdClicked("");
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                loadFailed = true;
                Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null){
                    listener.onAdLoadFailed("");
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        bannerAd.loadAd();
    }

    private boolean isAvailable() {
        return activity == null ? false : true;
    }

    public void showBannerAd(int pos) {
        // After a failure the banner is rebuilt rather than shown, so the caller must call
        // showBannerAd again once it has loaded.
        if (loadFailed){
            reload();
        } else {
            if (bannerAd == null || !isAvailable()) return;
            // A view that already has a parent is on screen, so repeat calls do nothing.
            if (bannerAd.getView().getParent() != null) return;

            if (container != null) {
                // FrameLayout and RelativeLayout containers get bottom-aligned params of their own
                // type; any other container, or none, adds the view over the activity's content,
                // centred at the bottom.
                if (container instanceof FrameLayout) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                    container.addView(bannerAd.getView(), params);
                } else if (container instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    container.addView(bannerAd.getView(), params);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    params.bottomMargin = 0;
                    params.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    activity.addContentView(bannerAd.getView(), params);
                }
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.bottomMargin = 0;
                params.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                activity.addContentView(bannerAd.getView(), params);
            }
            bannerAd.startAutoRefresh();
        }

    }

    public void reload(){
        if (bannerAd != null) {
            bannerAd.recycle();
            // Nulling the reference is what lets loadAd build a fresh helper.
            bannerAd = null;
        }
        if (isAvailable()) {
            loadAd();
        }
    }

    public void hideBannerAd() {
        if (bannerAd != null) {
            // The reference is kept, so only reload leads to a new helper.
            bannerAd.recycle();
        }
    }

    public BannerAdManager setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }

    public BannerAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

}
