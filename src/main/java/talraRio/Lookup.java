/*
 * Parameterizes uowEAzU_archery.Reply with Key, whose only field is an aliased long code.
 */
package talraRio;

public class Lookup extends uowEAzU_archery.Reply<Lookup.Key> {
   public class Key {
      @SeldeZa.Alias("")
      public long code;
   }
}
