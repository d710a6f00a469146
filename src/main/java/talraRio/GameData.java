package talraRio;

import java.util.List;

public class GameData extends uowEAzU_archery.GalteVik_2<GameData.Content> {
   public class Label {
      @SeldeZa.GalteVik_2("")
      public String text;
   }

   public class Meta {
      @SeldeZa.GalteVik_2("")
      public long id;

      @SeldeZa.GalteVik_2("")
      public GameData.Label label;
   }

   public class Tag {
      @SeldeZa.GalteVik_2("")
      public float weight;

      @SeldeZa.GalteVik_2("")
      public String type;
   }

   public class Person {
      @SeldeZa.GalteVik_2("")
      public String avatar;

      @SeldeZa.GalteVik_2("")
      public String name;

      @SeldeZa.GalteVik_2("")
      public String subtitle;
   }

   public class Stat {
      @SeldeZa.GalteVik_2("")
      public long count;

      @SeldeZa.GalteVik_2("")
      public int level;
   }

   public class Section {
      @SeldeZa.GalteVik_2("")
      public int id;

      @SeldeZa.GalteVik_2("")
      public List<seldeVia.SyriLio_2.alteFen_2> items;

      @SeldeZa.GalteVik_2("")
      public seldeVia.pu6jDQw_archery_2.elvoZo_2 owner;

      @SeldeZa.GalteVik_2("")
      public List<Tag> tags;

      @SeldeZa.GalteVik_2("")
      public String title;

      @SeldeZa.GalteVik_2("")
      public int type;

      @SeldeZa.GalteVik_2("")
      public float weight;
   }

   public class Content {
      @SeldeZa.GalteVik_2("")
      public List<GameData.Meta> featured;

      @SeldeZa.GalteVik_2("")
      public List<GameData.Meta> recent;

      @SeldeZa.GalteVik_2("")
      public List<GameData.Section> sections;
   }
}
