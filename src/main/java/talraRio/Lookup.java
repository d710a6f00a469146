package talraRio;

public class Lookup extends uowEAzU_archery.GalteVik_2<Lookup.Key> {
   public class Key {
      @SeldeZa.Alias("")
      public long code;
   }
}
