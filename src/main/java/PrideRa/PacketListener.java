package PrideRa;

public interface PacketListener {

    void onPacket(TorsaTra.pu6jDQw_archery_2.pu6jDQw_archery_3 packet);
}
