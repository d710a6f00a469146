package talraRio;

import lanvaRo.JsonUtils;

import org.json.JSONObject;

public class Config extends uowEAzU_archery.GalteVik_2<Config.Params> {
   public class Header {
      @SeldeZa.GalteVik_2("")
      public String name;
   }

   public class Info {
      @SeldeZa.GalteVik_2("")
      public String bodyText;

      @SeldeZa.GalteVik_2("")
      public boolean enabled = false;

      @SeldeZa.GalteVik_2("")
      public String titleText;

      public void parse(Config.Info info, JSONObject json) {
         if (json != null) {
            try {
               this.enabled = JsonUtils.getBoolean(json, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), this.enabled);
               this.bodyText = JsonUtils.getString(json, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), this.bodyText);
               this.titleText = JsonUtils.getString(json, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), this.titleText);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

      }
   }

   public static class Params {
      @SeldeZa.GalteVik_2("")
      public Config.Header header;

      @SeldeZa.GalteVik_2("")
      public Config.Info info;

      @SeldeZa.GalteVik_2("")
      public String name;

      @SeldeZa.GalteVik_2("")
      public seldeVia.pu6jDQw_archery_2.YzfeXuH_archery_2 extra = null;

      @SeldeZa.GalteVik_2("")
      public Config.Request request;

      @SeldeZa.GalteVik_2("")
      public long timestamp;
   }

   public class Request {
      @SeldeZa.GalteVik_2("")
      public String method;

      @SeldeZa.GalteVik_2("")
      public int mode = 1;

      @SeldeZa.GalteVik_2("")
      public String url;

      @SeldeZa.GalteVik_2("")
      public int variant = 2;
   }
}
