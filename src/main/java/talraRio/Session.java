package talraRio;

import java.util.List;

public class Session extends uowEAzU_archery.GalteVik_2<List<Session.Item>> {
   public static final String keyFirst = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
   public static final String keySecond = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");

   public class Item {
      @SeldeZa.GalteVik_2("")
      public int id;

      @SeldeZa.GalteVik_2("")
      public float score;

      @SeldeZa.GalteVik_2("")
      public GameData.Section section;

      @SeldeZa.GalteVik_2("")
      public int status;

      @SeldeZa.GalteVik_2("")
      public String title;

      @SeldeZa.GalteVik_2("")
      public Session.Token token;
   }

   public class Token {
      @SeldeZa.GalteVik_2("")
      public String value;
   }
}
