package LanleRel;

import SeldeZa.Alias;

public class IdRecord extends uowEAzU_archery.pu6jDQw_archery_2 {

  @Alias("") public long id;

}
