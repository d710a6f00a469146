/*
 * Plain data holder of two int and three String public fields, each annotated with Alias.
 */
package ZenmeRix;

import SeldeZa.Alias;

public class ArcheryInfo {
    @Alias("")
    public int priority;
    @Alias("")
    public String title;
    @Alias("")
    public String description;
    @Alias("")
    public String tag;
    @Alias("")
    public int count;
}
