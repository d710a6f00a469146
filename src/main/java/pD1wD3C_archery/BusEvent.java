package pD1wD3C_archery;

/** The new stack's bus events. */
public enum BusEvent {
    /** The network changed; body: Boolean, connected. */
    SD38blf_archery,
    /** The session state changed; body: norneLor.SessionManager.State. */
    ZJzM28G_archery,
    /** The app came back to the foreground. */
    i8yykxZ_archery,
    /** The app went to the background. */
    flOLtGm_archery,
    /** The game-server socket opened. */
    oZcRApv_archery,
    /** A text message came from the game server; body: elvoZo.IncomingMessage. */
    zs9CwPL_archery,
    /** The game-server socket closed. */
    sgpwTDV_archery,
    /** The game-server socket failed. */
    xY2IMf6_archery,
    /** The cached items changed. */
    djSXhNk_archery
}
