package ZenmeRix;

import SeldeZa.GalteVik_2;

public class ArcheryInfo {
    @GalteVik_2("")
    public int priority;
    @GalteVik_2("")
    public String title;
    @GalteVik_2("")
    public String description;
    @GalteVik_2("")
    public String tag;
    @GalteVik_2("")
    public int count;
}
