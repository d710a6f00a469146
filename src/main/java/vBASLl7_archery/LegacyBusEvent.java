package vBASLl7_archery;

/** The legacy stack's bus events. */
public enum LegacyBusEvent {
    /** A push from the game server; data: uowEAzU_archery.Packet. */
    Nax7QDS_archery,
    /** An order or subscription push; data: uowEAzU_archery.Packet. */
    NtC770x_archery,
    /** The session state changed; data: CHkAr8n_archery.LegacySession.State. */
    Fkkavnh_archery,
    /** A packet that carries the server time; data: uowEAzU_archery.Packet. */
    kW0dsm3_archery,
    /** The app came back to the foreground. */
    RESUME,
    /** The app went to the background. */
    PAUSE,
    /** The network changed; data: Boolean, connected. */
    NETWORK
}
