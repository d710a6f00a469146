package uowEAzU_archery;

/** A packet from the legacy game server: its route and its JSON body. */
public class alteFen_2 {
    public String CSXhgZI_archery;
    public String CC2WSIJ_archery;
}
