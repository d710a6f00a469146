/*
 * Turns server JSON replies into client-side models and pushes them, re-serialized as JSON,
 * through ListenerDelegate. Each request method builds a request object and sends it through
 * LegacyLink.request. On a non-empty reply it continues along a fixed chain: requestList leads to
 * handleRecords and then sendSections. requestWithParams and requestWithValue lead to sendResult
 * and then sendRequestResult. refreshAll leads to handleListResponse and then sendItems.
 * handleItem is also reached from ArcheryEventRouter for pushed single items. A nonzero status
 * code logs the message and stops processing, except in sendResult, where the status is forwarded
 * to the listener instead.
 */
package EldeTro;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import seldeVia.Sections;

public class ArcheryManager implements vBASLl7_archery.LegacyBusListener {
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
        // A nonzero status means the server rejected the request, so only its message is logged
        // and listeners get nothing.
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
        // An absent or empty section list produces no sendSections call at all, rather than an
        // empty array.
        if (remoteModels != null && remoteModels.size() > 0) {
            List<Sections.Section> models = new ArrayList<>();
            // Only id, items and owner are copied per section; for example, three remote sections
            // become one JSON array of three models.
            for (int i = 0; i < remoteModels.size(); i++) {
                Sections.Section model = new Sections.Section();
                model.id = remoteModels.get(i).id;
                model.E3yxLM3_archery = remoteModels.get(i).items;
                model.DTMGx7n_archery = remoteModels.get(i).owner;
                models.add(model);
            }
            AlveRix.ListenerDelegate.getInstance()
                    .sendSections(GsonHolder.getGson().toJson(models));
        }
    }

    public void sendResult(int what, String jsonResponse, String type) {
        talraRio.Wrapper response = GsonHolder.getGson()
                .fromJson(jsonResponse, talraRio.Wrapper.class);
        seldeVia.Results.Result result = new seldeVia.Results.Result();
        // The cast narrows the status to int. Zero is treated as success everywhere in this class.
        result.status = (int) response.wZgxKiW_archery;
        result.type = type;
        // The caller's request code is echoed back so the listener can pair this result with the
        // request that produced it.
        result.z42w6pY_archery = what;
        if (result.status != 0) {
            // The error message is filled only on failure, so successful results leave that field
            // unset.
            result.Z6HEWQg_archery = response.message;
        }
        AlveRix.ListenerDelegate.getInstance()
                .sendRequestResult(GsonHolder.getGson().toJson(result));
    }

    /**
     * Fills the supplied result object in place instead of returning a new one, so callers
     * allocate the target first.
     */
    private void convertItem(talraRio.Session.Item item,
            seldeVia.SessionItems.Item result) {
        result.id = item.id;
        // With no section, both the section id and the type stay unset. Section types other than 1
        // or 2 also leave the type unset.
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
        // Status 3 and status 4 each get their own label, and every other status value falls back
        // to a third.
        if (item.status == 3) {
            result.C9zXkaa_archery = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        } else if (item.status == 4) {
            result.C9zXkaa_archery = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        } else {
            result.C9zXkaa_archery = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        }
        // The token is copied only when it is present and non-empty, so a blank token leaves the
        // field at its default.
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
        // As in handleRecords, an empty list sends nothing to listeners.
        if (list.size() > 0) {
            List<seldeVia.SessionItems.Item> items = new LinkedList<>();
            for (int i = 0; i < list.size(); i++) {
                talraRio.Session.Item item = list.get(i);
                seldeVia.SessionItems.Item data = new seldeVia.SessionItems.Item();
                // Each server item is converted through the same convertItem used for pushed
                // single items, so both paths produce identical shapes.
                convertItem(item, data);
                items.add(data);
            }
            AlveRix.ListenerDelegate.getInstance()
                    .sendItems(GsonHolder.getGson().toJson(items));
        }
    }

    public void handleItem(String jsonData) {
        try {
            // Malformed JSON throws here and is printed, so sendItem is not called for that push.
            talraRio.Session.Item item = GsonHolder.getGson()
                    .fromJson(jsonData, talraRio.Session.Item.class);
            seldeVia.SessionItems.Item data = new seldeVia.SessionItems.Item();
            convertItem(item, data);
            AlveRix.ListenerDelegate.getInstance()
                    .sendItem(GsonHolder.getGson().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestList(List<Integer> archeryIds) {
        LanleRel.Channels request = new LanleRel.Channels();
        List<String> idStrings = new LinkedList<>();
        // The ids are sent as strings; for example, [5, 12] becomes ["5", "12"]. A null element
        // becomes "null" through String.valueOf(Object).
        for (Integer id : archeryIds) {
            idStrings.add(String.valueOf(id));
        }
        request.tags = idStrings;
        m16Way9_archery.LegacyLink.getInstance().request(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), request, new w8bjvxT_archery.ReplyCallback() {
            @Override
            public void onReply(uowEAzU_archery.Packet response) {
                // A reply with empty or null JSON is ignored, so no sections are pushed for it.
                if (!TextUtils.isEmpty(response.json)) {
                    handleRecords(response.json);
                }
            }
        });
    }

    public void requestWithParams(int what, Map<String, String> params) {
        LanleRel.Extra request = new LanleRel.Extra();
        // The request code travels in count and is also captured by the callback, which passes it
        // on to sendResult.
        request.count = what;
        request.payload = params;
        request.kind = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        m16Way9_archery.LegacyLink.getInstance().request(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), request, new w8bjvxT_archery.ReplyCallback() {
            @Override
            public void onReply(uowEAzU_archery.Packet response) {
                if (!TextUtils.isEmpty(response.json)) {
                    sendResult(what, response.json, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                }
            }
        });
    }

    public void requestWithValue(int what, String jsonData) {
        Map<String, String> dataParams = new HashMap<>();
        // The whole JSON string becomes the single payload entry under one fixed key.
        dataParams.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), jsonData);
        LanleRel.Extra request = new LanleRel.Extra();
        request.count = what;
        request.payload = dataParams;
        request.kind = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
        m16Way9_archery.LegacyLink.getInstance().request(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), request,
                new w8bjvxT_archery.ReplyCallback() {
                    @Override
                    public void onReply(uowEAzU_archery.Packet response) {
                        if (!TextUtils.isEmpty(response.json)) {
                            sendResult(what, response.json, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                        }
                    }
                });
    }

    public void refreshAll() {
        // The request is sent with no tags set.
        LanleRel.Channels request = new LanleRel.Channels();
        m16Way9_archery.LegacyLink.getInstance().request(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), request, new w8bjvxT_archery.ReplyCallback() {
            @Override
            public void onReply(uowEAzU_archery.Packet response) {
                if (!TextUtils.isEmpty(response.json)) {
                    handleListResponse(response.json);
                }
            }
        });
    }

    public void onRefresh(String requestData) {
        // The requestData argument is not used; any call triggers a full refresh.
        refreshAll();
    }

    public void onUpdate(String requestData) {

    }

    public void init() {

    }

    @Override
    public void onEvent(vBASLl7_archery.LegacyBusEvent event, Object arg) {
    }

}
