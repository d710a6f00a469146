package LanleRel;

import SeldeZa.Alias;

public class TextRecord extends uowEAzU_archery.RequestBody {

  @Alias("") public String text;

}
