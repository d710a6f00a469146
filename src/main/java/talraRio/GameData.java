/*
 * Describes the Content payload of a uowEAzU_archery.Reply as three lists. featured and recent
 * hold Meta entries, each with an id and a Label, and sections hold Section records with items, an
 * owner, weighted Tags, a title and a type. Every field is tagged with SeldeZa.Alias, and every
 * nested type is an inner class that needs an enclosing GameData instance.
 */
package talraRio;

import java.util.List;

public class GameData extends uowEAzU_archery.Reply<GameData.Content> {
   public class Label {
      @SeldeZa.Alias("")
      public String text;
   }

   public class Meta {
      @SeldeZa.Alias("")
      public long id;

      @SeldeZa.Alias("")
      public GameData.Label label;
   }

   public class Tag {
      @SeldeZa.Alias("")
      public float weight;

      @SeldeZa.Alias("")
      public String type;
   }

   public class Person {
      @SeldeZa.Alias("")
      public String avatar;

      @SeldeZa.Alias("")
      public String name;

      @SeldeZa.Alias("")
      public String subtitle;
   }

   public class Stat {
      @SeldeZa.Alias("")
      public long count;

      @SeldeZa.Alias("")
      public int level;
   }

   public class Section {
      @SeldeZa.Alias("")
      public int id;

      @SeldeZa.Alias("")
      public List<seldeVia.Sections.Item> items;

      @SeldeZa.Alias("")
      public seldeVia.ConfigModels.Owner owner;

      @SeldeZa.Alias("")
      public List<Tag> tags;

      @SeldeZa.Alias("")
      public String title;

      @SeldeZa.Alias("")
      public int type;

      @SeldeZa.Alias("")
      public float weight;
   }

   public class Content {
      @SeldeZa.Alias("")
      public List<GameData.Meta> featured;

      @SeldeZa.Alias("")
      public List<GameData.Meta> recent;

      @SeldeZa.Alias("")
      public List<GameData.Section> sections;
   }
}
