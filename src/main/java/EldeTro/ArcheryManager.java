package EldeTro;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.KAbVpLx_archery_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import seldeVia.SyriLio_2;

public class ArcheryManager implements vBASLl7_archery.GalteVik_2 {
    public final String TAG = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");

    private static ArcheryManager instance = null;

    public static ArcheryManager getInstance() {
        if (instance == null) {
            instance = new ArcheryManager();
        }
        return instance;
    }

    private ArcheryManager() {

    }

    private void handleRecords(String jsonResponse) {
        talraRio.GalteVik_2 response = KAbVpLx_archery_2.K7x0luC_archery()
                .fromJson(jsonResponse, talraRio.GalteVik_2.class);
        if (response.wZgxKiW_archery != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }
        List<talraRio.GalteVik_2.GalteVik_3> remoteModels =
                ((talraRio.GalteVik_2.elvoZo_2) response.data).EbPWavI_archery;
        if (remoteModels != null && remoteModels.size() > 0) {
            List<SyriLio_2.pu6jDQw_archery_2> models = new ArrayList<>();
            for (int i = 0; i < remoteModels.size(); i++) {
                SyriLio_2.pu6jDQw_archery_2 model = new SyriLio_2.pu6jDQw_archery_2();
                model.id = remoteModels.get(i).id;
                model.E3yxLM3_archery = remoteModels.get(i).a0n0FXS_archery;
                model.DTMGx7n_archery = remoteModels.get(i).MBNhrW8_archery;
                models.add(model);
            }
            AlveRix.alteFen_2.KJd3nx2_archery()
                    .dFw7DWw_archery(KAbVpLx_archery_2.K7x0luC_archery().toJson(models));
        }
    }

    private void sendResult(int z42w6pY_archery, String jsonResponse, String type) {
        talraRio.pu6jDQw_archery_2 response = KAbVpLx_archery_2.K7x0luC_archery()
                .fromJson(jsonResponse, talraRio.pu6jDQw_archery_2.class);
        seldeVia.alteFen_2.pu6jDQw_archery_2 result = new seldeVia.alteFen_2.pu6jDQw_archery_2();
        result.status = (int) response.wZgxKiW_archery;
        result.type = type;
        result.z42w6pY_archery = z42w6pY_archery;
        if (result.status != 0) {
            result.Z6HEWQg_archery = response.message;
        }
        AlveRix.alteFen_2.KJd3nx2_archery()
                .wNGN7GC_archery(KAbVpLx_archery_2.K7x0luC_archery().toJson(result));
    }

    private void convertItem(talraRio.alteFen_2.alteFen_3 item,
            seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2 result) {
        result.id = item.id;
        if (item.jY3ntE8_archery != null) {
            result.z42w6pY_archery = item.jY3ntE8_archery.id;
            if (item.jY3ntE8_archery.type == 1) {
                result.type = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
            } else if (item.jY3ntE8_archery.type == 2) {
                result.type = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
            }
        }
        result.Kg2cocN_archery = item.Kg2cocN_archery;
        result.GMWvWdR_archery = item.GMWvWdR_archery;
        if (item.status == 3) {
            result.C9zXkaa_archery = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
        } else if (item.status == 4) {
            result.C9zXkaa_archery = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
        } else {
            result.C9zXkaa_archery = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
        }
        if (item.IM1eP0j_archery != null && !TextUtils.isEmpty(item.IM1eP0j_archery.JpNuQXF_archery)) {
            result.JpNuQXF_archery = item.IM1eP0j_archery.JpNuQXF_archery;
        }
    }

    private void handleListResponse(String jsonData) {
        talraRio.alteFen_2 response = KAbVpLx_archery_2.K7x0luC_archery()
                .fromJson(jsonData, talraRio.alteFen_2.class);
        if (response.wZgxKiW_archery != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }
        List<talraRio.alteFen_2.alteFen_3> list = (List) response.data;
        if (list.size() > 0) {
            List<seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2> datas = new LinkedList<>();
            for (int i = 0; i < list.size(); i++) {
                talraRio.alteFen_2.alteFen_3 item = list.get(i);
                seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2 data = new seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2();
                convertItem(item, data);
                datas.add(data);
            }
            AlveRix.alteFen_2.KJd3nx2_archery()
                    .GMWvWdR_archery(KAbVpLx_archery_2.K7x0luC_archery().toJson(datas));
        }
    }

    public void handleItem(String jsonData) {
        try {
            talraRio.alteFen_2.alteFen_3 item = KAbVpLx_archery_2.K7x0luC_archery()
                    .fromJson(jsonData, talraRio.alteFen_2.alteFen_3.class);
            seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2 data = new seldeVia.YzfeXuH_archery_2.pu6jDQw_archery_2();
            convertItem(item, data);
            AlveRix.alteFen_2.KJd3nx2_archery()
                    .JpNuQXF_archery(KAbVpLx_archery_2.K7x0luC_archery().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestList(List<Integer> archeryIds) {
        LanleRel.GalteVik_2 request = new LanleRel.GalteVik_2();
        List<String> idStrings = new LinkedList<>();
        idStrings.add(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
        request.JwIyStR_archery = idStrings;
        m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), request, new w8bjvxT_archery.alteFen_2() {
            @Override
            public void pu6jDQw_archery(uowEAzU_archery.alteFen_2 response) {
                if (!TextUtils.isEmpty(response.CC2WSIJ_archery)) {
                    handleRecords(response.CC2WSIJ_archery);
                }
            }
        });
    }

    public void requestWithParams(int what, Map<String, String> params) {
        LanleRel.pu6jDQw_archery_2 request = new LanleRel.pu6jDQw_archery_2();
        request.SrQwyBh_archery = what;
        request.gQgPvfs_archery = params;
        request.zKX47AS_archery = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
        m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), request, new w8bjvxT_archery.alteFen_2() {
            @Override
            public void pu6jDQw_archery(uowEAzU_archery.alteFen_2 response) {
                if (!TextUtils.isEmpty(response.CC2WSIJ_archery)) {
                    sendResult(what, response.CC2WSIJ_archery, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                }
            }
        });
    }

    public void requestWithValue(int what, String jsonData) {
        Map<String, String> dataParams = new HashMap<>();
        dataParams.put(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), jsonData);
        LanleRel.pu6jDQw_archery_2 request = new LanleRel.pu6jDQw_archery_2();
        request.SrQwyBh_archery = what;
        request.gQgPvfs_archery = dataParams;
        request.zKX47AS_archery = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
        m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), request,
                new w8bjvxT_archery.alteFen_2() {
                    @Override
                    public void pu6jDQw_archery(uowEAzU_archery.alteFen_2 response) {
                        if (!TextUtils.isEmpty(response.CC2WSIJ_archery)) {
                            sendResult(what, response.CC2WSIJ_archery, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                        }
                    }
                });
    }

    public void refreshAll() {
        LanleRel.GalteVik_2 request = new LanleRel.GalteVik_2();
        m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), request, new w8bjvxT_archery.alteFen_2() {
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
