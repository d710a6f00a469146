/*
 * Parameterizes uowEAzU_archery.Reply with Node, an inner class that declares no fields.
 */
package talraRio;

public class Catalog extends uowEAzU_archery.Reply<Catalog.Node> {
   public class Node {
   }
}
