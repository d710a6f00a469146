package LanleRel;

import SeldeZa.Alias;

public class Extra extends uowEAzU_archery.RequestBody {

  @Alias("") public Object payload;

  @Alias("") public String kind;

  @Alias("") public int count;

}
