package LanleRel;

public class Placeholder extends uowEAzU_archery.RequestBody {

}
