package LanleRel;

import SeldeZa.Alias;

public class TextRecord extends uowEAzU_archery.pu6jDQw_archery_2 {

  @Alias("") public String text;

}
