package vBASLl7_archery;

/** The legacy stack's bus events. */
public enum LegacyBusEvent {
    /** A push from the game server; data: uowEAzU_archery.alteFen_2. */
    Nax7QDS_archery,
    /** An order or subscription push; data: uowEAzU_archery.alteFen_2. */
    NtC770x_archery,
    /** The session state changed; data: CHkAr8n_archery.pu6jDQw_archery_2.pu6jDQw_archery_3. */
    Fkkavnh_archery,
    /** A packet that carries the server time; data: uowEAzU_archery.alteFen_2. */
    kW0dsm3_archery,
    /** The app came back to the foreground. */
    RESUME,
    /** The app went to the background. */
    PAUSE,
    /** The network changed; data: Boolean, connected. */
    NETWORK
}
