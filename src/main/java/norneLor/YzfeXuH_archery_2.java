package norneLor;

import ByIMIZN_archery.SyriLio_2;

import Juipg50_archery.JgbWzcR_archery_2;
import Juipg50_archery.ZenmeRix_2;
import Juipg50_archery.LanteNex_2;

import K7x0luC_archery.seldeVia_2;

import FentaTro.M6TLsDH_archery_2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.KAbVpLx_archery_2;
import com.appsflyer.ePB71VZ_archery_2;
import com.appsflyer.xdayFdX_archery_2;

public class YzfeXuH_archery_2 extends JgbWzcR_archery_2 {


    private static YzfeXuH_archery_2 instance;

    public String getUrl() {
        return url;
    }

    private String url = "";

    private SyriLio_2 currentSocket;

    public static YzfeXuH_archery_2 pi0DCO6_archery() {
        if (instance == null)
            instance = new YzfeXuH_archery_2();

        return instance;
    }

    public void init() {

    }

    String[] urls;
    private boolean urlsChanged = false;
    private String overrideUrl = null;

    private String resolveBaseUrl() {
        String baseUrl;
        String domainUrl = M6TLsDH_archery_2.xgyeDNm_archery();
        if (!TextUtils.isEmpty(domainUrl)) {
            baseUrl = extractUrl(domainUrl);
            Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + baseUrl);
        }
        else if(overrideUrl!=null)
        {
            baseUrl=overrideUrl;
            Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + baseUrl);
        }
        else
        {
            baseUrl=lanvaRo.alteFen_2.s8k67vz_archery();
            Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + baseUrl);
        }

        return baseUrl;
    }

    private String extractUrl(String domainUrl) {
        if (TextUtils.isEmpty(domainUrl)) {
            return "";
        }

        // Take the part after the last marker and accept it only if it passes validation
        String extractedBaseUrl = "";
        if (!TextUtils.isEmpty(domainUrl) && domainUrl.contains(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""))) {
            String marker = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
            String[] parts = domainUrl.split(marker);
            if (parts.length > 1) {
                extractedBaseUrl = parts[parts.length - 1];
                if (lanvaRo.alteFen_2.qS2nHGs_archery(extractedBaseUrl)) {
                    return extractedBaseUrl;
                }
            }
        }
        return "";
    }

    public void connect() {
        if (urlsChanged) {
            urls = null;
        }
        if (urls == null) {
            urls = new String[ePB71VZ_archery_2.TalvoTro.length];
            String endPoint=lanvaRo.pu6jDQw_archery_2.isDebug(com.appsflyer.M6TLsDH_archery_2.getContext())
                    ? pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "")
                    : pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = ePB71VZ_archery_2.TalvoTro[i]+endPoint;
                if (ValraVex.alteFen_2.cydaRio().CHkAr8n_archery()) {
                    urls[i] += pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + resolveBaseUrl();
                }
                if (ValraVex.alteFen_2.cydaRio().syteBex())
                    if(ValraVex.alteFen_2.cydaRio().CHkAr8n_archery())
                        urls[i] += pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
                    else
                        urls[i] += pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
            }
        }

        ZenmeRix_2 tmpCurrentSocket = currentSocket;
        currentSocket=null;
        if (tmpCurrentSocket != null)
            tmpCurrentSocket.cancel();

        AlriTor.GalteVik_2.sgpwTDV_archery().uRBzDcd_archery();


        ByIMIZN_archery.YzfeXuH_archery_2.joGp9nQ_archery().pu6jDQw_archery(urls, new ByIMIZN_archery.YzfeXuH_archery_2.alteFen_2() {
            @Override
            public void pu6jDQw_archery(SyriLio_2 socket, LanteNex_2 response) {
                Log.v(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
                AlriTor.GalteVik_2.sgpwTDV_archery().FiQiiGL_archery();
                urlsChanged = false;
                overrideUrl=null;
                url = socket.getUrl();
                currentSocket = socket;
                socket.pu6jDQw_archery(YzfeXuH_archery_2.this);
                YzfeXuH_archery_2.this.pu6jDQw_archery(socket, response);
            }

            @Override
            public void wC5yd0z_archery() {
                YzfeXuH_archery_2.this.alteFen(null, 0, "");
            }
        });


    }

    boolean send(String message) {
        if (currentSocket == null)
            return false;

        return currentSocket.send(message);
    }

    public boolean pu6jDQw_archery(elvoZo.SyriLio_2 message) {
        if (!(message instanceof K7x0luC_archery.GalteVik_2)
                && !(message instanceof seldeVia_2)
                && !pu6jDQw_archery_2.KTZwNOM_archery().P4lvCbf_archery()
        )
            return false;

        String json = KAbVpLx_archery_2.K7x0luC_archery().toJson(message);
        return send(json);
    }

    @Override
    public void pu6jDQw_archery(ZenmeRix_2 webSocket, LanteNex_2 response) {
        if (currentSocket != webSocket)
            return;

        xdayFdX_archery_2.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));

        pD1wD3C_archery.pu6jDQw_archery_2.uowEAzU_archery().pu6jDQw_archery(pD1wD3C_archery.alteFen_2.oZcRApv_archery, null);
    }

    @Override
    public void pu6jDQw_archery(ZenmeRix_2 webSocket, String text) {
        if (currentSocket != webSocket)
            return;

        xdayFdX_archery_2.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));

        elvoZo.GalteVik_2 message = KAbVpLx_archery_2.K7x0luC_archery().fromJson(text, elvoZo.GalteVik_2.class);
        message.CC2WSIJ_archery = text;
        pD1wD3C_archery.pu6jDQw_archery_2.uowEAzU_archery().pu6jDQw_archery(pD1wD3C_archery.alteFen_2.zs9CwPL_archery, message);

    }

    @Override
    public void pu6jDQw_archery(ZenmeRix_2 webSocket, int code, String reason) {
        if (currentSocket != webSocket)
            return;

        xdayFdX_archery_2.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
    }

    @Override
    public void alteFen(ZenmeRix_2 webSocket, int code, String r) {
        if (currentSocket != webSocket)
            return;

        onClosed();
        xdayFdX_archery_2.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));

        pD1wD3C_archery.pu6jDQw_archery_2.uowEAzU_archery().pu6jDQw_archery(pD1wD3C_archery.alteFen_2.sgpwTDV_archery, null);

    }

    private void onClosed() {
        currentSocket = null;
    }

    @Override
    public void pu6jDQw_archery(ZenmeRix_2 webSocket, Throwable t, @Nullable LanteNex_2 response) {
        if (currentSocket != webSocket)
            return;

        onClosed();
        xdayFdX_archery_2.d(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));

        pD1wD3C_archery.pu6jDQw_archery_2.uowEAzU_archery().pu6jDQw_archery(pD1wD3C_archery.alteFen_2.xY2IMf6_archery, null);
    }

    public void z42w6pY_archery(String url) {
        urlsChanged = true;
        this.overrideUrl = url;
    }

    private static String TAG = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");

}
