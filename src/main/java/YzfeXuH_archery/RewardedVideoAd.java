package YzfeXuH_archery;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 激励视频源基类: one rewarded-ad source in the weighted rotation.
 * weight = shows allowed per round (-1 = unlimited), cd = seconds between two shows (-1 = none).
 * The round's show count and the last show time are kept per source name until a new day.
 */
public abstract class RewardedVideoAd {
    private static final String PREFS = "rewarded_sources";

    protected Context mContext;
    private final String name;
    private String network = "";
    private String placement = "";
    private RewardedVideoAdListener listener;
    private int weight = -1;
    private int cd = -1;
    private int showCount;
    private long lastShowTime;

    public RewardedVideoAd(Context mContext, String name) {
        this.mContext = mContext;
        this.name = name;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            showCount = prefs.getInt(name + "_count", 0);
            lastShowTime = prefs.getLong(name + "_last", 0L);
        }
    }

    public abstract boolean isVideoReady();

    public abstract void showVideoAd(String placementId);

    /** The ad network that serves this source's ads. */
    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return network;
    }

    /** Remembers the placement being shown. */
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /** The placement being shown. */
    public String getPlacement() {
        return placement;
    }

    public void setListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardedVideoAdListener getListener() {
        return listener;
    }

    /** Sets the weight: shows allowed per round, -1 for no limit. */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /** Sets the cooldown between two shows, in seconds; -1 for none. */
    public void setCooldown(int cd) {
        this.cd = cd;
    }

    /** Counts a show (called when the ad is displayed). */
    public void addShowCount() {
        showCount++;
        lastShowTime = System.currentTimeMillis();
        save();
    }

    /** True when this round's shows are used up. */
    public boolean isLimited() {
        return weight >= 0 && showCount >= weight;
    }

    /** True when the next show uses up this round's shows. */
    public boolean isLastShowOfRound() {
        return weight >= 0 && showCount + 1 >= weight;
    }

    public boolean canShowAd() {
        return isVideoReady() && !isLimited() && !isCoolingDown();
    }

    private boolean isCoolingDown() {
        return cd > 0 && System.currentTimeMillis() - lastShowTime < cd * 1000L;
    }

    /** Starts a new round (重新加载). */
    public void startNewRound() {
        showCount = 0;
        save();
    }

    /** A new day: forgets the round and the last show. */
    public void onNewDay() {
        showCount = 0;
        lastShowTime = 0L;
        save();
    }

    private SharedPreferences prefs() {
        return mContext == null ? null : mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void save() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(name + "_count", showCount).putLong(name + "_last", lastShowTime).apply();
        }
    }
}
