package LanleRel;

import SeldeZa.Alias;

public class TimeRecord extends uowEAzU_archery.pu6jDQw_archery_2 {

  @Alias("") public long timeMillis;

}
