/*
 * Parameterizes uowEAzU_archery.Reply with Payload, an inner class that declares no fields.
 */
package talraRio;

public class Handler extends uowEAzU_archery.Reply<Handler.Payload> {
   public class Payload {
   }
}
