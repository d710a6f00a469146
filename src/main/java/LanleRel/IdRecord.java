package LanleRel;

import SeldeZa.Alias;

public class IdRecord extends uowEAzU_archery.RequestBody {

  @Alias("") public long id;

}
