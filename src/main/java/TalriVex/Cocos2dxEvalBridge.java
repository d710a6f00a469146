package TalriVex;

import AlveRix.VelveFen_2;
import AlveRix.YzfeXuH_archery_2;

import android.util.Log;

import com.appsflyer.K7x0luC_archery_2;
import com.appsflyer.KAbVpLx_archery_2;
import com.appsflyer.q7Sccq7_archery_2;
import com.appsflyer.sdl5C2Y_archery_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxEvalBridge extends VelveFen_2 {
    private final String defaultPrefix = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
    private final String altPrefix = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");

    private String bridgePrefix(){
        if (YzfeXuH_archery_2.OJXlFQH_archery().miqFmJy_archery == 1) {
            return altPrefix;
        } else {
            return defaultPrefix;
        }
    }

    @Override
    protected boolean vBASLl7_archery(final String subject, final String body) {
        if (!YzfeXuH_archery_2.OJXlFQH_archery().WEkc8eC_archery) {
            Log.e(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            return false;
        }
        final String script = bridgePrefix() + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + subject + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + body + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
        if (YzfeXuH_archery_2.OJXlFQH_archery().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) YzfeXuH_archery_2.OJXlFQH_archery().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void Vozc3ZO_archery() {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public void IA77J9V_archery(String id) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), ""+id);
    }

    @Override
    public boolean zqtU6il_archery(boolean subscribed) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), ""+subscribed);
    }

    @Override
    public boolean uoX102W_archery(String openId) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), openId);
    }

    @Override
    public void auGd4j5_archery(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void HPJlUTH_archery(String action) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), action);
    }

    @Override
    public void U9hvvNC_archery(String rewardInfo) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), rewardInfo);
    }

    @Override
    public void onRewardedVideoAdClosed(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void qOqgjBP_archery(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void onInterstitialAdClicked(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void LLjFq2W_archery(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), response);
    }

    @Override
    public void z91ClxI_archery(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "");
    }

    @Override
    public void luVGQVz_archery(String rewardInfo) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "");
    }

    @Override
    public void H2TUkQy_archery(String response) {
        vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "");
    }

    @Override
    public boolean ValraVex(List<K7x0luC_archery_2> products) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(products));
    }

    @Override
    public boolean FentaTro(List<sdl5C2Y_archery_2> productsRequests) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(productsRequests));
    }

    @Override
    public boolean xdayFdX_archery(List<K7x0luC_archery_2> purchases) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(purchases));
    }

    @Override
    public boolean telviNia(List<q7Sccq7_archery_2> purchaseHistoryRecords) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(purchaseHistoryRecords));
    }

    @Override
    public boolean dFw7DWw_archery(String purchaseToken) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), purchaseToken);
    }

    @Override
    public boolean JpNuQXF_archery(String signature) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), signature);
    }

    @Override
    public boolean GMWvWdR_archery(String sku) {
        return vBASLl7_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), sku);
    }
}
