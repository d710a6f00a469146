/*
 * Sends events into a Cocos JavaScript runtime through the com.cocos.lib classes. emit checks that
 * the shared ActivityTracker is ready, wraps the subject and the escaped body into a script, and
 * schedules it on the game thread when the tracked activity is a CocosActivity. Only emit is
 * overridden here, so every other logger callback keeps the behaviour inherited from BaseLogger.
 */
package TalriVex;

import AlveRix.BaseLogger;
import AlveRix.ActivityTracker;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class CocosEvalBridge extends BaseLogger {
    private final String prefix = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    @Override
    protected boolean emit(final String subject, final String body){
        if(!ActivityTracker.getInstance().ready){
            Log.e(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
        final String script = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + subject + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + escapeScript(body) + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

        if(ActivityTracker.getInstance().activity instanceof CocosActivity){
            // Scheduling goes through CocosHelper's game thread rather than an activity method,
            // and true means only that the script was queued.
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
