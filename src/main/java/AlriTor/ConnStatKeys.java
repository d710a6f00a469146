/*
 * Holds a fixed set of string constants, each produced by one call to
 * pu6jDQw_archery.StringDecoder.decode when the class is initialized. There are no methods, so
 * other code reads the fields directly. None of them is a compile-time constant, so the first
 * access to any field runs all nineteen decode calls together.
 */
package AlriTor;

public class ConnStatKeys {
    /**
     * The first nine keys form one group. The next nine repeat the same names with a NEW_ prefix,
     * so a key added to one group usually needs its counterpart in the other.
     */
    public final static String USER_LAUNCHER_APP= pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String USER_CONN_SOCKET_START = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String USER_CONN_SOCKET_CONNECTED = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String USER_CONN_HANDSHAKE_START = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String USER_CONN_HANDSHAKE_SUCCEED = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String USER_CONN_LOGIN_START = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String USER_CONN_LOGIN_SUCCEED = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /**
     * The keys ending in _TIME sit after the stage keys in both groups, and the order is kept the
     * same in each.
     */
    public final static String USER_CONN_SOCKET_CONNECTED_TIME = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String USER_CONN_FIRST_LOGIN_SUCCEED_TIME = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String NEW_USER_LAUNCHER_APP= pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String NEW_USER_CONN_SOCKET_START = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String NEW_USER_CONN_SOCKET_CONNECTED = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String NEW_USER_CONN_HANDSHAKE_START = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String NEW_USER_CONN_HANDSHAKE_SUCCEED = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String NEW_USER_CONN_LOGIN_START = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String NEW_USER_CONN_LOGIN_SUCCEED = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String NEW_USER_CONN_SOCKET_CONNECTED_TIME = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public final static String NEW_USER_CONN_FIRST_LOGIN_SUCCEED_TIME = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /**
     * BLANK stands outside both groups and has no NEW_ counterpart.
     */
    public final static String BLANK= pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
}
