package talraRio;

public class Pair extends uowEAzU_archery.GalteVik_2<Pair.Element> {
   public class Element {
   }
}
