package LanleRel;

import SeldeZa.Alias;

public class Extra extends uowEAzU_archery.pu6jDQw_archery_2 {

  @Alias("") public Object payload;

  @Alias("") public String kind;

  @Alias("") public int count;

}
