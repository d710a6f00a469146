package AlveRix;

import com.appsflyer.K7x0luC_archery_2;
import com.appsflyer.KAbVpLx_archery_2;
import com.appsflyer.q7Sccq7_archery_2;
import com.appsflyer.sdl5C2Y_archery_2;

import java.util.List;

/**
 * Logger that forwards every event to {@link #emit(String, String)} as a pair of strings;
 * list parameters are serialized to JSON first.
 */
public abstract class BaseLogger implements pu6jDQw_archery_2 {


    @Override
    public void Vozc3ZO_archery() {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public void IA77J9V_archery(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean zqtU6il_archery(boolean flag) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), "" + flag);
    }

    @Override
    public boolean uoX102W_archery(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void auGd4j5_archery(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void HPJlUTH_archery(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void U9hvvNC_archery(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void qOqgjBP_archery(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void LLjFq2W_archery(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public void z91ClxI_archery(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),"");
    }

    @Override
    public void luVGQVz_archery(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),"");
    }

    @Override
    public void H2TUkQy_archery(String value) {
        emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""),"");
    }

    @Override
    public boolean ValraVex(List<K7x0luC_archery_2> items) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(items));
    }

    @Override
    public boolean FentaTro(List<sdl5C2Y_archery_2> items) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(items));
    }

    @Override
    public boolean xdayFdX_archery(List<K7x0luC_archery_2> items) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(items));
    }

    @Override
    public boolean telviNia(List<q7Sccq7_archery_2> items) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), KAbVpLx_archery_2.K7x0luC_archery().toJson(items));
    }

    @Override
    public boolean dFw7DWw_archery(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean JpNuQXF_archery(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean GMWvWdR_archery(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean wNGN7GC_archery(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean E3yxLM3_archery(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }

    @Override
    public boolean DTMGx7n_archery(String value) {
        return emit(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), value);
    }


    protected abstract boolean emit(String name, String value);

}
