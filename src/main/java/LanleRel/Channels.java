package LanleRel;

import SeldeZa.Alias;

import java.util.List;

public class Channels extends uowEAzU_archery.RequestBody {

  public static final String EXCHANGE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

  @Alias("") public List<String> tags;

  public static final String EMPTY = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

  public static final String SUBSCRIBE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

}
