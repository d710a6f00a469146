package LanleRel;

import SeldeZa.Alias;

public class AppInfo extends uowEAzU_archery.RequestBody {

  @Alias("") public AppDetails app;

  @Alias("") public String label;

  public static class AppDetails {

    @Alias("") public String versionName;

    @Alias("") public String installer;

    @Alias("") public String packageName;

  }

}
