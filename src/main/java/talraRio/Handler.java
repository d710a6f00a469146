package talraRio;

public class Handler extends uowEAzU_archery.GalteVik_2<Handler.Payload> {
   public class Payload {
   }
}
