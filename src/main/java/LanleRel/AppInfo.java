package LanleRel;

import SeldeZa.Alias;

public class AppInfo extends uowEAzU_archery.pu6jDQw_archery_2 {

  @Alias("") public AppDetails app;

  @Alias("") public String label;

  public static class AppDetails {

    @Alias("") public String versionName;

    @Alias("") public String installer;

    @Alias("") public String packageName;

  }

}
