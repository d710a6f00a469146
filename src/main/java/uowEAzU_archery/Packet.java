package uowEAzU_archery;

/** A packet from the legacy game server: its route and its JSON body. */
public class Packet {
    public String route;
    public String json;
}
