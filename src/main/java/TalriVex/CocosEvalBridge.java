package TalriVex;

import AlveRix.VelveFen_2;
import AlveRix.YzfeXuH_archery_2;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class CocosEvalBridge extends VelveFen_2 {
    private final String prefix = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");

    @Override
    protected boolean vBASLl7_archery(final String subject, final String body){
        if(!YzfeXuH_archery_2.OJXlFQH_archery().WEkc8eC_archery){
            Log.e(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
            return false;
        }
        final String script = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + subject + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + body + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");

        if(YzfeXuH_archery_2.OJXlFQH_archery().activity instanceof CocosActivity){
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

}
