package LanleRel;

public class Placeholder extends uowEAzU_archery.pu6jDQw_archery_2 {

}
