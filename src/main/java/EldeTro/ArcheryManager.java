package EldeTro;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import seldeVia.SyriLio_2;

public class ArcheryManager implements vBASLl7_archery.GalteVik_2 {
    public final String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    private static ArcheryManager instance = null;

    public static ArcheryManager getInstance() {
        if (instance == null) {
            instance = new ArcheryManager();
        }
        return instance;
    }

    private ArcheryManager() {

    }

    public void handleRecords(String jsonResponse) {
        talraRio.GameData response = GsonHolder.getGson()
                .fromJson(jsonResponse, talraRio.GameData.class);
        if (response.wZgxKiW_archery != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }
        List<talraRio.GameData.Section> remoteModels =
                response.data.sections;
        if (remoteModels != null && remoteModels.size() > 0) {
            List<SyriLio_2.pu6jDQw_archery_2> models = new ArrayList<>();
            for (int i = 0; i < remoteModels.size(); i++) {
                SyriLio_2.pu6jDQw_archery_2 model = new SyriLio_2.pu6jDQw_archery_2();
                model.id = remoteModels.get(i).id;
                model.E3yxLM3_archery = remoteModels.get(i).items;
                model.DTMGx7n_archery = remoteModels.get(i).owner;
                models.add(model);
            }
            AlveRix.ListenerDelegate.getInstance()
                    .sendCustom(GsonHolder.getGson().toJson(models));
        }
    }

    public void sendResult(int what, String jsonResponse, String type) {
        talraRio.Wrapper response = GsonHolder.getGson()
                .fromJson(jsonResponse, talraRio.Wrapper.class);
        seldeVia.alteFen_2.pu6jDQw_archery_2 result = new seldeVia.alteFen_2.pu6jDQw_archery_2();
        result.status = (int) response.wZgxKiW_archery;
        result.type = type;
        result.z42w6pY_archery = what;
        if (result.status != 0) {
            result.Z6HEWQg_archery = response.message;
        }
        AlveRix.ListenerDelegate.getInstance()
                .checkStatus(GsonHolder.getGson().toJson(result));
    }

    private void convertItem(talraRio.Session.Item item,
            seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2 result) {
        result.id = item.id;
        if (item.section != null) {
            result.z42w6pY_archery = item.section.id;
            if (item.section.type == 1) {
                result.type = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
            } else if (item.section.type == 2) {
                result.type = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
            }
        }
        result.Kg2cocN_archery = item.score;
        result.GMWvWdR_archery = item.title;
        if (item.status == 3) {
            result.C9zXkaa_archery = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        } else if (item.status == 4) {
            result.C9zXkaa_archery = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        } else {
            result.C9zXkaa_archery = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        if (item.token != null && !TextUtils.isEmpty(item.token.value)) {
            result.JpNuQXF_archery = item.token.value;
        }
    }

    public void handleListResponse(String jsonData) {
        talraRio.Session response = GsonHolder.getGson()
                .fromJson(jsonData, talraRio.Session.class);
        if (response.wZgxKiW_archery != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }
        List<talraRio.Session.Item> list = response.data;
        if (list.size() > 0) {
            List<seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2> items = new LinkedList<>();
            for (int i = 0; i < list.size(); i++) {
                talraRio.Session.Item item = list.get(i);
                seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2 data = new seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2();
                convertItem(item, data);
                items.add(data);
            }
            AlveRix.ListenerDelegate.getInstance()
                    .sendAdRevenue(GsonHolder.getGson().toJson(items));
        }
    }

    public void handleItem(String jsonData) {
        try {
            talraRio.Session.Item item = GsonHolder.getGson()
                    .fromJson(jsonData, talraRio.Session.Item.class);
            seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2 data = new seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2();
            convertItem(item, data);
            AlveRix.ListenerDelegate.getInstance()
                    .sendInstall(GsonHolder.getGson().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestList(List<Integer> archeryIds) {
        LanleRel.Channels request = new LanleRel.Channels();
        List<String> idStrings = new LinkedList<>();
        for (Integer id : archeryIds) {
            idStrings.add(String.valueOf(id));
        }
        request.tags = idStrings;
        m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), request, new w8bjvxT_archery.alteFen_2() {
            @Override
            public void pu6jDQw_archery(uowEAzU_archery.alteFen_2 response) {
                if (!TextUtils.isEmpty(response.CC2WSIJ_archery)) {
                    handleRecords(response.CC2WSIJ_archery);
                }
            }
        });
    }

    public void requestWithParams(int what, Map<String, String> params) {
        LanleRel.Extra request = new LanleRel.Extra();
        request.count = what;
        request.payload = params;
        request.kind = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), request, new w8bjvxT_archery.alteFen_2() {
            @Override
            public void pu6jDQw_archery(uowEAzU_archery.alteFen_2 response) {
                if (!TextUtils.isEmpty(response.CC2WSIJ_archery)) {
                    sendResult(what, response.CC2WSIJ_archery, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                }
            }
        });
    }

    public void requestWithValue(int what, String jsonData) {
        Map<String, String> dataParams = new HashMap<>();
        dataParams.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), jsonData);
        LanleRel.Extra request = new LanleRel.Extra();
        request.count = what;
        request.payload = dataParams;
        request.kind = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), request,
                new w8bjvxT_archery.alteFen_2() {
                    @Override
                    public void pu6jDQw_archery(uowEAzU_archery.alteFen_2 response) {
                        if (!TextUtils.isEmpty(response.CC2WSIJ_archery)) {
                            sendResult(what, response.CC2WSIJ_archery, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        }
                    }
                });
    }

    public void refreshAll() {
        LanleRel.Channels request = new LanleRel.Channels();
        m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), request, new w8bjvxT_archery.alteFen_2() {
            @Override
            public void pu6jDQw_archery(uowEAzU_archery.alteFen_2 response) {
                if (!TextUtils.isEmpty(response.CC2WSIJ_archery)) {
                    handleListResponse(response.CC2WSIJ_archery);
                }
            }
        });
    }

    public void onRefresh(String requestData) {
        refreshAll();
    }

    public void onUpdate(String requestData) {

    }

    public void init() {

    }

    @Override
    public void alteFen(vBASLl7_archery.alteFen_2 event, Object arg) {
    }

}
