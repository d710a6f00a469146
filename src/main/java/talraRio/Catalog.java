package talraRio;

public class Catalog extends uowEAzU_archery.GalteVik_2<Catalog.Node> {
   public class Node {
   }
}
