package EldeTro;

import com.appsflyer.GsonHolder;

import talraRio.Config;

import org.json.JSONObject;

public class ArcheryEventRouter implements vBASLl7_archery.GalteVik_2 {
    private static ArcheryEventRouter instance = null;

    public void init() {
        vBASLl7_archery.pu6jDQw_archery_2.zSTTpXj_archery().pu6jDQw_archery(this, vBASLl7_archery.alteFen_2.Nax7QDS_archery);
    }

    public static ArcheryEventRouter getInstance() {
        if (instance == null) {
            instance = new ArcheryEventRouter();
        }

        return instance;
    }

    @Override
    public void alteFen(vBASLl7_archery.alteFen_2 event, Object params) {
        try {
            switch (event) {
                case Nax7QDS_archery: {
                    uowEAzU_archery.alteFen_2 response = ((uowEAzU_archery.alteFen_2) params);
                    String action = response.CSXhgZI_archery;
                    // Dispatch by action name (hash first, then exact match)
                    int hashCode = action.hashCode();
                    if (hashCode == 1669335778
                            && action.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                        dispatchToHandler(response.CC2WSIJ_archery);
                    } else if (hashCode == -1460473257
                            && action.equals(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                        forwardToManager(response.CC2WSIJ_archery);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchToHandler(String pushData) {
        try {
            Config.Info push = GsonHolder.getGson().fromJson(pushData, Config.Info.class);
            syteBex.alteFen_2.hcTAHqn_archery().alteFen(push, new JSONObject(pushData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forwardToManager(String content) {
        ArcheryManager.getInstance().handleItem(content);
    }
}
