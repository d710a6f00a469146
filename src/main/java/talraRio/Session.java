/*
 * Parameterizes uowEAzU_archery.Reply with a list of Item records, each linking an id, score,
 * status and title to a GameData.Section and a Token value.
 */
package talraRio;

import java.util.List;

public class Session extends uowEAzU_archery.Reply<List<Session.Item>> {
   /**
    * Both keys are decoded once, when the class is initialized.
    */
   public static final String keyFirst = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
   public static final String keySecond = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

   public class Item {
      @SeldeZa.Alias("")
      public int id;

      @SeldeZa.Alias("")
      public float score;

      @SeldeZa.Alias("")
      public GameData.Section section;

      @SeldeZa.Alias("")
      public int status;

      @SeldeZa.Alias("")
      public String title;

      @SeldeZa.Alias("")
      public Session.Token token;
   }

   public class Token {
      @SeldeZa.Alias("")
      public String value;
   }
}
