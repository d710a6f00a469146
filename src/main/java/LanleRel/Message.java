package LanleRel;

import SeldeZa.Alias;

import java.util.List;

public class Message extends uowEAzU_archery.RequestBody {

  @Alias("") public String exchange = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

  @Alias("") public int retries = 0;

  @Alias("") public String topic = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

  @Alias("") public String host;

  @Alias("") public String vhost;

  @Alias("") public int port;

  @Alias("") public String region;

  @Alias("") public String queue;

  @Alias("") public String routingKey;

  @Alias("") public long expires;

  @Alias("") public String code;

  @Alias("") public String body;

  @Alias("") public Options extra;

  @Alias("") public Header placeholder;

  @Alias("") public boolean enabled;

  public static class Header {

    @Alias("") public String checksum;

    @Alias("") public String code;

    @Alias("") public String queue;

    @Alias("") public String host;

  }

  public static class Options {

    @Alias("") public List<String> aliases;

    @Alias("") public String scheme;

    @Alias("") public String name;

    @Alias("") public int maxSize;

    @Alias("") public int timeout;

    @Alias("") public String secret;

    @Alias("") public int limit;

    @Alias("") public String token;

    @Alias("") public String realm;

    @Alias("") public String path;

    @Alias("") public String network;

  }

}
