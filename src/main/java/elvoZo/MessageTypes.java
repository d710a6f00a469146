/*
 * Message type names for the socket protocol. Each is a public static final String computed by the
 * same decoder call when the class first loads, so every later read sees one fixed value.
 */
package elvoZo;

public class MessageTypes {
    public static final String ECHO = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String REG_LOGIN = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String INFO = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String HEARTBEAT = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String VERIFY_TOKEN = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String IAP_VERIFY_TOKEN = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String CONSUME_IAP_ITEM = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /**
     * Order creation, order lookup and the P-Max config each have a separate request constant and
     * response constant.
     */
    public static final String CREATE_ORDER_REQUEST = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String CREATE_ORDER_RESPONSE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String GET_ORDER_REQUEST = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String GET_ORDER_RESPONSE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String PUSH_GIFT_CARD_INFO = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String GET_P_MAX_CONFIG_REQUEST = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    public static final String GET_P_MAX_CONFIG_RESPONSE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /**
     * Updating an order's state has a single constant, with no paired response type.
     */
    public static final String UPDATE_ORDER_STATE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
}
