/*
 * Defines the typed payload of a uowEAzU_archery.Reply. Params groups a header, an info block, a
 * request description, a name, a timestamp and a seldeVia business config, and each field is
 * tagged with SeldeZa.Alias. Params is a static nested class, while Header, Info and Request are
 * inner classes, so creating one of them needs an enclosing Config instance.
 */
package talraRio;

import lanvaRo.JsonUtils;

import org.json.JSONObject;

public class Config extends uowEAzU_archery.Reply<Config.Params> {
   public class Header {
      @SeldeZa.Alias("")
      public String name;
   }

   public class Info {
      @SeldeZa.Alias("")
      public String bodyText;

      @SeldeZa.Alias("")
      public boolean enabled = false;

      @SeldeZa.Alias("")
      public String titleText;

      /**
       * Overwrites this object's fields from json. Each lookup keeps the current value when its
       * key is missing or mistyped, and a null json leaves every field unchanged.
       */
      public void parse(Config.Info info, JSONObject json) {
         if (json != null) {
            try {
               this.enabled = JsonUtils.getBoolean(json, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), this.enabled);
               this.bodyText = JsonUtils.getString(json, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), this.bodyText);
               this.titleText = JsonUtils.getString(json, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), this.titleText);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

      }
   }

   public static class Params {
      @SeldeZa.Alias("")
      public Config.Header header;

      @SeldeZa.Alias("")
      public Config.Info info;

      @SeldeZa.Alias("")
      public String name;

      @SeldeZa.Alias("")
      public seldeVia.ConfigModels.BusinessConfig extra = null;

      @SeldeZa.Alias("")
      public Config.Request request;

      @SeldeZa.Alias("")
      public long timestamp;
   }

   public class Request {
      @SeldeZa.Alias("")
      public String method;

      @SeldeZa.Alias("")
      public int mode = 1;

      @SeldeZa.Alias("")
      public String url;

      @SeldeZa.Alias("")
      public int variant = 2;
   }
}
