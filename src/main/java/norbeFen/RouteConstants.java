package norbeFen;

/**
 * 路由路径常量定义
 */
public class RouteConstants {

    // ===== 连接相关 =====

    /** 连接测试 */
    public static final String CONN_TEST = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /** 登录 */
    public static final String CONN_LOGIN = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    // ===== 用户相关 =====

    /** 获取商品列表 */
    public static final String USER_GOODS_LIST = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /** 创建兑换订单 */
    public static final String USER_EXCHANGE_ORDER = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /** 兑换列表 */
    public static final String USER_EXCHANGE_LIST = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    // IAP
    /** IAP创建订单 */
    public static final String USER_IAP_ORDER = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /** IAP回调 */
    public static final String USER_IAP_CALLBACK = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /** IAP通知确认 */
    public static final String USER_IAP_NOTIFY_ACK = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    // 订阅
    /** 订阅创建订单 */
    public static final String USER_SUBSCRIBE_ORDER = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /** 订阅回调 */
    public static final String USER_SUBSCRIBE_CALLBACK = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    // ===== 通知消息（NOTIFY前缀）=====

    /** 通知消息前缀 */
    public static final String NOTIFY_PREFIX = pu6jDQw_archery.StringDecoder.decode(new byte[]{},
            "");
    /** 响应消息前缀 */
    public static final String RESPONSE_PREFIX = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    /** 用户信息更新通知 */
    public static final String NOTIFY_USER_INFO = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /** 兑换更新通知 */
    public static final String NOTIFY_USER_EXCHANGE = pu6jDQw_archery.StringDecoder.decode(new byte[]{},
            "");
    /** 内购更新通知 */
    public static final String NOTIFY_USER_IAP = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    /** 订阅更新通知 */
    public static final String NOTIFY_USER_SUBSCRIBE = pu6jDQw_archery.StringDecoder.decode(new byte[]{},
            "");
}
