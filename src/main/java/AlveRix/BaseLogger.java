/*
 * Funnels each Listener callback into a single abstract emit(name, value) call, so a subclass only
 * decides where a labelled string pair goes. Each callback pairs a label from StringDecoder.decode
 * with a string payload. Booleans and strings are passed as text, and the four purchase and
 * subscription list callbacks are serialized to JSON through the shared Gson from GsonHolder.
 * Banner callbacks drop their argument. The boolean callbacks return whatever emit returns, while
 * the void callbacks discard it.
 */
package AlveRix;

import com.appsflyer.SkuInfo;
import com.appsflyer.GsonHolder;
import com.appsflyer.ActiveSubscription;
import com.appsflyer.UnconsumedOrder;

import java.util.List;

/**
 * Logger that forwards every event to {@link #emit(String, String)} as a pair of strings;
 * list parameters are serialized to JSON first.
 */
public abstract class BaseLogger implements Listener {


    @Override
    public void prepare() {
        // Both arguments come from the decoder, so no caller data reaches emit from prepare.
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logMessage(String value) {
        // The "" + value form turns a null message into the text "null", whereas setToken and the
        // ad callbacks pass value through unchanged, so emit may receive null from them.
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean setTracking(boolean flag) {
        // Concatenation renders flag as "true" or "false", and emit's boolean result becomes this
        // callback's return value.
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "" + flag);
    }

    @Override
    public boolean setToken(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdShowed(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdClicked(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdCompleted(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdDisplayed(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdHidden(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onBannerAdDisplayed(String value) {
        // The argument is ignored here and in the other two banner callbacks; emit gets an empty
        // value.
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),"");
    }

    @Override
    public void onBannerAdClicked(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),"");
    }

    @Override
    public void onBannerAdHidden(String value) {
        emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),"");
    }

    @Override
    public boolean sendInAppSkus(List<SkuInfo> items) {
        // Gson writes the list as a JSON array, and a null list becomes the text "null" rather
        // than an exception.
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(items));
    }

    @Override
    public boolean sendOrders(List<UnconsumedOrder> items) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(items));
    }

    @Override
    public boolean sendSubsSkus(List<SkuInfo> items) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(items));
    }

    @Override
    public boolean sendSubscriptions(List<ActiveSubscription> items) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), GsonHolder.getGson().toJson(items));
    }

    @Override
    public boolean sendSections(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendItem(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendItems(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendRequestResult(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendReferrer(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean sendAdEvent(String value) {
        return emit(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), value);
    }


    /**
     * Subclasses receive a label and a text value; the returned boolean is handed back unchanged
     * by every boolean-returning callback above.
     */
    protected abstract boolean emit(String name, String value);

    /** The value as it may stand inside a quoted script string: backslashes, quotes and line breaks escaped. */
    protected static String escapeScript(String value) {
        // String.valueOf maps null to "null" before escaping. Backslashes are doubled first so
        // that the backslashes added for quotes and line breaks are not doubled again: a'b becomes
        // a\'b, and a newline becomes the two characters \n.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

}
