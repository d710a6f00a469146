package GalteVik;

public interface VelveFen_2 {
    void FentaTro(String eventName);
}
