package talraRio;

public class Wrapper extends uowEAzU_archery.GalteVik_2<Wrapper.Entry> {
   public class Entry {
   }
}
