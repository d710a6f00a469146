/*
 * Parameterizes uowEAzU_archery.Reply with Entry, an inner class that declares no fields.
 */
package talraRio;

public class Wrapper extends uowEAzU_archery.Reply<Wrapper.Entry> {
   public class Entry {
   }
}
