package AlveRix;

import android.util.Log;

import com.appsflyer.K7x0luC_archery_2;
import com.appsflyer.q7Sccq7_archery_2;
import com.appsflyer.sdl5C2Y_archery_2;

import java.util.List;

/**
 * Logs every event to the console (Logcat).
 */
public class LogcatLogger implements pu6jDQw_archery_2 {

    private static String TAG = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");


    @Override
    public void Vozc3ZO_archery() {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public void IA77J9V_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public boolean zqtU6il_archery(boolean flag) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + flag);
        return true;
    }

    @Override
    public boolean uoX102W_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + value);
        return true;
    }

    @Override
    public void auGd4j5_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + value);
    }

    @Override
    public void HPJlUTH_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + value);
    }

    @Override
    public void U9hvvNC_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + value);
    }


    @Override
    public void onInterstitialAdClicked(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + value);
    }

    @Override
    public void qOqgjBP_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + value);
    }

    @Override
    public void LLjFq2W_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + value);
    }

    @Override
    public void luVGQVz_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public void z91ClxI_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public void H2TUkQy_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public boolean ValraVex(List<K7x0luC_archery_2> items) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean FentaTro(List<sdl5C2Y_archery_2> items) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean xdayFdX_archery(List<K7x0luC_archery_2> items) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean telviNia(List<q7Sccq7_archery_2> items) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean dFw7DWw_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean wNGN7GC_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean JpNuQXF_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean GMWvWdR_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean E3yxLM3_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean DTMGx7n_archery(String value) {
        Log.e(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        return true;
    }

}
