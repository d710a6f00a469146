/*
 * Parameterizes uowEAzU_archery.Reply with Element, an inner class that declares no fields.
 */
package talraRio;

public class Pair extends uowEAzU_archery.Reply<Pair.Element> {
   public class Element {
   }
}
