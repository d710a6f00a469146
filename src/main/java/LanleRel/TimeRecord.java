package LanleRel;

import SeldeZa.Alias;

public class TimeRecord extends uowEAzU_archery.RequestBody {

  @Alias("") public long timeMillis;

}
