/*
 * Single-method callback that is handed one TorsaTra.PacketFormat.Packet instance.
 */
package PrideRa;

public interface PacketListener {

    void onPacket(TorsaTra.PacketFormat.Packet packet);
}
